/*
 * Drive file types; DriveFileManager sends the name, e.g. IMG, as the type.
 */
package com.ss.android.lark;

public class FileTypes {
    public enum Type {
        IMG
    }
}
