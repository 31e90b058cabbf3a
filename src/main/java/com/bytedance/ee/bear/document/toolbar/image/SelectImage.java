/*
 * Holds the image picker options a web page sends with a select-image call, filled by fastjson
 * through the public fields or setters; toString prints all six values on one line.
 */
package com.bytedance.ee.bear.document.toolbar.image;

import com.bytedance.ee.util.io.NonProguard;

public class SelectImage implements NonProguard {

    /**
     * Every option is a primitive, so a key missing from the page's JSON leaves false or 0 rather
     * than null.
     */
    public boolean autoRotate;
    public boolean compress;
    /**
     * SelectImageViewPlugin passes this value to the view model's setMaxCount when the page asks
     * for images.
     */
    public int maxCount;
    public int maxHeight;
    public int maxSize;
    public int maxWidth;

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public boolean isCompress() {
        return compress;
    }

    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    public String toString() {
        return "SelectImage{" +
                "autoRotate=" + autoRotate +
                ", compress=" + compress +
                ", maxCount=" + maxCount +
                ", maxHeight=" + maxHeight +
                ", maxSize=" + maxSize +
                ", maxWidth=" + maxWidth +
                '}';
    }
}
