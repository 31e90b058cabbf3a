/*
 * Keeps a flag in the private "wiki" preferences saying the tree onboarding was shown. The flag
 * starts false, and setOnboardingDone only ever sets it true.
 */
package com.ss.android.lark;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the wiki tree's onboarding was shown.
 */
public class WikiOnboardingStore {
    private static SharedPreferences store() {
        return AppEnvironment.getInstance().getContext().getSharedPreferences("wiki", Context.MODE_PRIVATE);
    }

    public static boolean isOnboardingDone() {
        return store().getBoolean("tree_onboarding_done", false);
    }

    public static void setOnboardingDone() {
        // apply saves in the background without blocking the caller.
        store().edit().putBoolean("tree_onboarding_done", true).apply();
    }
}
