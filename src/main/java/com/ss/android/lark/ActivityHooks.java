/*
 * Gathers static hooks that each take an activity and make a single call on it. Three return the
 * context the activity builds for a configuration, which is passed through unchanged. Two call its
 * stop method, superOnStop or callSuperOnStop.
 */
package com.ss.android.lark;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.ee.bear.wiki.container.WikiContainerActivity;
import com.ss.android.lark.passport.idp_ka.KarLoadingActivity;
import com.bytedance.ee.bear.middleground.permission.collaborator.search.newsearch.NewSearchUserActivity;

/**
 * The activities' hooks: each calls back the activity's own base method.
 */
public class ActivityHooks {
    /**
     * NewSearchUserActivity has only this context hook; the other two activities have both hooks.
     */
    public static Context createConfigurationContext(NewSearchUserActivity activity, Configuration configuration) {
        return activity.createBaseConfigurationContext(configuration);
    }

    public static Context hookCreateConfigurationContext(WikiContainerActivity activity, Configuration configuration) {
        return activity.createConfigContext(configuration);
    }

    public static void hookOnStop(WikiContainerActivity activity) {
        activity.superOnStop();
    }

    public static Context wrapConfigurationContext(KarLoadingActivity activity, Configuration configuration) {
        return activity.createSuperConfigurationContext(configuration);
    }

    public static void handleStop(KarLoadingActivity activity) {
        activity.callSuperOnStop();
    }
}
