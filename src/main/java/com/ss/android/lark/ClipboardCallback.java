/*
 * Receives a finished report and copies it to the clipboard as plain text labelled report. It then
 * confirms with a short toast whose text comes from the activity's resources.
 */
package com.ss.android.lark;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.bytedance.ee.bear.facade.common.widget.Toast;
import com.bytedance.ee.feishu.docs.R;
import com.ss.android.lark.passport.idp_ka.KarLoadingActivity;

/**
 * Copies the report to the clipboard.
 */
public class ClipboardCallback implements ReportManager.Callback {
    private final KarLoadingActivity activity;
    private final ClipboardManager clipboardManager;

    public ClipboardCallback(KarLoadingActivity activity, ClipboardManager clipboardManager) {
        this.activity = activity;
        this.clipboardManager = clipboardManager;
    }

    @Override
    public void onReport(String report) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("report", report));
        // The activity serves both as the toast's context and as the source of the string lookup.
        Toast.showText(activity, activity.getString(R.string.ka_report_copied));
    }
}
