/*
 * Tests HWPushAdapter under Robolectric, reading its outcomes from messages logged under the
 * "AnalyticService" tag. Each test begins with no activity on top in ActivityLifecycleObserver,
 * because the tests show that registering and resolving errors behave differently depending on
 * whether an activity has been resumed.
 */
package com.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.common.push.ActivityLifecycleObserver;
import com.huawei.android.hms.agent.common.ActivityMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HWPushAdapterTest {
    private final HWPushAdapter adapter = new HWPushAdapter();

    @Before
    public void noActivityOnTop() {
        // The observer is a static singleton and clears its top only when the paused activity is
        // the current top. Pausing that top here keeps an activity resumed in an earlier test from
        // carrying over.
        ActivityLifecycleObserver.getIns().onActivityPaused(ActivityLifecycleObserver.getIns().getTopActivity());
    }

    /**
     * Each message is reduced to "code/stage" by the regex, so "... code=-5, stage=1 ..." becomes
     * "-5/1". A message without those fields is kept whole.
     */
    private static List<String> reports() {
        List<String> reports = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticService")) {
            reports.add(item.msg.replaceAll(".*code=(-?\\d+), stage=(\\d).*", "$1/$2"));
        }
        return reports;
    }

    @Test
    public void registerConnectsThroughHmsAndReportsBadCalls() {
        // The expected reports are in call order. The null context and the call with 3 each report
        // 101 at stage 0. Only the call made after an activity is resumed reports 0 at stage 1,
        // once the main looper has run.
        adapter.registerPush(null, 7);
        adapter.registerPush(RuntimeEnvironment.getApplication(), 3);
        Robolectric.buildActivity(Activity.class).setup();
        adapter.registerPush(RuntimeEnvironment.getApplication(), 7);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("101/0", "101/0", "0/1"), reports());
    }

    @Test
    public void tryResolveErrorWaitsForAForegroundActivity() {
        // The activity is created and started but not resumed, so the observer has no top
        // activity. The adapter waits: the flag stays false and nothing is reported until resume()
        // notifies the observer's listeners.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        adapter.tryResolveError(null);
        ShadowLooper.idleMainLooper();
        assertFalse(adapter.mTryConnectWhenHasActivity.get());
        assertTrue(reports().isEmpty());

        controller.resume();
        ShadowLooper.idleMainLooper();
        assertTrue(adapter.mTryConnectWhenHasActivity.get());
        assertEquals(controller.get(), ActivityMgr.INST.getLastActivity());
        assertEquals(List.of("0/1"), reports());
    }
}
