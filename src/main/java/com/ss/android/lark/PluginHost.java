package com.ss.android.lark;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bytedance.ee.bear.document.DocumentPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The document's plugin host: attaches the document plugins to the document's JS bridge and UI,
 * and detaches them.
 */
public class PluginHost {
    private final Fragment fragment;
    private final JsBridge jsBridge;
    private final UIContainer uiContainer;
    private final List<DocumentPlugin> plugins = new ArrayList<>();

    public PluginHost(Fragment fragment, JsBridge jsBridge, UIContainer uiContainer) {
        this.fragment = fragment;
        this.jsBridge = jsBridge;
        this.uiContainer = uiContainer;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    public DocViewModel getDocViewModel() {
        return new ViewModelProvider(fragment).get(DocViewModel.class);
    }

    public void attach(DocumentPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachToHost(this);
        plugin.onAttachToUIContainer(this, uiContainer);
    }

    public void detachAll() {
        for (DocumentPlugin plugin : plugins) {
            plugin.onDetachFromUIContainer(this, uiContainer);
        }
        plugins.clear();
    }
}
