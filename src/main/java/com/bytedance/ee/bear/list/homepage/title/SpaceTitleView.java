/*
 * A horizontal header holding two SpaceTitleItemView tabs, labelled with the My Space and Shared
 * Space strings, each with a 12dp margin toward the other so 24dp separate them. Each tab's click
 * goes to a listener built with this view, MySpaceClickListener or SharedSpaceClickListener;
 * Delegate declares onMineClick and onSharedClick for a host registered through setDelegate.
 * setSelect keeps exactly one tab highlighted, and initView starts on MINE so a tab is highlighted
 * before any click.
 */
package com.bytedance.ee.bear.list.homepage.title;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.DisplayUtils;
import com.ss.android.lark.MySpaceClickListener;
import com.ss.android.lark.SharedSpaceClickListener;

public class SpaceTitleView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setDelegate is called; it is stored without any check.
     */
    public Delegate delegate;
    public SpaceTitleItemView mySpaceItem;
    public SpaceTitleItemView sharedSpaceItem;

    public interface Delegate {
        void onMineClick();

        void onSharedClick();
    }

    public enum Tab {
        MINE,
        SHARED;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public SpaceTitleView(Context context) {
        this(context, null);
    }

    public SpaceTitleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SpaceTitleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18214).isSupported) {
            setOrientation(HORIZONTAL);
            this.mySpaceItem = new SpaceTitleItemView(context);
            // Both items exist before setSelect is called at the end, which needs them to be
            // non-null.
            this.mySpaceItem.setText(R.string.Doc_List_My_Space);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = DisplayUtils.dpToPx(12);
            addView(this.mySpaceItem, layoutParams);
            // The listener is handed this header, not the item, so it can reach the header's
            // state.
            this.mySpaceItem.setOnClickListener(new MySpaceClickListener(this));
            this.sharedSpaceItem = new SpaceTitleItemView(context);
            this.sharedSpaceItem.setText(R.string.Doc_List_Shared_Space);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams2.leftMargin = DisplayUtils.dpToPx(12);
            addView(this.sharedSpaceItem, layoutParams2);
            this.sharedSpaceItem.setOnClickListener(new SharedSpaceClickListener(this));
            // Starting on MINE highlights the first tab and leaves the divider of the second
            // invisible.
            setSelect(Tab.MINE);
        }
    }

    public void setDelegate(Delegate delegate) {
        // Unlike the other methods this setter has no PatchProxy guard; a later call replaces the
        // earlier delegate.
        this.delegate = delegate;
    }

    public void setSelect(Tab tab) {
        if (!PatchProxy.proxy(new Object[]{tab}, this, patchRedirect, false, 18215).isSupported) {
            // Switching on a null tab throws a NullPointerException; for either constant exactly
            // one item is selected.
            switch (tab) {
                case MINE:
                    this.mySpaceItem.setSelect(true);
                    this.sharedSpaceItem.setSelect(false);
                    break;
                case SHARED:
                    this.mySpaceItem.setSelect(false);
                    this.sharedSpaceItem.setSelect(true);
                    break;
                default:
                    break;
            }
        }
    }
}
