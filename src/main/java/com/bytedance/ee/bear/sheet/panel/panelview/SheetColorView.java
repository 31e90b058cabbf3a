/*
 * Shows one color choice in the sheet panel as a titled swatch and publishes the bound item's
 * color data to a SelectColorViewModel shared through the hosting activity. The constructor
 * obtains that view model, inflates the row layout, applies the divider attribute and sets the row
 * background. bind then fills the title and swatch, attaches a ColorItemClickListener for the
 * item, and stores a SheetSelectColorData under the item's id. The delegate and the selection
 * listener are stored here but not read by this class.
 */
package com.bytedance.ee.bear.sheet.panel.panelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ee.bear.sheet.panel.SheetItem;
import com.bytedance.ee.bear.sheet.selectcolor.SheetSelectColorData;
import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.ColorItemClickListener;
import com.ss.android.lark.ColorRegulatorView;
import com.ss.android.lark.SelectColorViewModel;

public class SheetColorView extends RelativeLayout implements ColorRegulatorView {
    /**
     * Shared by every instance; bind runs its body only when PatchProxy reports the call as not
     * supported through this redirect.
     */
    public static ChangeQuickRedirect patchRedirect;

    public ColorViewDelegate colorDelegate;
    public ColorRegulatorView.SelectionListener clickListener;
    public SelectColorViewModel colorViewModel;

    public interface ColorViewDelegate {
        void onColorSelected(SheetItem item);

        String resolveColorName(String colorValue);
    }

    public SheetColorView(Context context) {
        this(context, null);
    }

    @Override
    public void setBadgeVisible(boolean visible) {
    }

    @Override
    public void setClickListener(ColorRegulatorView.SelectionListener listener) {
        this.clickListener = listener;
    }

    public void setColorViewDelegate(ColorViewDelegate delegate) {
        this.colorDelegate = delegate;
    }

    public SheetColorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SheetColorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The context must be a FragmentActivity, or the cast throws ClassCastException; every
        // view built in the same activity gets the same SelectColorViewModel instance.
        this.colorViewModel = new ViewModelProvider((FragmentActivity) context).get(SelectColorViewModel.class);
        LayoutInflater.from(context).inflate(R.layout.sheet_panel_color, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SheetColorView);
        if (typedArray != null) {
            boolean showDivider = typedArray.getBoolean(R.styleable.SheetColorView_panelDivider, false);
            // The divider is hidden unless the attribute sets it to true.
            findViewById(R.id.color_item_divider).setVisibility(!showDivider ? GONE : VISIBLE);
            typedArray.recycle();
        }
        setBackgroundResource(R.drawable.sheet_cell_list);
    }

    @Override
    public void bind(SheetItem sheetItem) {
        if (!PatchProxy.proxy(new Object[]{sheetItem}, this, patchRedirect, false, 28494).isSupported) {
            ((TextView) findViewById(R.id.color_item_title)).setText(sheetItem.getTitle());
            // mutate() gives this view its own drawable state, so recoloring the swatch does not
            // change other views that share the same background resource.
            GradientDrawable gradientDrawable = (GradientDrawable) findViewById(R.id.color_item_color).getBackground().mutate();
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for anything else, so item values must be in one of those
            // forms.
            gradientDrawable.setColor(Color.parseColor(sheetItem.getValue()));
            // White swatches get an outline so they stay visible on the light background
            gradientDrawable.setStroke(("#ffffff".equalsIgnoreCase(sheetItem.getValue()) || "#ffffffff".equalsIgnoreCase(sheetItem.getValue())) ? getResources().getDimensionPixelSize(R.dimen.sheet_select_specific_color_outer_stroke_width) : 0, getResources().getColor(R.color.space_kit_n300));
            setOnClickListener(new ColorItemClickListener(this, sheetItem));
            // The entry is keyed by item id, so binding another item with the same id replaces its
            // data; the title, value and list are passed through unchanged.
            this.colorViewModel.getSelectColorData(sheetItem.getId()).updateValue(new SheetSelectColorData(sheetItem.getTitle(), sheetItem.getValue(), sheetItem.getList()));
        }
    }
}
