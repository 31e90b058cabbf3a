/*
 * Starts the wiki container screen for a url, passing the route's space id and fragment-stack flag
 * as extras.
 */
package com.ss.android.lark;

import android.content.Context;
import android.content.Intent;

import com.bytedance.ee.bear.contract.route.parcelable.WikiRouteBean;
import com.bytedance.ee.bear.wiki.container.WikiContainerActivity;

/**
 * Opens a wiki page.
 */
public class WikiRouter {
    private final Context context;

    public WikiRouter(Context context) {
        this.context = context;
    }

    public void open(String url, WikiRouteBean routeBean) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an activity, such
        // as the application context.
        context.startActivity(new Intent(context, WikiContainerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", url).putExtra("space_id", routeBean.spaceId)
                .putExtra("record_fragment_stack", routeBean.recordFragmentStack));
    }
}
