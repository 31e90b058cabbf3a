/*
 * Implements the tree panel as a vertical LinearLayout added over the activity's content view and
 * hidden until shown. show records the focused token and, when no tree for that space is cached,
 * asks the server for the space's nodes. A good answer replaces the cached tree, redraws, and
 * reports the space's home page to the listener. render rebuilds every row from the cached tree,
 * so focus, title edits, deletion and clearing only change state and call it. One space's tree is
 * cached at a time.
 */
package com.ss.android.lark;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.wiki.wikitree.bean.HomePage;
import com.bytedance.ee.feishu.docs.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The wiki tree panel: the space's nodes from the server, listed over the page with the focused
 * node highlighted.
 */
public class WikiTreePanelView implements WikiTreePanel {
    private final FragmentActivity activity;
    private final ServiceContext serviceContext;
    private LinearLayout panel;
    /**
     * The one cached tree; its spaceId decides whether show loads again and whether getTree
     * answers.
     */
    private WikiTree tree;
    /**
     * Token of the row drawn bold and in the highlight color; it need not be in the tree.
     */
    private String focusedToken;
    /**
     * Never reset once showWithOnboarding sets it, so every later render keeps the tip row.
     */
    private boolean onboarding;
    private OnHomePageChangeListener homePageListener;
    /**
     * The tree request in flight, disposed in detach.
     */
    private Disposable loading;

    public WikiTreePanelView(FragmentActivity activity, ServiceContext serviceContext, WikiViewModel viewModel) {
        this.activity = activity;
        this.serviceContext = serviceContext;
    }

    /**
     * show, hide, render and detach all use panel, so this must run before them.
     */
    @Override
    public void init() {
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(activity.getColor(R.color.space_kit_n00));
        panel.setVisibility(View.GONE);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(panel);
    }

    @Override
    public void show(String spaceId, String wikiToken) {
        panel.setVisibility(View.VISIBLE);
        focusedToken = wikiToken;
        // For example, with space A cached, show(B, t) loads B, while show(A, t2) only refocuses.
        if (tree == null || !TextUtils.equals(tree.spaceId, spaceId)) {
            load(spaceId);
        }
        // Draws at once with whatever tree is cached; a requested tree appears when its answer
        // arrives.
        render();
    }

    @Override
    public void showWithOnboarding(String spaceId, String wikiToken) {
        onboarding = true;
        // The done flag is stored as soon as the onboarding show starts, before any tree arrives.
        WikiOnboardingStore.setOnboardingDone();
        show(spaceId, wikiToken);
    }

    private void load(String spaceId) {
        NetService.Request request = new NetService.Request(Uri.parse("/api/wiki/tree/").buildUpon()
                .appendQueryParameter("space_id", spaceId).build().toString());
        // fastjson parses the body into a JSONObject, and observeOn hands the answer to the main
        // thread, where views and the tree are touched.
        loading = serviceContext.getService(NetService.class).withParser(JSON::parseObject).send(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    JSONObject data = answer.getJSONObject("data");
                    // A nonzero code or missing data keeps the old tree and only logs, with the
                    // space id masked.
                    if (answer.getIntValue("code") != 0 || data == null) {
                        Logger.warn("WikiTreePanelView", "no tree for space " + LogMasker.mask(spaceId));
                        return;
                    }
                    // A new tree replaces the old one rather than merging, so nodes missing from
                    // this answer disappear.
                    tree = new WikiTree(spaceId);
                    JSONArray nodes = data.getJSONArray("nodes");
                    // The LinkedHashMap keeps server order; a repeated token keeps its first
                    // position but takes the later title.
                    for (int i = 0; i < nodes.size(); i++) {
                        tree.titles.put(nodes.getJSONObject(i).getString("token"), nodes.getJSONObject(i).getString("title"));
                    }
                    render();
                    // The listener hears only after a successful load; "home" is read from data
                    // and is null if absent.
                    if (homePageListener != null) {
                        homePageListener.onHomePageChange(new HomePage(spaceId, data.getString("home")));
                    }
                }, throwable -> Logger.error("WikiTreePanelView", "load tree failed", throwable));
    }

    private void render() {
        panel.removeAllViews();
        // The onboarding tip, when on, is always the first row.
        if (onboarding) {
            TextView tip = new TextView(activity);
            tip.setText(R.string.wiki_tree_onboarding);
            panel.addView(tip);
        }
        if (tree != null) {
            for (java.util.Map.Entry<String, String> node : tree.titles.entrySet()) {
                TextView row = new TextView(activity);
                row.setText(node.getValue());
                // equals on the node key copes with a null focusedToken, which simply highlights
                // no row.
                boolean focused = node.getKey().equals(focusedToken);
                row.setTypeface(focused ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                row.setTextColor(activity.getColor(focused ? R.color.space_kit_b500 : R.color.space_kit_n900));
                panel.addView(row);
            }
        }
    }

    @Override
    public void hide() {
        panel.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        return panel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void focusNode(String spaceId, String wikiToken) {
        focusedToken = wikiToken;
        render();
    }

    @Override
    public boolean containsNode(String spaceId, String wikiToken) {
        // getTree checks the space, so a tree cached for another space gives false even if it
        // holds the token.
        return getTree(spaceId) != null && tree.titles.containsKey(wikiToken);
    }

    @Override
    public WikiTree getTree(String spaceId) {
        // Null when nothing is loaded or the cached tree belongs to another space.
        return tree != null && TextUtils.equals(tree.spaceId, spaceId) ? tree : null;
    }

    @Override
    public void updateTitle(String spaceId, String wikiToken, String title) {
        // Only nodes already in this space's cached tree are renamed; unknown tokens change
        // nothing and cause no redraw.
        if (containsNode(spaceId, wikiToken)) {
            tree.titles.put(wikiToken, title);
            render();
        }
    }

    @Override
    public void deleteNode(String spaceId, String wikiToken) {
        // Same rule as updateTitle: unknown tokens or another space leave the tree and rows as
        // they are.
        if (containsNode(spaceId, wikiToken)) {
            tree.titles.remove(wikiToken);
            render();
        }
    }

    @Override
    public void clearTree() {
        // With tree null, the next show for any space loads again.
        tree = null;
        render();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // the panel starts no activity for a result
    }

    @Override
    public void detach() {
        // loading is null when no request was ever made.
        if (loading != null) {
            loading.dispose();
        }
        ((ViewGroup) panel.getParent()).removeView(panel);
    }

    @Override
    public void setOnHomePageChangeListener(OnHomePageChangeListener listener) {
        // Only one listener is kept; a later call replaces it, and null stops the reports.
        this.homePageListener = listener;
    }
}
