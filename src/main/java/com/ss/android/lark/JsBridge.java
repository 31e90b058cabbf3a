/*
 * Registers itself on the web view as DocsBridge and keeps handlers by name. Each call from the
 * page is posted to the main thread and looked up by name. Its JSON params are parsed into the
 * type argument that the handler class gives JSHandler. The handler's result returns through
 * window.DocsBridge.onResult with the callback id.
 */
package com.ss.android.lark;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.bytedance.ee.bear.jsbridge.JSHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The document's JS bridge: the page calls a handler by name with JSON parameters, which are
 * parsed into the handler's model; the handler's result goes back to the page's callback.
 */
public class JsBridge {
    public static final String NAME = "DocsBridge";
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, JSHandler<?>> handlers = new ConcurrentHashMap<>();

    public JsBridge(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, NAME);
    }

    public void bind(String name, JSHandler<?> handler) {
        handlers.put(name, handler);
    }

    /** Called by the page; the handler runs on the main thread. */
    @JavascriptInterface
    public void call(String name, String params, String callbackId) {
        mainHandler.post(() -> dispatch(name, params, callbackId));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dispatch(String name, String params, String callbackId) {
        JSHandler handler = handlers.get(name);
        // An unknown name is logged and dropped, so the page's callback is never answered.
        if (handler == null) {
            Logger.error("JsBridge", "no handler for " + name);
            return;
        }
        Type model = modelType(handler.getClass());
        // When modelType finds no type argument it returns String, and the raw params text is
        // passed as is.
        Object data = model == String.class ? params : JSON.parseObject(params, model);
        // evaluateJavascript must run on the main thread. Both values are JSON-encoded, e.g. id 7
        // and result {"ok":true} give window.DocsBridge.onResult("7",{"ok":true}).
        handler.handle(data, (JSCallback) result -> mainHandler.post(() -> webView.evaluateJavascript(
                "window." + NAME + ".onResult(" + JSON.toJSONString(callbackId) + "," + JSON.toJSONString(result) + ")", null)));
    }

    private static Type modelType(Class<?> handlerClass) {
        // Walks up the superclasses, checking only the interfaces each class declares directly.
        // For example, class H implements JSHandler<Model> gives Model. JSHandler reached through
        // another interface falls back to String.
        for (Class<?> c = handlerClass; c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == JSHandler.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return String.class;
    }
}
