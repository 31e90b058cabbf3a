/*
 * Answers the page's biz.util.selectImage call and inserts the picked images into the open
 * document. Attaching to the host takes the activity-scoped SelectImageViewModel and binds the JS
 * handler. Attaching to the UI container hands the view model a delegate built on this plugin, and
 * detaching releases the picker, clears the delegate and cancels any running insert. The handler
 * only records the callback and the maximum count, and doInsertImages later inserts the chosen
 * files and answers the page through a callback.
 */
package com.bytedance.ee.bear.document.toolbar.image;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bytedance.ee.bear.document.DocumentPlugin;
import com.bytedance.ee.bear.jsbridge.JSHandler;
import com.ss.android.lark.UIContainer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.ss.android.lark.PluginHost;
import com.ss.android.lark.DocImageInserter;
import com.ss.android.lark.SelectImageViewModel;
import com.ss.android.lark.SelectImageDelegate;
import com.ss.android.lark.SelectImageCallback;
import com.ss.android.lark.ImageItem;
import com.ss.android.lark.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SelectImageViewPlugin extends DocumentPlugin {

    public SelectImageCallback selectImgCallback;
    public SelectImageViewModel selectImageViewModel;
    public Disposable insertImgTask;


    @Override
    public void onAttachToHost(PluginHost pluginHost) {
        super.onAttachToHost(pluginHost);

        // Scoped to the activity, so it is shared with anything else that asks that activity for
        // the same view model.
        selectImageViewModel = new ViewModelProvider(getActivity()).get(SelectImageViewModel.class);

        bindJSHandler("biz.util.selectImage", new SelectImageJSHandler());
    }

    @Override
    public void onAttachToUIContainer(PluginHost pluginHost, UIContainer uiContainer) {
        super.onAttachToUIContainer(pluginHost, uiContainer);

        // The delegate wraps this plugin; detaching sets it back to null so the view model stops
        // calling into a detached plugin.
        selectImageViewModel.setDelegate(new SelectImageDelegate(this));
    }

    @Override
    public void onDetachFromUIContainer(PluginHost pluginHost, UIContainer uiContainer) {
        super.onDetachFromUIContainer(pluginHost, uiContainer);
        // The picker is released first, then the delegate is cleared and the pending insert
        // disposed, so its result cannot reach the callback afterwards.
        selectImageViewModel.releaseMediaPicker();
        selectImageViewModel.setDelegate(null);
        disposeInsertTask();
    }

    private class SelectImageJSHandler implements JSHandler<SelectImage> {

        @Override
        public void handle(SelectImage selectImage, com.ss.android.lark.JSCallback callback) {
            // Kept for the later picker result; a second call from the page replaces it.
            selectImgCallback = callback;
            selectImageViewModel.setMaxCount(selectImage.getMaxCount());
        }
    }

    /**
     * Only one insert runs at a time: starting a new one disposes the previous task, and its
     * result is then dropped.
     */
    public void doInsertImages(@NonNull List<ImageItem> images, @NonNull SelectImageCallback callback) {
        disposeInsertTask();
        insertImgTask = Observable.just(images)
                .flatMap(imageItems -> {
                    // LinkedHashMap keeps the picked order; two items with the same uuid and
                    // extension share a key, so the later file path wins.
                    Map<String, String> imgs = new LinkedHashMap<>();
                    for (ImageItem it : imageItems) {
                        imgs.put(encodeImgUrl(it), it.getImgFile());
                    }
                    // Runs on the io scheduler, and the page callback is invoked on the main
                    // thread.
                    return DocImageInserter.insert(getDocViewModel().getUrl(), imgs);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // The answer is built from the picked list, not from the inserter's event.
                    callback.onResult(buildJsonData(images));
                }, throwable -> {
                    Logger.error("SelectImageViewPlugin", "insertImages2JS", throwable);
                    // Like a failed upload, the page gets an answer without a code, with the error.
                    JSONObject ret = new JSONObject();
                    ret.put("message", throwable.getMessage());
                    callback.onResult(ret);
                });

    }

    private JSONObject buildJsonData(List<ImageItem> images) {
        JSONArray imgs = new JSONArray();
        for (ImageItem it : images) {
            JSONObject img = new JSONObject();
            img.put("uuid", it.getUuid());
            img.put("width", it.getWidth());
            img.put("height", it.getHeight());
            // Each thumb's src equals the key used for insertion, so the page can match thumbs to
            // inserted images.
            img.put("src", encodeImgUrl(it));
            imgs.add(img);
        }

        JSONObject ret = new JSONObject();
        ret.put("code", 0);
        ret.put("thumbs", imgs);
        return ret;
    }

    private void disposeInsertTask() {
        // Disposing a task that has already finished has no effect, which is why the field is not
        // cleared here.
        if (insertImgTask != null) {
            insertImgTask.dispose();
        }
    }

    /**
     * Example: uuid "a1" and file "/tmp/p.jpg" give the fixed prefix followed by "a1.jpg". The
     * path needs a "."; without one lastIndexOf returns -1 and substring throws.
     */
    private String encodeImgUrl(ImageItem imageItem) {
        String imgPath = imageItem.getImgFile();
        return "docsource://com.bytedance.net/file/f/" + imageItem.getUuid() + imgPath.substring(imgPath.lastIndexOf("."));
    }
}
