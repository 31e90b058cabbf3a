/*
 * Reads the app's manifest meta-data, checks whether the HMS app id key is set, and logs the
 * result under the given app name.
 */
package com.ss.android.lark;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PushConfigChecker {
    /** Whether the app's manifest carries the HMS app id the Huawei channel needs. */
    public static boolean checkConfig(String appName, Context context) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException if the package lookup fails, and the caller must handle it.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // A manifest with no meta-data at all gives a null bundle, which counts as not configured.
        boolean configured = info.metaData != null && info.metaData.get("com.huawei.hms.client.appid") != null;
        Logger.info("PushConfigChecker", appName + " HMS config present: " + configured);
        return configured;
    }
}
