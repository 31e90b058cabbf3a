package com.ss.android.lark;

import com.bytedance.ee.bear.drive.business.common.mediaview.ttreader.TTRenderExcelView;
import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;

import java.util.ArrayList;

/**
 * Fills the spreadsheet's tab strip with the sheet names the reader reports, and highlights the
 * first sheet, which openFile turns the reader to.
 */
public class ExcelReaderListener implements ITTOfficePlugin.ReaderListener {
    private final TTRenderExcelView.HeaderAdapter headerAdapter;

    public ExcelReaderListener(TTRenderExcelView view, TTRenderExcelView.HeaderAdapter headerAdapter) {
        // Only the adapter is kept; the view is not stored.
        this.headerAdapter = headerAdapter;
    }

    @Override
    public void onOpened(ArrayList<String> sheetNames) {
        headerAdapter.setSheetNames(sheetNames);
        // Position 0 is selected to match the first sheet the reader opens on.
        headerAdapter.setSelectedPosition(0);
        // A single full refresh covers both the new names and the new selection.
        headerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        Logger.error("TTRenderExcelView", "open failed: " + message);
    }
}
