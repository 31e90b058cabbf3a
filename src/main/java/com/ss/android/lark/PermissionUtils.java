package com.ss.android.lark;

/**
 * Permission bits of a document: read, edit, share.
 */
public class PermissionUtils {
    /**
     * Bit flags combined with OR: READ | SHARE is 5, which canShare accepts.
     */
    public static final int READ = 1;
    public static final int EDIT = 2;
    public static final int SHARE = 4;

    public static int getDefaultPermission() {
        return READ;
    }

    public static boolean canShare(int permission) {
        return (permission & SHARE) != 0;
    }
}
