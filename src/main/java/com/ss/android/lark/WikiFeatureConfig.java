/*
 * Reads the wiki tree onboarding switch from the app's private "settings" preferences, where a
 * missing value counts as enabled.
 */
package com.ss.android.lark;

import android.content.Context;

/**
 * Wiki features, settings of the app.
 */
public class WikiFeatureConfig {
    public static boolean isTreeOnboardingEnabled() {
        return AppEnvironment.getInstance().getContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("wiki_tree_onboarding", true);
    }
}
