package com.bytedance.ee.plugin.common.ttreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * The office reader plugin: a view that renders a document, spreadsheet or CSV file.
 */
public interface ITTOfficePlugin {
    /**
     * Takes a Context because the wrapper supplies an Android View.
     */
    TTReaderViewWrapper newTTReaderViewWrapper(Context context);

    interface TTReaderViewWrapper {
        View getTTReaderView();

        /**
         * The password may be null for a file that has none.
         */
        void openBook(Uri uri, String password, String format);

        /** Shows the page, or for a spreadsheet the sheet, at this position. */
        void turnTo(int position);

        void setListener(ReaderListener listener);

        void SetImageLoader(ImageLoader imageLoader);
    }

    interface ReaderListener {
        /** The book opened; a spreadsheet reports its sheet names in order. */
        void onOpened(ArrayList<String> sheetNames);

        void onError(String message);
    }

    interface ImageLoader {
        /** Called off the main thread; null when the image cannot be had. */
        Bitmap loadImage(String url);
    }
}
