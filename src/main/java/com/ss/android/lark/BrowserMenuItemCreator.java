/*
 * Rebuilds BrowserMenuItem objects by passing the Parcel to the item's own Parcel constructor, and
 * makes arrays of the requested size.
 */
package com.ss.android.lark;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.lark.browser.dto.BrowserMenuItem;

public class BrowserMenuItemCreator implements Parcelable.Creator<BrowserMenuItem> {
    @Override
    public BrowserMenuItem createFromParcel(Parcel parcel) {
        return new BrowserMenuItem(parcel);
    }

    @Override
    public BrowserMenuItem[] newArray(int size) {
        return new BrowserMenuItem[size];
    }
}
