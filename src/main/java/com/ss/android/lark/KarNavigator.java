package com.ss.android.lark;

import android.app.Activity;
import android.content.Intent;

/**
 * From the loading screen on to the enterprise login with its config.
 */
public class KarNavigator {
    public static final String ACTION_KA_LOGIN = "com.ss.android.lark.passport.KA_LOGIN";

    public void navigate(Activity activity, String loginConfig) {
        // setPackage keeps the implicit action inside this app. finish removes the loading screen
        // from the back stack.
        activity.startActivity(new Intent(ACTION_KA_LOGIN).setPackage(activity.getPackageName()).putExtra("login_config", loginConfig));
        activity.finish();
    }
}
