/*
 * Robolectric tests of three drive views. The first is a RecyclerView whose
 * LinearLayoutManagerWrapper must survive an adapter that throws while binding. The second is a
 * ProxyItem that keeps a DriveMoreEntry's fields through a Parcel while only the original keeps
 * the click callback. The third is OpenLoadingView, which clamps progress to 0 to 100 and passes
 * cancel clicks on.
 */
package com.bytedance.ee.bear.drive.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.bear.drive.business.common.LinearLayoutManagerWrapper;
import com.bytedance.ee.bear.drive.business.more.ProxyItem;
import com.bytedance.ee.bear.drive.business.more.external.OpenLoadingView;
import com.ss.android.lark.DriveMoreEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DriveViewsTest {

    /**
     * Adapter of three TextView rows; when throwing is set, every bind fails with a message
     * starting "bad row".
     */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(boolean throwing) {
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (throwing) {
                    throw new IllegalStateException("bad row " + position);
                }
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        };
    }

    /**
     * Builds the list in a 400 by 800 frame and measures and lays it out by hand, so rows are
     * bound at once without waiting for a frame.
     */
    private static RecyclerView layOut(Activity activity, boolean throwing) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManagerWrapper(activity));
        list.setAdapter(rows(throwing));
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(400, 800));
        activity.setContentView(root);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list;
    }

    @Test
    public void listSurvivesThrowingLayoutAndLaysOutGoodRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView bad = layOut(activity, true);
        // A failing bind leaves no child views, and the wrapper logs it at ERROR under its class
        // name instead of crashing.
        assertEquals(0, bad.getChildCount());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LinearLayoutManagerWrapper")) {
            // |= keeps logged true once any matching entry has been seen.
            logged |= item.type == Log.ERROR && item.throwable.getMessage().startsWith("bad row");
        }
        assertTrue(logged);
        // The same activity then lays out a good list, which must show all three rows; row 2 is
        // the third child.
        RecyclerView good = layOut(activity, false);
        assertEquals(3, good.getChildCount());
        assertEquals("row 2", ((TextView) good.getChildAt(2)).getText().toString());
    }

    @Test
    public void proxyItemKeepsFieldsAcrossParcelAndForwardsLiveClicks() {
        List<Object> clicks = new ArrayList<>();
        // Per the asserts below, 11 and 22 come back as title and icon, true as visible, false as
        // not enabled, and "no right" as the unable tip.
        DriveMoreEntry entry = new DriveMoreEntry("export", 11, 22, true, false, "no right", (ctx, info) -> clicks.add(info));
        ProxyItem item = new ProxyItem(entry);
        // isNew is set on the item and must survive the parcel.
        item.setIsNew(true);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Rewinding to 0 lets createFromParcel read what writeToParcel wrote.
        parcel.setDataPosition(0);
        ProxyItem restored = ProxyItem.CREATOR.createFromParcel(parcel);
        assertEquals("export", restored.getId());
        // These getters accept a null context here.
        assertEquals(11, restored.getTitle(null));
        assertEquals(22, restored.getIcon(null));
        assertTrue(restored.isVisible(null));
        assertTrue(restored.isNew(null));
        assertFalse(restored.isEnable(null));
        assertEquals("no right", restored.getUnableTips());
        assertNull(restored.getContentItem());

        // The live item's callback reaches the lambda; the restored item's does not and logs an
        // ERROR under DRIVE_PREVIEW_FLOW instead.
        item.getCallback().onMenuClicked(null, "live");
        restored.getCallback().onMenuClicked(null, "restored");
        assertEquals(List.of("live"), clicks);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("DRIVE_PREVIEW_FLOW").get(0).type);
    }

    @Test
    public void loadingViewClampsProgressAndForwardsCancel() {
        Context context = Robolectric.buildActivity(Activity.class).setup().get();
        OpenLoadingView view = new OpenLoadingView(context);
        // 42 shows as "42%" and sets the bar to 42.
        view.setProgress(42);
        assertEquals("42%", view.progressText.getText().toString());
        assertEquals(42, view.progressBar.getProgress());
        // 130 is clamped to 100 in both the text and the bar.
        view.setProgress(130);
        assertEquals("100%", view.progressText.getText().toString());
        assertEquals(100, view.progressBar.getProgress());
        // -5 is clamped to 0.
        view.setProgress(-5);
        assertEquals("0%", view.progressText.getText().toString());
        List<View> cancels = new ArrayList<>();
        view.setCancelClickListener(cancels::add);
        // One click on the cancel button reaches the listener exactly once.
        view.cancelButton.performClick();
        assertEquals(1, cancels.size());
    }
}
