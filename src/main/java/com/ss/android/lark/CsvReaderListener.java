/*
 * Logs the CSV reader's outcome for a TTRenderCsvView: the local path when the file opens, or the
 * reader's message when opening fails.
 */
package com.ss.android.lark;

import com.bytedance.ee.bear.drive.business.common.mediaview.ttreader.TTRenderCsvView;
import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;

import java.util.ArrayList;

public class CsvReaderListener implements ITTOfficePlugin.ReaderListener {
    private final TTRenderCsvView view;

    public CsvReaderListener(TTRenderCsvView view) {
        this.view = view;
    }

    @Override
    public void onOpened(ArrayList<String> sheetNames) {
        // Reads the path through the view's bookSource, which must already be set when the reader
        // opens.
        Logger.info("TTRenderCsvView", "opened " + view.bookSource.bookInfo.getLocalPath());
    }

    @Override
    public void onError(String message) {
        Logger.error("TTRenderCsvView", "open failed: " + message);
    }
}
