/*
 * Receiving side of the menu-click binder: a BrowserRemoteOnClickListener.Stub that takes onClick
 * calls arriving over IPC and passes the Bundle to a local OnBrowserMenuClickListener, kept
 * together with the menu item it was built for.
 */
package com.ss.android.lark.browser.dto;

import android.os.Bundle;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.lark.OnBrowserMenuClickListener;

/**
 * @Description: 网页浏览器菜单每一条item点击远程事件监听
 */
public class BrowserMenuItemRemoteListener extends BrowserRemoteOnClickListener.Stub {

    public final BrowserMenuItem menuItem;
    public final OnBrowserMenuClickListener onClickListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    public BrowserMenuItemRemoteListener(BrowserMenuItem menuItem, OnBrowserMenuClickListener onClickListener) {
        this.menuItem = menuItem;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(Bundle config) throws RemoteException {
        if(PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 38782).isSupported){
            return;
        }
        // With no listener the click is dropped silently.
        if (onClickListener != null) {
            onClickListener.onClick(config);
        }
    }
}
