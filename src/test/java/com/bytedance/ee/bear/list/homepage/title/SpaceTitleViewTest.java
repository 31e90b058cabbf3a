/*
 * Checks that SpaceTitleView shows its two tab titles, starts with Mine selected and sends each
 * tab click to the Delegate, whose setSelect calls move the selection.
 */
package com.bytedance.ee.bear.list.homepage.title;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SpaceTitleViewTest {
    @Test
    public void tabsShowTitlesStartOnMineAndReachTheDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpaceTitleView view = new SpaceTitleView(activity);
        assertEquals("My Space", view.mySpaceItem.titleView.getText().toString());
        assertEquals("Shared Space", view.sharedSpaceItem.titleView.getText().toString());
        // The selected tab is read from its divider: VISIBLE on the selected tab and INVISIBLE on
        // the other.
        assertEquals(View.VISIBLE, view.mySpaceItem.divider.getVisibility());
        assertEquals(View.INVISIBLE, view.sharedSpaceItem.divider.getVisibility());

        List<String> clicks = new ArrayList<>();
        // The delegate records each click and calls setSelect back on the view. The divider and
        // color assertions after a click therefore depend on this round trip through the delegate.
        view.setDelegate(new SpaceTitleView.Delegate() {
            @Override
            public void onMineClick() {
                clicks.add("mine");
                view.setSelect(SpaceTitleView.Tab.MINE);
            }

            @Override
            public void onSharedClick() {
                clicks.add("shared");
                view.setSelect(SpaceTitleView.Tab.SHARED);
            }
        });
        view.sharedSpaceItem.performClick();
        assertEquals(View.INVISIBLE, view.mySpaceItem.divider.getVisibility());
        assertEquals(View.VISIBLE, view.sharedSpaceItem.divider.getVisibility());
        // The selected tab's title also takes color b500.
        assertEquals(activity.getColor(com.bytedance.ee.feishu.docs.R.color.space_kit_b500), view.sharedSpaceItem.titleView.getCurrentTextColor());
        view.mySpaceItem.performClick();
        // Clicks are recorded in the order they were made, one entry per click.
        assertEquals(List.of("shared", "mine"), clicks);
        assertEquals(View.VISIBLE, view.mySpaceItem.divider.getVisibility());
    }
}
