/*
 * A LinearLayout that inflates a loading layout with a cancel button, a progress bar and a
 * percentage label, and keeps the bar and label in step through setProgress. Every constructor
 * calls initView, which fills the three view fields; setCancelClickListener, resetProgress and
 * setProgress then use those fields, so they must run after construction. Each method first asks
 * PatchProxy whether a patch handled the call, and runs its own body only when none did.
 */
package com.bytedance.ee.bear.drive.business.more.external;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OpenLoadingView extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;
    public Button cancelButton;
    /**
     * Last value shown; once setProgress has run it always lies in 0..100.
     */
    public int progress;
    public ProgressBar progressBar;
    public TextView progressText;

    public OpenLoadingView(Context context) {
        super(context);
        initView();
    }

    public OpenLoadingView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public OpenLoadingView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView();
    }

    public final void initView() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11297).isSupported) {
            // Inflating with this view as the root attaches the layout's children directly to it,
            // which is why findViewById below can reach them.
            LayoutInflater.from(getContext()).inflate(R.layout.drive_external_loading_view, this);
            this.cancelButton = findViewById(R.id.cancel);
            this.progressBar = findViewById(R.id.progress_bar);
            this.progressText = findViewById(R.id.tv_progress);
        }
    }

    public void setCancelClickListener(View.OnClickListener onClickListener) {
        if (!PatchProxy.proxy(new Object[]{onClickListener}, this, patchRedirect, false, 11298).isSupported) {
            this.cancelButton.setOnClickListener(onClickListener);
        }
    }

    public void resetProgress() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11299).isSupported) {
            // Going through setProgress updates the bar and the label together instead of only the
            // field.
            setProgress(0);
        }
    }

    public void setProgress(int value) {
        if (!PatchProxy.proxy(new Object[]{new Integer(value)}, this, patchRedirect, false, 11300).isSupported) {
            // Clamp to the 0..100 range
            if (value < 0) {
                this.progress = 0;
            } else if (value > 100) {
                this.progress = 100;
            } else {
                this.progress = value;
            }
            // For example, 150 is stored and shown as 100 and -5 as 0.
            this.progressBar.setProgress(this.progress);
            // The doubled percent sign prints a literal %, so 42 becomes "42%".
            this.progressText.setText(String.format("%d%%", this.progress));
        }
    }
}
