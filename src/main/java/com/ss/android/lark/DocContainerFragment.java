/*
 * Builds the document screen in code: a FrameLayout holding a LarkWebView that loads the url from
 * the arguments. A JsBridge on that web view answers the page's image-upload call. A PluginHost
 * ties the fragment, bridge and root container together. It attaches the image-selection plugin at
 * creation, attaches the UI container on each resume and detaches all plugins when the view is
 * destroyed. Picked images return through onActivityResult to the activity-scoped
 * SelectImageViewModel.
 */
package com.ss.android.lark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ee.bear.contract.ConnectionService;
import com.bytedance.ee.bear.contract.NetService;
import com.bytedance.ee.bear.document.offline.file.UploadImageHandler;
import com.bytedance.ee.bear.document.toolbar.image.SelectImageViewPlugin;
import com.bytedance.ee.larkwebview.base.LarkWebView;

import java.io.IOException;

/**
 * The document screen: the document's web view, its JS bridge and the document plugins.
 */
public class DocContainerFragment extends Fragment {
    public static final String UPLOAD_IMAGE = "biz.util.uploadImage";
    public LarkWebView webView;
    private PluginHost pluginHost;

    /**
     * Arguments must be set here, because getUrl reads them with requireArguments, which throws
     * without them.
     */
    public static DocContainerFragment newInstance(String type, String url, Bundle extras) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("url", url);
        args.putBundle("extras", extras);
        DocContainerFragment fragment = new DocContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getUrl() {
        return requireArguments().getString("url");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        webView = new LarkWebView(requireContext());
        root.addView(webView);
        // Scoped to this fragment, so each document screen keeps its own url.
        new ViewModelProvider(this).get(DocViewModel.class).setUrl(getUrl());
        JsBridge jsBridge = new JsBridge(webView);
        jsBridge.bind(UPLOAD_IMAGE, new UploadImageHandler(requireContext(), ServiceContext.getService(AnalyticService.class),
                ServiceContext.getService(NetService.class), ServiceContext.getService(DomainService.class),
                ServiceContext.getService(ConnectionService.class)));
        pluginHost = new PluginHost(this, jsBridge, new UIContainer(root));
        // Attached before loadUrl, so the plugin is registered before the page starts loading.
        pluginHost.attach(new SelectImageViewPlugin());
        webView.loadUrl(getUrl());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        pluginHost.attachUIContainer();
    }

    @Override
    public void onDestroyView() {
        // Plugins are detached first, while the web view and root still exist.
        pluginHost.detachAll();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the image selector's request code is handled; a cancel or
        // any other request is ignored.
        if (requestCode == SelectImageDelegate.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                // Taken from the activity rather than this fragment, so everything sharing the
                // activity sees the picks; an unreadable image is only logged.
                new ViewModelProvider(requireActivity()).get(SelectImageViewModel.class).onPickerResult(requireContext(), data);
            } catch (IOException e) {
                Logger.logException("DocContainerFragment", "picked images unreadable", e);
            }
        }
    }
}
