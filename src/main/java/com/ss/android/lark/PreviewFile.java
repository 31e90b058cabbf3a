package com.ss.android.lark;

/**
 * A Drive file ready for preview: its local copy and format.
 */
public class PreviewFile {
    /**
     * Both values are set at construction and never change.
     */
    private final String localPath;
    private final String format;

    public PreviewFile(String localPath, String format) {
        this.localPath = localPath;
        this.format = format;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getFormat() {
        return format;
    }
}
