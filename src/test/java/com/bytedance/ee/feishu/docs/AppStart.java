/*
 * Starts the application under Robolectric and opens a local HTTP doc server, then points the
 * domain service at it. It builds several activities in turn and prints the visible text each one
 * shows. NewSearchUserActivity gets a document type and token. WikiContainerActivity gets a wiki
 * URL on the local domain, and the main looper is pumped until its title arrives. The intent that
 * KarLoadingActivity starts is replayed into KaLoginActivity. Last, the AppLink content provider
 * is queried with a call type that nothing handles. show and collect walk each window's view tree.
 */
package com.bytedance.ee.feishu.docs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ee.bear.middleground.permission.collaborator.search.newsearch.NewSearchUserActivity;
import com.bytedance.ee.bear.stub.DocServer;
import com.bytedance.ee.bear.wiki.container.WikiContainerActivity;
import com.ss.android.lark.AppEnvironment;
import com.ss.android.lark.Await;
import com.ss.android.lark.DocumentType;
import com.ss.android.lark.DomainService;
import com.ss.android.lark.ServiceContext;
import com.ss.android.lark.applink.bridge.AppLinkProvider;
import com.ss.android.lark.passport.idp_ka.KarLoadingActivity;
import com.ss.android.lark.stub.KaLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app in Robolectric as Android would, then each entry
 * point of the manifest, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        DocServer docServer = new DocServer();
        ServiceContext.getService(DomainService.class).setDomain(docServer.getDomain());
        System.out.println("doc server stand-in at " + docServer.getDomain());
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName()
                + ", AppEnvironment context set: " + (AppEnvironment.getInstance().getContext() != null));
        Context app = RuntimeEnvironment.getApplication();
        // setup() takes the activity through create, start, resume and visible. The extras carry
        // the document type value and the object token "doccnShare".
        show("NewSearchUserActivity", Robolectric.buildActivity(NewSearchUserActivity.class,
                new Intent(app, NewSearchUserActivity.class).putExtra("type", DocumentType.DOC.value).putExtra("obj_token", "doccnShare")).setup().get());
        WikiContainerActivity wiki = Robolectric.buildActivity(WikiContainerActivity.class, new Intent(app, WikiContainerActivity.class)
                .putExtra("url", docServer.getDomain() + "/wiki/wikcnPlan").putExtra("space_id", "space1")).setup().get();
        // The title arrives asynchronously. Await idles the main looper and checks the title up to
        // 1000 times, sleeping 10 ms between tries, which is about 10 s. If the title is still
        // empty after that, it throws AssertionError.
        Await.until(() -> wiki.getTitle().length() > 0);
        show("WikiContainerActivity \"" + wiki.getTitle() + "\"", wiki);
        KarLoadingActivity loading = Robolectric.buildActivity(KarLoadingActivity.class).setup().get();
        // getNextStartedActivity pops the intent the loading activity started during setup. That
        // same intent is the one passed to KaLoginActivity below.
        Intent login = shadowOf(loading).getNextStartedActivity();
        show("KarLoadingActivity (next: " + login + ")", loading);
        show("enterprise login stand-in", Robolectric.buildActivity(KaLoginActivity.class, login).setup().get());
        // The call URI carries a JSON body with ma_callType "none" and an empty ma_callData. The
        // provider answers with a one-row cursor whose first column is CALL_RESULT.
        Cursor cursor = app.getContentResolver().query(AppLinkProvider.buildCallUri(app, "{\"ma_callType\":\"none\",\"ma_callData\":\"\"}"), null, null, null, null);
        // The cursor starts before its only row, so it must be moved there before getString can
        // read column 0.
        cursor.moveToFirst();
        System.out.println("AppLinkProvider answers CALL_RESULT=" + cursor.getString(0) + " (no module registered a call type)");
    }

    /**
     * Prints the name, then " (finished)" if the activity has called finish(), then " shows:" and
     * the texts that collect gathers. An activity with no visible text prints only "shows:".
     */
    static void show(String name, Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(name + (activity.isFinishing() ? " (finished)" : "") + " shows:" + texts);
    }

    /**
     * Walks the views depth first, parents before children. An INVISIBLE or GONE view returns at
     * once, so nothing inside a hidden container is printed. Each non-empty TextView appends "
     * [text]" in tree order.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
