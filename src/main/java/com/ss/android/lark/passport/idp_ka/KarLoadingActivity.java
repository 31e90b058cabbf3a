/*
 * Runs a loading screen: onCreate finds the error page view, sets click and long-click handlers on
 * it, and requests data for the current account through AccountManager with a LoadCallback tied to
 * this activity. displayErrorPage, also reachable through the static showErrorPage, shows that
 * view; a click on it repeats the request, and a long click reports through ReportManager with a
 * ClipboardCallback holding the clipboard manager. navigateToNext hands off to KarNavigator with
 * the login config. Configuration contexts and onStop go through ContextHelper, which gets
 * matching hooks into the superclass.
 */
package com.ss.android.lark.passport.idp_ka;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.KarNavigator;
import com.ss.android.lark.KarConstants;
import com.ss.android.lark.ReportManager;
import com.ss.android.lark.AccountManager;
import com.ss.android.lark.passport.ka.transparent.KaLoadingActivity;
import com.ss.android.lark.ClipboardCallback;
import com.ss.android.lark.LoadCallback;
import com.ss.android.lark.ContextHelper;

public class KarLoadingActivity extends KaLoadingActivity implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Shared by every PatchProxy call here; when a call's result is supported, the method skips
     * its own body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Looked up in onCreate, so it is null before then.
     */
    public View errorPage;

    @Override // com.ss.android.lark.passport.ka.transparent.KaLoadingActivity
    public void navigateToNext() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 51173).isSupported) {
            KarNavigator navigator = new KarNavigator();
            // Runs before loginConfig is read, so the navigator gets the config only after
            // initialization.
            KarConstants.ensureInitialized();
            navigator.navigate(this, KarConstants.loginConfig);
        }
    }

    public static void showErrorPage(KarLoadingActivity karLoadingActivity) {
        if (!PatchProxy.proxy(new Object[]{karLoadingActivity}, null, quickRedirect, true, 51178).isSupported) {
            karLoadingActivity.displayErrorPage();
        }
    }

    public final void loadContent() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 51176).isSupported) {
            String currentId = AccountManager.getInstance().getCurrentId();
            // The result is handled by LoadCallback, which holds this activity; this method only
            // starts the request.
            AccountManager.getInstance().request(currentId, new LoadCallback(this));
        }
    }

    public final void displayErrorPage() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 51177).isSupported) {
            // The null check covers calls made before onCreate has looked the view up.
            if (this.errorPage != null) {
                this.errorPage.setVisibility(View.VISIBLE);
                // Sets the listener again so a click on the shown error page goes to onClick and
                // retries the load.
                this.errorPage.setOnClickListener(this);
            }
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 51175).isSupported) {
            // Each click starts a new request, so repeated clicks send repeated requests.
            loadContent();
        }
    }

    @Override // com.ss.android.lark.passport.ka.transparent.KaLoadingActivity
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, quickRedirect, false, 51172).isSupported) {
            // The superclass setup runs before the view lookup and before the first request.
            super.onCreate(bundle);
            this.errorPage = findViewById(R.id.error_page);
            this.errorPage.setOnClickListener(this);
            this.errorPage.setOnLongClickListener(this);
            loadContent();
        }
    }

    @Override
    public boolean onLongClick(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 51174);
        if (result.isSupported) {
            // A supported patch result replaces this method and supplies the return value.
            return ((Boolean) result.result).booleanValue();
        }
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is reported.
        if (clipboardManager != null) {
            ReportManager.getInstance().report(true, new ClipboardCallback(this, clipboardManager));
        }
        // Returning false leaves the long press unconsumed, so Android may still deliver onClick
        // on release, which reloads.
        return false;
    }

    /**
     * Lets outside code run the superclass onStop, because the onStop override below does not call
     * it.
     */
    public void callSuperOnStop() {
        super.onStop();
    }

    @Override
    public Context createConfigurationContext(Configuration configuration) {
        // ContextHelper builds the context; createSuperConfigurationContext exposes the Activity
        // default it can fall back on.
        return ContextHelper.wrapConfigurationContext(this, configuration);
    }

    public Context createSuperConfigurationContext(Configuration configuration) {
        return super.createConfigurationContext(configuration);
    }

    @Override
    public void onStop() {
        // super.onStop is not called here; stopping depends on ContextHelper.handleStop.
        ContextHelper.handleStop(this);
    }
}
