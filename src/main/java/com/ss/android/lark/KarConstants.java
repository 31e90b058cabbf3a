package com.ss.android.lark;

import com.bytedance.ee.feishu.docs.R;

/**
 * The enterprise login's config, read once from the app's resources.
 */
public class KarConstants {
    public static String loginConfig;

    /**
     * Synchronized so the resource is read at most once. loginConfig stays null until the first
     * call.
     */
    public static synchronized void ensureInitialized() {
        if (loginConfig == null) {
            loginConfig = AppEnvironment.getInstance().getContext().getString(R.string.ka_login_config);
        }
    }
}
