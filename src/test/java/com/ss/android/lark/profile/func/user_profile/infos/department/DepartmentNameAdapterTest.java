/*
 * Tests DepartmentNameAdapter inside a RecyclerView laid out in a real activity. A list of eight
 * collapses to five names plus a "More departments" row, and tapping that row shows them all. A
 * tapped name switches between one line and unlimited lines, and tapping it again switches back.
 */
package com.ss.android.lark.profile.func.user_profile.infos.department;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ee.feishu.docs.R;
import com.ss.android.lark.DepartmentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DepartmentNameAdapterTest {
    /**
     * Builds a list of the given number of departments, where department i has the name
     * "Department i" and the id "di". The items are added before setAdapter, so no change
     * notification is needed. idleMainLooper runs the layout pass so the rows exist as children.
     */
    private static RecyclerView list(int departments) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DepartmentNameAdapter adapter = new DepartmentNameAdapter(activity);
        for (int i = 0; i < departments; i++) {
            adapter.items.add(new DepartmentInfo("Department " + i, "d" + i));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        ShadowLooper.idleMainLooper();
        return list;
    }

    @Test
    public void manyDepartmentsCollapseToFiveAndMoreUntilTapped() {
        RecyclerView list = list(8);
        // With 8 departments there are 5 name rows plus the extra row, making 6 children. The
        // extra row uses the same layout with its name view GONE and its more text set.
        assertEquals(6, list.getChildCount());
        View more = list.getChildAt(5);
        assertEquals("More departments", ((TextView) more.findViewById(R.id.department_more_text)).getText().toString());
        assertEquals(View.GONE, more.findViewById(R.id.department_name).getVisibility());
        more.performClick();
        ShadowLooper.idleMainLooper();
        // After the tap and a layout pass, all 8 names are children and the extra row is gone, so
        // child 7 is the last department.
        assertEquals(8, list.getChildCount());
        assertEquals("Department 7", ((TextView) list.getChildAt(7).findViewById(R.id.department_name)).getText().toString());

        // Three departments show as exactly three rows, with no extra row.
        assertEquals(3, list(3).getChildCount());
    }

    @Test
    public void tappedNameStaysExpandedUntilTappedAgain() {
        RecyclerView list = list(3);
        // The name view is looked up again after each layout pass, so each assertion checks
        // whatever view row 1 shows after rebinding. Integer.MAX_VALUE is what TextView reports
        // when lines are unlimited.
        list.getChildAt(1).findViewById(R.id.department_name).performClick();
        ShadowLooper.idleMainLooper();
        TextView name = list.getChildAt(1).findViewById(R.id.department_name);
        assertEquals(Integer.MAX_VALUE, name.getMaxLines());
        name.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((TextView) list.getChildAt(1).findViewById(R.id.department_name)).getMaxLines());
    }
}
