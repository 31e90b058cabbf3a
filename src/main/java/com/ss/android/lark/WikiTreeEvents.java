/*
 * Builds and broadcasts wiki change events for title edits, tree changes and node deletions. Every
 * event carries the space id and wiki token under "space_id" and "wiki_token". Title events add
 * "title", and tree events add the whole WikiTree under "tree".
 */
package com.ss.android.lark;

import android.content.Context;
import android.content.Intent;

/**
 * Tells the app's other screens, by broadcast, that a wiki node's title, tree or existence changed.
 */
public class WikiTreeEvents {
    public static final String ACTION_TITLE_CHANGED = "com.bytedance.ee.bear.wiki.TITLE_CHANGED";
    public static final String ACTION_TREE_CHANGED = "com.bytedance.ee.bear.wiki.TREE_CHANGED";
    public static final String ACTION_NODE_DELETED = "com.bytedance.ee.bear.wiki.NODE_DELETED";

    private static Intent event(Context context, String action, String spaceId, String wikiToken) {
        // setPackage limits delivery to receivers inside this app's own package.
        return new Intent(action).setPackage(context.getPackageName()).putExtra("space_id", spaceId).putExtra("wiki_token", wikiToken);
    }

    public static void notifyTitleChanged(Context context, String spaceId, String wikiToken, String title) {
        context.sendBroadcast(event(context, ACTION_TITLE_CHANGED, spaceId, wikiToken).putExtra("title", title));
    }

    public static void notifyTreeChanged(Context context, String spaceId, String wikiToken, WikiTree tree) {
        // WikiTree is Serializable, so its whole title map travels in the extra.
        context.sendBroadcast(event(context, ACTION_TREE_CHANGED, spaceId, wikiToken).putExtra("tree", tree));
    }

    public static void notifyNodeDeleted(Context context, String spaceId, String wikiToken) {
        context.sendBroadcast(event(context, ACTION_NODE_DELETED, spaceId, wikiToken));
    }
}
