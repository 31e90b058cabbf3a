package com.ss.android.lark;

import android.os.Bundle;
import android.os.RemoteException;

import com.ss.android.lark.browser.dto.BrowserMenuItem;

/**
 * A menu item's click goes to the item's remote listener, in the process that made the item.
 */
public class BrowserMenuItemClickAdapter implements OnBrowserMenuClickListener {
    private final BrowserMenuItem item;

    public BrowserMenuItemClickAdapter(BrowserMenuItem item) {
        this.item = item;
    }

    @Override
    public void onClick(Bundle config) {
        try {
            item.remoteListener.onClick(config);
        } catch (RemoteException e) {
            // A failed remote call is logged and swallowed, so the click has no effect.
            Logger.logException("BrowserMenuItem", "remote click failed", e);
        }
    }
}
