/*
 * Puts an inflated placeholder layout at the view's own position in its parent and hides the view,
 * then removes the placeholder and shows the view again. load must set the layout before show, and
 * the view must already sit in a ViewGroup parent.
 */
package com.ss.android.lark;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a placeholder layout in a view's place until hidden.
 */
public class ViewSkeleton {
    private final View view;
    private int layout;
    private View skeleton;

    ViewSkeleton(View view) {
        this.view = view;
    }

    public void load(int layout) {
        this.layout = layout;
    }

    public ViewSkeleton show() {
        ViewGroup parent = (ViewGroup) view.getParent();
        // Inflated with attachToRoot false, so the addView below chooses the index and params.
        skeleton = LayoutInflater.from(view.getContext()).inflate(layout, parent, false);
        parent.addView(skeleton, parent.indexOfChild(view), view.getLayoutParams());
        view.setVisibility(View.INVISIBLE);
        return this;
    }

    public void hide() {
        if (skeleton != null) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
            skeleton = null;
        }
        view.setVisibility(View.VISIBLE);
    }
}
