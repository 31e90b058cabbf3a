/*
 * Tests two sheet panel rows, which both bind a SheetItem and report clicks to a listener as
 * tag=value. SheetColorView shows the item's title and a GradientDrawable swatch, outlined with a
 * stroke for white and not for red. Its click also publishes the value and color list into the
 * activity's SelectColorViewModel under the item's key. SheetRegulatorView shows the current
 * value, enables minus and add by that value's index in the option list, and sends the
 * neighbouring option on click.
 */
package com.bytedance.ee.bear.sheet.panel.panelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ee.bear.sheet.panel.SheetItem;
import com.bytedance.ee.feishu.docs.R;
import com.ss.android.lark.SelectColorViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SheetPanelViewsTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    /**
     * Collects the clicks reported to the listeners as key=value. Each test gets a new list
     * because JUnit makes a new instance per test.
     */
    private final List<String> selected = new ArrayList<>();

    /**
     * Reads the swatch's stroke width through Robolectric's shadow of its GradientDrawable. A
     * width of 0 means no outline.
     */
    private int stroke(SheetColorView view) {
        return shadowOf((GradientDrawable) view.findViewById(R.id.color_item_color).getBackground()).getStrokeWidth();
    }

    @Test
    public void colorRowShowsItsSwatchPublishesAndSelects() {
        List<String> colors = List.of("#ffffff", "#ff0000");
        SheetColorView view = new SheetColorView(activity);
        // The listener receives this tag as its key, not the item's key, as the later
        // "fill=#ff0000" shows.
        view.setTag("fill");
        view.setClickListener((key, value) -> selected.add(key + "=" + value));
        view.bind(new SheetItem("cellFill", "Fill", "#ffffff", colors));
        assertEquals("Fill", ((TextView) view.findViewById(R.id.color_item_title)).getText().toString());
        // A white swatch gets an outline with a positive stroke width, while the red swatch below
        // gets 0.
        assertTrue(stroke(view) > 0);
        assertEquals(View.GONE, view.findViewById(R.id.color_item_divider).getVisibility());

        view.bind(new SheetItem("cellFill", "Fill", "#ff0000", colors));
        GradientDrawable swatch = (GradientDrawable) view.findViewById(R.id.color_item_color).getBackground();
        assertEquals(Color.RED, shadowOf(swatch).getLastSetColor());
        assertEquals(0, stroke(view));

        view.performClick();
        assertEquals(List.of("fill=#ff0000"), selected);
        SelectColorViewModel model = new ViewModelProvider(activity).get(SelectColorViewModel.class);
        // ViewModelProvider(activity) returns the activity-scoped model, the one the view wrote to
        // on click. Its data is keyed by the item key "cellFill", not by the tag.
        assertEquals("#ff0000", model.getSelectColorData("cellFill").getValue().getValue());
        assertEquals(colors, model.getSelectColorData("cellFill").getValue().getColors());
    }

    @Test
    public void regulatorEnablesStepsByIndexAndSendsTheNeighbour() {
        SheetRegulatorView view = new SheetRegulatorView(activity);
        view.setTag("fontSize");
        view.setClickListener((key, value) -> selected.add(key + "=" + value));
        View minus = view.findViewById(R.id.regulator_minus);
        View add = view.findViewById(R.id.regulator_add);
        // "10" is at index 0 of the options, so minus is disabled and add is enabled. Add then
        // sends the next option, "12".
        view.bind(new SheetItem("size", "Size", "10", List.of("10", "12", "14")));
        assertEquals("10", ((TextView) view.findViewById(R.id.regulator_value)).getText().toString());
        assertFalse(minus.isEnabled());
        assertTrue(add.isEnabled());
        add.performClick();
        assertEquals(List.of("fontSize=12"), selected);

        // "14" is the last option, so add is disabled. Minus sends the option before it, "12".
        view.bind(new SheetItem("size", "Size", "14", List.of("10", "12", "14")));
        assertTrue(minus.isEnabled());
        assertFalse(add.isEnabled());
        minus.performClick();
        // "11" is not in the options, so both buttons are disabled and the click sends nothing.
        // The list keeps its two entries.
        view.bind(new SheetItem("size", "Size", "11", List.of("10", "12", "14")));
        assertFalse(minus.isEnabled() || add.isEnabled());
        minus.performClick();
        assertEquals(List.of("fontSize=12", "fontSize=12"), selected);
    }
}
