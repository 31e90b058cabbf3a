package com.bytedance.ee.bear.document;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.ee.bear.jsbridge.JSHandler;
import com.ss.android.lark.DocViewModel;
import com.ss.android.lark.PluginHost;
import com.ss.android.lark.UIContainer;

/**
 * A plugin of the document screen: attached to the document's host, it binds its JS handlers and
 * works with the document's UI while that is attached.
 */
public abstract class DocumentPlugin {
    private PluginHost pluginHost;

    /**
     * Must run before the getters below. Until then the host is null and getActivity,
     * getDocViewModel and bindJSHandler throw NullPointerException.
     */
    public void onAttachToHost(PluginHost pluginHost) {
        this.pluginHost = pluginHost;
    }

    public void onAttachToUIContainer(PluginHost pluginHost, UIContainer uiContainer) {
    }

    public void onDetachFromUIContainer(PluginHost pluginHost, UIContainer uiContainer) {
    }

    public PluginHost getPluginHost() {
        return pluginHost;
    }

    /**
     * requireActivity throws IllegalStateException while the host fragment is not attached to an
     * activity.
     */
    public FragmentActivity getActivity() {
        return pluginHost.getFragment().requireActivity();
    }

    public DocViewModel getDocViewModel() {
        return pluginHost.getDocViewModel();
    }

    public void bindJSHandler(String name, JSHandler<?> handler) {
        pluginHost.getJsBridge().bind(name, handler);
    }
}
