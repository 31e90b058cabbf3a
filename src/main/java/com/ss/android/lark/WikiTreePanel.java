/*
 * Contract for the wiki space tree panel shown over a page. Callers show, hide and focus nodes,
 * query and edit the cached tree of one space, and detach at the end. Home page changes found by
 * the panel reach the listener given to setOnHomePageChangeListener.
 */
package com.ss.android.lark;

import android.content.Intent;

import com.bytedance.ee.bear.wiki.wikitree.bean.HomePage;

/**
 * The tree of the wiki space, shown over the page on request.
 */
public interface WikiTreePanel {
    void init();

    void show(String spaceId, String wikiToken);

    void showWithOnboarding(String spaceId, String wikiToken);

    void hide();

    boolean isShowing();

    void focusNode(String spaceId, String wikiToken);

    boolean containsNode(String spaceId, String wikiToken);

    WikiTree getTree(String spaceId);

    void updateTitle(String spaceId, String wikiToken, String title);

    void deleteNode(String spaceId, String wikiToken);

    void clearTree();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    void detach();

    void setOnHomePageChangeListener(OnHomePageChangeListener listener);

    interface OnHomePageChangeListener {
        void onHomePageChange(HomePage homePage);
    }
}
