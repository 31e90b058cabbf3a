/*
 * Holds a picked image's uuid, local file path, width and height, fixed in the constructor.
 */
package com.ss.android.lark;

/**
 * A picked image: its uuid, local file and size.
 */
public class ImageItem {
    private final String uuid;
    private final String imgFile;
    private final int width;
    /**
     * Width and height are stored as given, with no check.
     */
    private final int height;

    public ImageItem(String uuid, String imgFile, int width, int height) {
        this.uuid = uuid;
        this.imgFile = imgFile;
        this.width = width;
        this.height = height;
    }

    public String getUuid() {
        return uuid;
    }

    public String getImgFile() {
        return imgFile;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
