/*
 * Tests the loading step of the KA login. With SignInService on a known account,
 * KarLoadingActivity starts KarNavigator.ACTION_KA_LOGIN with a login config and finishes. With an
 * unknown account it shows errorPage, which copies a report on long click and retries on click.
 * SignInService is a shared instance, so every test ends by switching back to "user1".
 */
package com.ss.android.lark.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ss.android.lark.DefaultIdpDiff;
import com.ss.android.lark.KarNavigator;
import com.ss.android.lark.passport.idp.Creator;
import com.ss.android.lark.passport.idp_ka.KarLoadingActivity;
import com.ss.android.lark.stub.KaLoginActivity;
import com.ss.android.lark.stub.SignInService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassportTest {
    @After
    public void signBackIn() {
        // Without this reset, the "ghost" account from one test would carry into the next test run
        // in the same process.
        SignInService.getInstance().switchTo("user1");
    }

    /**
     * Checks four things: the action, that the login_config JSON has idp_type "ka", and that the
     * package manager resolves the intent to KaLoginActivity, which proves the manifest maps the
     * action. The last check is that the loading activity finished itself.
     */
    private static void assertNavigatedOn(KarLoadingActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KarNavigator.ACTION_KA_LOGIN, next.getAction());
        assertTrue(next.getStringExtra("login_config").contains("\"idp_type\":\"ka\""));
        assertEquals(KaLoginActivity.class.getName(), next.resolveActivity(activity.getPackageManager()).getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void knownAccountNavigatesOnWithTheLoginConfig() {
        assertNavigatedOn(Robolectric.buildActivity(KarLoadingActivity.class).setup().get());
    }

    @Test
    public void unknownAccountShowsTheErrorPageWhichRetriesAndReports() {
        // The account must be switched before the activity is built, since setup() already decides
        // between navigating and showing the error page.
        SignInService.getInstance().switchTo("ghost");
        KarLoadingActivity activity = Robolectric.buildActivity(KarLoadingActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.errorPage.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The long click puts a report on the clipboard. The assertion only requires that the
        // report's first item contains "account=ghost".
        activity.errorPage.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("account=ghost"));

        // Restoring a known account before the click lets the retry succeed, and the same activity
        // then navigates on and finishes.
        SignInService.getInstance().switchTo("user1");
        activity.errorPage.performClick();
        assertNavigatedOn(activity);
    }

    @Test
    public void idpDiffIsNewEachCall() {
        // Each call returns a new DefaultIdpDiff, so callers never share one.
        assertTrue(Creator.newIdpDiff() instanceof DefaultIdpDiff);
        assertNotSame(Creator.newIdpDiff(), Creator.newIdpDiff());
    }
}
