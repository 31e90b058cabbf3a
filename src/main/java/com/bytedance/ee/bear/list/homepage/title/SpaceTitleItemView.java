/*
 * A vertical item made of a one-line bold title over a 2dp divider, built in code rather than from
 * a layout. Both shorter constructors chain to the three-argument one, so initView runs exactly
 * once per instance and creates both children before any setter can touch them. setText fills the
 * title from a string resource, and setSelect switches the title between the space_kit_b500 and
 * space_kit_n600 colors while showing or hiding the divider, which is always painted in
 * space_kit_b500. Each method body runs only when PatchProxy reports that no patch handled the
 * call.
 */
package com.bytedance.ee.bear.list.homepage.title;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.DisplayUtils;

public class SpaceTitleItemView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    public View divider;
    public TextView titleView;

    public SpaceTitleItemView(Context context) {
        // A null AttributeSet and a zero style attribute give the plain default styling.
        this(context, null);
    }

    public SpaceTitleItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SpaceTitleItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 18211).isSupported) {
            setOrientation(VERTICAL);
            this.titleView = new TextView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The 6dp gap above the title is converted to pixels for the current screen density.
            layoutParams.topMargin = DisplayUtils.dpToPx(6);
            // TextView.setTextSize with a float uses sp units, so the title scales with the user's
            // font size setting.
            this.titleView.setTextSize(17.0f);
            this.titleView.setTextColor(getResources().getColor(R.color.space_kit_n600));
            this.titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Together with one max line, a long title is cut and ends with an ellipsis instead of
            // wrapping.
            this.titleView.setEllipsize(TextUtils.TruncateAt.END);
            this.titleView.setMaxLines(1);
            addView(this.titleView, layoutParams);
            this.divider = new View(context);
            // The divider stretches to the item's full width and is 2dp tall, 4dp below the title.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(2));
            layoutParams2.topMargin = DisplayUtils.dpToPx(4);
            this.divider.setBackgroundColor(getResources().getColor(R.color.space_kit_b500));
            addView(this.divider, layoutParams2);
        }
    }

    public void setText(int resId) {
        if (!PatchProxy.proxy(new Object[]{new Integer(resId)}, this, patchRedirect, false, 18212).isSupported) {
            this.titleView.setText(resId);
        }
    }

    public void setSelect(boolean selected) {
        // The boolean is passed to the proxy as a Byte of 1 or 0.
        if (!PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : 0)}, this, patchRedirect, false, 18213).isSupported) {
            // Selected titles take the same color as the divider; unselected ones go back to the
            // initial color.
            this.titleView.setTextColor(getResources().getColor(selected ? R.color.space_kit_b500 : R.color.space_kit_n600));
            // INVISIBLE rather than GONE, so the divider keeps its 2dp height and the title
            // does not jump when the selection changes.
            this.divider.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }
}
