/*
 * Coordinates one picker round. setMaxCount records the limit and opens the picker once a delegate
 * is set. onPickerResult then takes the answer once, copies each picked image into
 * files/doc_images under a random name, reads its size and passes the list to the delegate. The
 * pickerOpen flag ties each result to an open request, and releaseMediaPicker drops a pending one.
 */
package com.ss.android.lark;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The image picker of the document: opened with a maximum count, its result copied into the app's
 * files and handed to the delegate.
 */
public class SelectImageViewModel extends ViewModel {
    private int maxCount;
    private SelectImageDelegate delegate;
    /**
     * True between opening the picker and either its result or releaseMediaPicker; any result that
     * arrives while it is false is ignored.
     */
    private boolean pickerOpen;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        // setDelegate must be called before setMaxCount; otherwise the limit is stored but no
        // picker opens.
        if (delegate != null) {
            pickerOpen = true;
            delegate.openPicker(maxCount);
        }
    }

    public void setDelegate(SelectImageDelegate delegate) {
        this.delegate = delegate;
    }

    public void releaseMediaPicker() {
        pickerOpen = false;
    }

    /** The picker's answer; images past the maximum count are dropped. */
    public void onPickerResult(Context context, Intent data) throws IOException {
        if (!pickerOpen || delegate == null || data == null) {
            return;
        }
        // Cleared before copying starts, so a repeated result for the same request is not
        // processed twice.
        pickerOpen = false;
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // Multi-select answers arrive as ClipData, while a single pick may only set the data uri.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<ImageItem> images = new ArrayList<>();
        File dir = new File(context.getFilesDir(), "doc_images");
        dir.mkdirs();
        // At least one image is kept: with 5 picks and maxCount 3 the first 3 stay, and with
        // maxCount 0 the first 1 stays.
        for (Uri uri : uris.subList(0, Math.min(uris.size(), Math.max(maxCount, 1)))) {
            String name = uri.getLastPathSegment();
            String uuid = UUID.randomUUID().toString();
            // The extension comes from the last path segment, so "a.png" gives <uuid>.png and a
            // segment without a dot gives <uuid>.jpg.
            File file = new File(dir, uuid + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg"));
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                // An IOException here ends the round: the delegate is not called, and files
                // already copied stay on disk.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // A bounds-only decode fills outWidth and outHeight without loading pixels; a file
            // that cannot be decoded gives -1 for both.
            BitmapFactory.decodeFile(file.getPath(), bounds);
            images.add(new ImageItem(uuid, file.getPath(), bounds.outWidth, bounds.outHeight));
        }
        delegate.onPicked(images);
    }
}
