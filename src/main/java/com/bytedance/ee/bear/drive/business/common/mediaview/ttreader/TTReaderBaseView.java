/*
 * Gives subclasses a FrameLayout to host the office reader. The three standard view constructors
 * pass straight to FrameLayout, so the view can be built in code or inflated from XML.
 */
package com.bytedance.ee.bear.drive.business.common.mediaview.ttreader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;

/**
 * The container of the office reader's view.
 */
public abstract class TTReaderBaseView extends FrameLayout {
    /**
     * This class never assigns it, so it stays null until code outside the constructors sets it.
     */
    public ITTOfficePlugin.TTReaderViewWrapper readerWrapper;

    public TTReaderBaseView(Context context) {
        super(context);
    }

    public TTReaderBaseView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TTReaderBaseView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /** Opens the file set before; password may be null. */
    public abstract void openFile(String password);
}
