/*
 * A singleton that builds a one-line problem report and hands it to the callback synchronously on
 * the calling thread, before report returns.
 */
package com.ss.android.lark;

import android.os.Build;

import com.bytedance.ee.bear.contract.InfoProvideService;

/**
 * Puts together a problem report: app version, device and account.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public interface Callback {
        void onReport(String report);
    }

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public void report(boolean withAccount, Callback callback) {
        // Gives, for example, "version=<name> device=<model> sdk=<level>", with " account=<id>"
        // appended when requested.
        StringBuilder report = new StringBuilder()
                .append("version=").append(ServiceContext.getService(InfoProvideService.class).getVersionName())
                .append(" device=").append(Build.MODEL).append(" sdk=").append(Build.VERSION.SDK_INT);
        // AccountManager is consulted only when withAccount is true, so a report without the
        // account does not depend on a signed-in user.
        if (withAccount) {
            report.append(" account=").append(AccountManager.getInstance().getCurrentId());
        }
        callback.onReport(report.toString());
    }
}
