/*
 * Connects the image toolbar plugin to the system photo picker. openPicker starts the picker from
 * the plugin host's fragment, and onPicked inserts the chosen images through the plugin.
 */
package com.ss.android.lark;

import android.content.Intent;
import android.provider.MediaStore;

import com.bytedance.ee.bear.document.toolbar.image.SelectImageViewPlugin;

import java.util.List;

/**
 * Opens the system's image picker for the plugin and inserts what was picked.
 */
public class SelectImageDelegate {
    /**
     * The host's result handling must check this code to route the picker's answer back here.
     */
    public static final int REQUEST_CODE = 1201;
    private final SelectImageViewPlugin plugin;

    public SelectImageDelegate(SelectImageViewPlugin plugin) {
        this.plugin = plugin;
    }

    public void openPicker(int maxCount) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
        // The maximum extra is added only above one, because the picker requires it to be greater
        // than one; without the extra, the picker selects a single image.
        if (maxCount > 1) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxCount);
        }
        plugin.getPluginHost().getFragment().startActivityForResult(intent, REQUEST_CODE);
    }

    public void onPicked(List<ImageItem> images) {
        // If the plugin has no pending JS callback, the picked images are dropped.
        if (plugin.selectImgCallback != null) {
            plugin.doInsertImages(images, plugin.selectImgCallback);
        }
    }
}
