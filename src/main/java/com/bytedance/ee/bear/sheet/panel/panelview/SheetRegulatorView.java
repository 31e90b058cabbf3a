/*
 * Shows a sheet panel row whose value steps through a SheetItem's list of values with minus and
 * add buttons. The constructor reads the divider and icon attributes, inflates the layout, and
 * only then calls updateDecoration, since that method looks up views in the inflated layout. bind
 * writes the title and current value, then sets each button's enabled state from the item's
 * current index and attaches listeners that reach stepValue through onStepClick. stepValue does
 * not change the shown value; it reports the neighbouring value to the selection listener, keyed
 * by the view's tag.
 */
package com.bytedance.ee.bear.sheet.panel.panelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.ee.bear.sheet.panel.SheetItem;
import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.AddClickListener;
import com.ss.android.lark.ColorRegulatorView;
import com.ss.android.lark.MinusClickListener;

public class SheetRegulatorView extends RelativeLayout implements ColorRegulatorView {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Receives the chosen value in stepValue; while it is null, button presses report nothing.
     */
    public ColorRegulatorView.SelectionListener clickListener;
    /**
     * Null when the attribute is absent, which hides the icon view.
     */
    public Drawable icon;
    public boolean showDivider;

    public SheetRegulatorView(Context context) {
        this(context, null);
    }

    public SheetRegulatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SheetRegulatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SheetRegulatorView);
        if (typedArray != null) {
            this.showDivider = typedArray.getBoolean(R.styleable.SheetRegulatorView_panelDivider, false);
            this.icon = typedArray.getDrawable(R.styleable.SheetRegulatorView_panelIcon);
            typedArray.recycle();
        }
        LayoutInflater.from(context).inflate(R.layout.sheet_panel_regulator, this, true);
        updateDecoration();
    }

    // Entry point used by the minus/add button listeners
    public static void onStepClick(SheetRegulatorView view, SheetItem sheetItem, boolean increase) {
        // The flag is boxed as a Byte, 1 for increase and 0 for decrease, for the patch check;
        // unless the patch handles the call, it goes to stepValue on the given view.
        if (!PatchProxy.proxy(new Object[]{view, sheetItem, new Byte(increase ? (byte) 1 : 0)}, null, patchRedirect, true, 28513).isSupported) {
            view.stepValue(sheetItem, increase);
        }
    }

    public final void updateDecoration() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28506).isSupported) {
            findViewById(R.id.regulator_divider).setVisibility(this.showDivider ? VISIBLE : GONE);
            ImageView imageView = findViewById(R.id.regulator_icon);
            imageView.setVisibility(this.icon == null ? GONE : VISIBLE);
            if (this.icon != null) {
                imageView.setImageDrawable(this.icon);
            }
        }
    }

    @Override
    public void bind(SheetItem sheetItem) {
        if (!PatchProxy.proxy(new Object[]{sheetItem}, this, patchRedirect, false, 28507).isSupported) {
            bindTitle(sheetItem);
            bindValue(sheetItem);
            bindButtons(sheetItem);
        }
    }

    public final void bindTitle(SheetItem sheetItem) {
        if (!PatchProxy.proxy(new Object[]{sheetItem}, this, patchRedirect, false, 28508).isSupported) {
            ((TextView) findViewById(R.id.regulator_title)).setText(sheetItem.getTitle());
        }
    }

    public final void bindValue(SheetItem sheetItem) {
        if (!PatchProxy.proxy(new Object[]{sheetItem}, this, patchRedirect, false, 28509).isSupported) {
            ((TextView) findViewById(R.id.regulator_value)).setText(sheetItem.getValue());
        }
    }

    public final void bindButtons(SheetItem sheetItem) {
        if (!PatchProxy.proxy(new Object[]{sheetItem}, this, patchRedirect, false, 28510).isSupported) {
            View minusButton = findViewById(R.id.regulator_minus);
            View addButton = findViewById(R.id.regulator_add);
            int currentIndex = sheetItem.getCurrentIndex();
            // An index outside 0..valueRange()-1 means the current value is not in the list, so
            // neither button can step. Example: with valueRange() 5, index 0 enables only add,
            // index 4 enables only minus, index 2 enables both, and index -1 or 5 disables both.
            if (currentIndex < 0 || currentIndex >= sheetItem.valueRange()) {
                minusButton.setEnabled(false);
                addButton.setEnabled(false);
            } else {
                minusButton.setEnabled(currentIndex > 0);
                addButton.setEnabled(currentIndex < sheetItem.valueRange() - 1);
            }
            // New listeners are created on each bind, so they carry the item most recently bound.
            minusButton.setOnClickListener(new MinusClickListener(this, sheetItem));
            addButton.setOnClickListener(new AddClickListener(this, sheetItem));
        }
    }

    @Override
    public void setBadgeVisible(boolean visible) {
        View badgeView;
        // The lookup may return null when the layout has no badge view; then the call does
        // nothing.
        if (!PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : 0)}, this, patchRedirect, false, 28512).isSupported && (badgeView = findViewById(R.id.regulator_badge)) != null) {
            badgeView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void setClickListener(ColorRegulatorView.SelectionListener listener) {
        this.clickListener = listener;
    }

    public final void stepValue(SheetItem sheetItem, boolean increase) {
        if (!PatchProxy.proxy(new Object[]{sheetItem, new Byte(increase ? (byte) 1 : 0)}, this, patchRedirect, false, 28511).isSupported && this.clickListener != null) {
            int currentIndex = sheetItem.getCurrentIndex();
            // Out-of-range indexes are ignored, matching the buttons that bindButtons disables.
            if (currentIndex >= 0 && currentIndex < sheetItem.valueRange()) {
                if (increase) {
                    currentIndex++;
                } else {
                    currentIndex--;
                }
                // The view's tag must be a String or null, otherwise the cast throws; with index
                // 2, an add press reports valueAt(3) and a minus press reports valueAt(1).
                this.clickListener.onValueSelected((String) getTag(), sheetItem.valueAt(currentIndex));
            }
        }
    }
}
