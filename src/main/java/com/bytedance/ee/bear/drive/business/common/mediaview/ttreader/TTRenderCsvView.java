/*
 * Shows a CSV-type file inside a reader view supplied by the office plugin. Construction builds
 * the reader and attaches a CsvReaderListener. The caller then passes the file through
 * setBookSource and calls openFile, which opens it and moves to the first page. The BookSource
 * holder only wraps the PreviewFile whose local path and format are read at open time.
 */
package com.bytedance.ee.bear.drive.business.common.mediaview.ttreader;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.ee.plugin.common.PluginManager;
import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.AppEnvironment;
import com.ss.android.lark.CsvReaderListener;
import com.ss.android.lark.PreviewFile;

import java.io.File;

public class TTRenderCsvView extends TTReaderBaseView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setBookSource is called, and openFile reads it without a check.
     */
    public BookSource bookSource;

    /**
     * Every constructor calls this, so readerWrapper exists as soon as the view is built. The
     * reader view fills the whole container.
     */
    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 10659).isSupported) {
            // The reader is created with the application context from AppEnvironment, not with the
            // view's own context.
            readerWrapper = PluginManager.getPluginApi(ITTOfficePlugin.class).newTTReaderViewWrapper(AppEnvironment.getInstance().getContext());
            addView(readerWrapper.getTTReaderView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            readerWrapper.setListener(new CsvReaderListener(this));
        }
    }

    @Override // com.bytedance.ee.bear.drive.business.common.mediaview.ttreader.TTReaderBaseView
    public void openFile(String password) {
        if (!PatchProxy.proxy(new Object[]{password}, this, patchRedirect, false, 10660).isSupported) {
            // setBookSource must be called before this, because the path and format come from
            // bookSource.bookInfo. The local path is turned into a file Uri, and password is passed
            // through unchanged.
            this.readerWrapper.openBook(Uri.fromFile(new File(this.bookSource.bookInfo.getLocalPath())), password, this.bookSource.bookInfo.getFormat());
            // Each open shows index 0 first.
            this.readerWrapper.turnTo(0);
        }
    }

    public TTRenderCsvView(Context context) {
        super(context);
        initView(context);
    }

    public TTRenderCsvView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public TTRenderCsvView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    /**
     * Plain holder for the file to open. bookInfo is public, so it can be replaced after
     * construction.
     */
    public static class BookSource {
        public PreviewFile bookInfo;

        public BookSource(PreviewFile previewFile) {
            this.bookInfo = previewFile;
        }
    }

    /**
     * Only stores the source; nothing is opened until openFile runs.
     */
    public void setBookSource(BookSource bookSource) {
        this.bookSource = bookSource;
    }
}
