/*
 * Push adapter for channel type 7 that registers by posting a task to a main-looper handler and
 * connects to HMS through an Activity. When an error needs resolving, tryResolveError looks for a
 * foreground activity. If none exists, it listens for activity resumes and retries on each one.
 * The first time a foreground activity is found, tryConnectHuaweiServer connects, and
 * mTryConnectWhenHasActivity stops any later attempt.
 */
package com.huawei;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.common.push.ActivityLifecycleAdapter;
import com.bytedance.common.push.ActivityLifecycleObserver;
import com.bytedance.common.utility.collection.WeakHandler;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.ActivityMgr;
import com.ss.android.lark.ForegroundActivityChecker;
import com.ss.android.lark.HuaweiConnectCallback;
import com.ss.android.lark.PushConfigChecker;
import com.ss.android.lark.PushEventReporter;
import com.ss.android.lark.PushHandlerCallback;
import com.ss.android.lark.RegisterPushTask;
import com.ss.android.push.PushDependManager;
import com.ss.android.pushmanager.thirdparty.IPushAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public class HWPushAdapter implements IPushAdapter {
    /**
     * Runs on the main looper through a WeakHandler whose PushHandlerCallback is given this
     * adapter, so posted tasks execute on the UI thread.
     */
    public Handler mHandler;
    /**
     * Only this class's tryConnectHuaweiServer sets this, and nothing here resets it, so that
     * method connects at most once per adapter.
     */
    public AtomicBoolean mTryConnectWhenHasActivity = new AtomicBoolean(false);
    /**
     * Created lazily and then reused, so the same listener instance that is added is also the one
     * removed.
     */
    public HuaweiLifecycleAdapter mHuaweiActivityLifeCycleAdapter;

    public HWPushAdapter() {
        mHandler = new WeakHandler(Looper.getMainLooper(), new PushHandlerCallback(this));
    }


    @Override
    public boolean isPushAvailable(Context context, int pushType) {
        // Reports availability for any context and type.
        return true;
    }

    @Override
    public boolean checkThirdPushConfig(String appName, Context context) throws Exception {
        return PushConfigChecker.checkConfig(appName, context);
    }

    @Override
    public void registerPush(Context context, int pushType) {
        // Only type 7 is accepted. A null context or another type is reported with code 101 and a
        // cause message, and nothing is registered; for example pushType 5 gives the channel-error
        // message.
        if (context == null || pushType != 7) {
            String message = null;
            if (context == null) {
                message = "空 context";
            } else if (pushType != 7) {
                message = "通道注册错误";
            }

            PushEventReporter.report(pushType, 101, "0", message);
            return;
        }
        if (PushDependManager.inst().loggerDebug()) {
            PushDependManager.inst().loggerD("HWPush", "registerHWPush");
        }
        RegisterPushTask task = new RegisterPushTask(this, context, pushType);
        // Registration runs later as a posted task on the main thread, so registerPush returns
        // before it happens.
        mHandler.post(task);

    }

    public void doConnect(Activity activity, boolean isConnect) {
        // isConnect is handed to the callback; the lifecycle-driven path always passes false.
        HMSAgent.connect(activity, new HuaweiConnectCallback(this, isConnect));
    }

    @Override
    public void trackPush(Context context, int pushType, Object param) {

    }

    private void tryConnectHuaweiServer(Activity activity) {
        // getAndSet checks and marks in one atomic step, so a second caller sees true and returns
        // without connecting.
        if (mTryConnectWhenHasActivity.getAndSet(true)) {
            return;
        }
        ActivityMgr.INST.onActivityResumed(activity);
        doConnect(activity, false);
    }

    @Override
    public void unregisterPush(Context context, int pushType) {
        if (PushDependManager.inst().loggerDebug()) {
            PushDependManager.inst().loggerD("HWPush", "unregisterPush");
        }
        // Any failure while reading the token is swallowed, so unregisterPush never throws.
        try {
            String token = PushDependManager.inst().getToken(context, pushType);
            if (!TextUtils.isEmpty(token)) {

            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void setAlias(Context context, String alias, int pushType) {
        // Only logs, and only for a non-null context with type 7.
        if (context != null && pushType == 7) {
            if (PushDependManager.inst().loggerDebug()) {
                PushDependManager.inst().loggerD("HWPush", "setAlias");
            }
        }
    }

    @Override
    public void requestNotificationPermission(int pushType) {

    }

    public void tryResolveError(final Activity activity) {
        if (mHuaweiActivityLifeCycleAdapter == null) {
            mHuaweiActivityLifeCycleAdapter = new HuaweiLifecycleAdapter();
        }

        // Registered before the foreground check so that, if no activity qualifies now, the next
        // resumed activity calls back into this method.
        ActivityLifecycleObserver.getIns().addActivityLifeCycleListener(mHuaweiActivityLifeCycleAdapter);

        // Prefers the activity passed in and falls back to the observer's current top activity.
        Activity topActivity = activity != null ? activity : ActivityLifecycleObserver.getIns().getTopActivity();

        if (topActivity != null && ForegroundActivityChecker.getInstance().isForegroundActivity(topActivity)) {
            // Removed before connecting so later resumes stop re-entering this method.
            ActivityLifecycleObserver.getIns().removeActivityLifeCycleListener(mHuaweiActivityLifeCycleAdapter);
            tryConnectHuaweiServer(topActivity);
        } else {
            // no usable activity yet; retried from onActivityResumed
            PushDependManager.inst().loggerD("HWPush", "目前没找到前台activity,waiting");
        }
    }

    /**
     * On each resume, calls tryResolveError with that activity, which re-runs the foreground
     * check.
     */
    private class HuaweiLifecycleAdapter extends ActivityLifecycleAdapter {

        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            tryResolveError(activity);
        }
    }

}
