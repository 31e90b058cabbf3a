package com.ss.android.lark;

import androidx.fragment.app.FragmentActivity;

/**
 * Keeps the wiki screen's title on the node's title.
 */
public class WikiContainerHelper {
    private final FragmentActivity activity;

    public WikiContainerHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void init() {
        // The activity is the lifecycle owner, so updates stop once it is destroyed.
        WikiViewModel.of(activity).getTitleLiveData().observe(activity, activity::setTitle);
    }

    /** Another node opens: its title is not known yet. */
    public void reset() {
        // Cleared at once so the old node's title is not shown for the new one.
        activity.setTitle("");
    }
}
