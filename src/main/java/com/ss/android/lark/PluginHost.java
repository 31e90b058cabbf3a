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
    /**
     * Kept in attach order, and the UI attach and detach walk them in that order.
     */
    private final List<DocumentPlugin> plugins = new ArrayList<>();
    /**
     * Makes the UI attach run at most once until detachAll clears it.
     */
    private boolean uiAttached;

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
        // Scoped to the fragment, so every call returns the same DocViewModel while the fragment
        // lives.
        return new ViewModelProvider(fragment).get(DocViewModel.class);
    }

    /**
     * A plugin attached after attachUIContainer gets no UI attach of its own, so attach all
     * plugins first.
     */
    public void attach(DocumentPlugin plugin) {
        plugins.add(plugin);
        plugin.onAttachToHost(this);
    }

    /**
     * Attaches the UI container once the page is resumed: a page that replaces another resumes
     * after the old page's view is destroyed, so the old page's detach cannot undo this attach.
     */
    public void attachUIContainer() {
        if (!uiAttached) {
            uiAttached = true;
            for (DocumentPlugin plugin : plugins) {
                plugin.onAttachToUIContainer(this, uiContainer);
            }
        }
    }

    public void detachAll() {
        // A page that never resumed never attached, so its detach leaves the shown page's UI alone.
        if (uiAttached) {
            uiAttached = false;
            for (DocumentPlugin plugin : plugins) {
                plugin.onDetachFromUIContainer(this, uiContainer);
            }
        }
        // Plugins are dropped whether or not the UI was attached, so a later attachUIContainer
        // reaches none of them.
        plugins.clear();
    }
}
