/*
 * Loads the eeSpaceDrive native library once, when the class is first used, and exposes a native
 * call that returns a key string. loadDriveKey lets an installed patch supply the result before it
 * falls back to that call.
 */
package com.bytedance.ee.bear.drive;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DriveNativeUtils {
    public static ChangeQuickRedirect patchRedirect;

    static {
        try {
            System.loadLibrary("eeSpaceDrive");
        } catch (Throwable unused) {
            // A missing native library is ignored here; getDriveKey() will fail when called.
        }
    }

    public static native String getDriveKey();

    public static String loadDriveKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 8863);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return getDriveKey();
    }
}
