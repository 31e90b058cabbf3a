/*
 * Parcelable creator for ProxyItem: it rebuilds an item through ProxyItem's Parcel constructor and
 * makes empty arrays of the requested size.
 */
package com.ss.android.lark;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ee.bear.drive.business.more.ProxyItem;

public class ProxyItemCreator implements Parcelable.Creator<ProxyItem> {
    @Override
    public ProxyItem createFromParcel(Parcel parcel) {
        return new ProxyItem(parcel);
    }

    @Override
    public ProxyItem[] newArray(int size) {
        return new ProxyItem[size];
    }
}
