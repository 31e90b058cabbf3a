/*
 * Passes the result of the sign-in service's content load to the loading activity. On success the
 * activity moves to its next step; on failure the message is logged under the activity's tag and
 * the activity's error page is shown.
 */
package com.ss.android.lark;

import com.ss.android.lark.passport.idp_ka.KarLoadingActivity;
import com.ss.android.lark.stub.SignInService;

/**
 * Loaded: the loading screen goes on; failed: it shows its error page.
 */
public class LoadCallback implements SignInService.ContentCallback {
    private final KarLoadingActivity activity;

    public LoadCallback(KarLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        // The loaded content is not used; only the fact of success matters here.
        activity.navigateToNext();
    }

    @Override
    public void onError(String message) {
        Logger.error("KarLoadingActivity", "load failed: " + message);
        KarLoadingActivity.showErrorPage(activity);
    }
}
