/*
 * Shows a spreadsheet file with a horizontal tab strip of sheet names above a reader view from the
 * office plugin. initView inflates the layout, wires a HeaderAdapter into the strip and creates
 * the reader. It then gives the reader a blocking image loader and hands the adapter to an
 * ExcelReaderListener. The caller sets a ReaderSource and calls openFile, which opens the local
 * file and shows sheet 0. Tapping a tab moves the reader to that tab's index and redraws the strip
 * with the tab highlighted, so tab positions and sheet indexes must line up.
 */
package com.bytedance.ee.bear.drive.business.common.mediaview.ttreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.ee.feishu.docs.R;
import com.bytedance.ee.plugin.common.PluginManager;
import com.bytedance.ee.plugin.common.ttreader.ITTOfficePlugin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.AppEnvironment;
import com.ss.android.lark.ExcelReaderListener;
import com.ss.android.lark.Logger;
import com.ss.android.lark.PreviewFile;

import java.io.File;
import java.util.ArrayList;

public class TTRenderExcelView extends TTReaderBaseView {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until setBookSource is called. openFile dereferences it, so it must be set first.
     */
    public ReaderSource bookSource;

    /**
     * Inner, non-static adapter, so its holders can reach the enclosing view's readerWrapper and
     * resources. sheetNames and selectedPosition are set from outside, and the adapter does not
     * notify itself when they change.
     */
    public class HeaderAdapter extends RecyclerView.Adapter<TTRenderExcelView.HeaderAdapter.HeaderViewHolder> {
        public static ChangeQuickRedirect patchRedirect;
        public ArrayList<String> sheetNames;
        /**
         * Defaults to 0, so the first tab is drawn as selected before any tap.
         */
        public int selectedPosition;

        private class HeaderViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect patchRedirect;
            public TextView nameView;

            public HeaderViewHolder(View view) {
                super(view);
                this.nameView = view.findViewById(R.id.excel_header_itemName);
                view.setOnClickListener(clickedView -> {
                    if (!PatchProxy.proxy(new Object[]{clickedView}, this, patchRedirect, false, 10673).isSupported) {
                        // The adapter position is the tab's index in sheetNames and is used
                        // directly as the reader's sheet index. For example, tapping the third tab
                        // calls turnTo(2).
                        TTRenderExcelView.this.readerWrapper.turnTo(HeaderViewHolder.this.getAdapterPosition());
                        HeaderAdapter.this.setSelectedPosition(HeaderViewHolder.this.getAdapterPosition());
                        // Rebinds every tab rather than only the old and new selection, so both
                        // tabs get their colours updated.
                        HeaderAdapter.this.notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * Stores the list reference as given. The caller must trigger a data-set notification for
         * the strip to show it.
         */
        public void setSheetNames(ArrayList<String> sheetNames) {
            this.sheetNames = sheetNames;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public void onBindViewHolder(@NonNull HeaderViewHolder headerViewHolder, int position) {
            if (!PatchProxy.proxy(new Object[]{headerViewHolder, new Integer(position)}, this, patchRedirect, false, 10671).isSupported) {
                // sheetNames is non-null here, because getItemCount returns 0 while it is null and
                // so no rows are bound.
                headerViewHolder.nameView.setText(this.sheetNames.get(position));
                // The selected tab gets the b500 text colour and the n00 background, and every
                // other tab gets n900 and n100. Because both colours are set on every bind, a
                // recycled holder never keeps the wrong highlight.
                if (position == this.selectedPosition) {
                    headerViewHolder.nameView.setTextColor(TTRenderExcelView.this.getResources().getColor(R.color.space_kit_b500));
                    headerViewHolder.nameView.setBackgroundColor(TTRenderExcelView.this.getResources().getColor(R.color.space_kit_n00));
                    return;
                }
                headerViewHolder.nameView.setTextColor(TTRenderExcelView.this.getResources().getColor(R.color.space_kit_n900));
                headerViewHolder.nameView.setBackgroundColor(TTRenderExcelView.this.getResources().getColor(R.color.space_kit_n100));
            }
        }

        @Override
        @NonNull
        public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup, new Integer(viewType)}, this, patchRedirect, false, 10670);
            if (proxy.isSupported) {
                return (HeaderViewHolder) proxy.result;
            }
            return new HeaderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.drive_excel_tab_item, viewGroup, false));
        }

        @Override
        public int getItemCount() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10672);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // A null list counts as empty, so the strip shows no tabs until sheet names are set.
            if (this.sheetNames != null) {
                return this.sheetNames.size();
            }
            return 0;
        }
    }

    public final void initView(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 10664).isSupported) {
            LayoutInflater.from(context).inflate(R.layout.drive_ttreader_excel_view, this, true);
            RecyclerView recyclerView = findViewById(R.id.excel_header_recyclerview);
            // false keeps the normal, non-reversed order.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            HeaderAdapter headerAdapter = new HeaderAdapter();
            recyclerView.setAdapter(headerAdapter);
            readerWrapper = PluginManager.getPluginApi(ITTOfficePlugin.class).newTTReaderViewWrapper(AppEnvironment.getInstance().getContext());
            // The reader can fetch images through this callback, which returns a Bitmap, or null
            // on failure.
            readerWrapper.SetImageLoader(url -> loadImageBitmap(context, url));
            ((LinearLayout) findViewById(R.id.excel_content)).addView(readerWrapper.getTTReaderView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            readerWrapper.setListener(new ExcelReaderListener(this, headerAdapter));
        }
    }

    // Loads an image synchronously, bypassing Glide's memory and disk caches.
    static Bitmap loadImageBitmap(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, null, patchRedirect, true, 10666);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        try {
            // submit().get() blocks the calling thread until Glide finishes. With both caches
            // turned off, every call fetches and decodes the URL again.
            return Glide.with(context).asBitmap().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).submit().get();
        } catch (Exception e) {
            Logger.logException("TTRenderExcelView", "Glide load image error", e);
            // Any failure, including an interrupted wait, is logged and yields null.
            return null;
        }
    }

    @Override // com.bytedance.ee.bear.drive.business.common.mediaview.ttreader.TTReaderBaseView
    public void openFile(String password) {
        if (!PatchProxy.proxy(new Object[]{password}, this, patchRedirect, false, 10665).isSupported) {
            // The same open sequence as the CSV view: the local path becomes a file Uri and the
            // password is passed through unchanged.
            this.readerWrapper.openBook(Uri.fromFile(new File(this.bookSource.bookInfo.getLocalPath())), password, this.bookSource.bookInfo.getFormat());
            // Always opens on sheet 0, but the header's selectedPosition is not reset here.
            this.readerWrapper.turnTo(0);
        }
    }

    public TTRenderExcelView(Context context) {
        super(context);
        initView(context);
    }

    public TTRenderExcelView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public TTRenderExcelView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public static class ReaderSource {
        public PreviewFile bookInfo;

        public ReaderSource(PreviewFile previewFile) {
            this.bookInfo = previewFile;
        }
    }

    public void setBookSource(ReaderSource readerSource) {
        this.bookSource = readerSource;
    }
}
