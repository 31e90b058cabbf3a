/*
 * Describes one entry of the web browser menu and carries it across processes as a Parcelable. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: int type,
 * string title, byte flag, then strong binder. The binder is turned back into a
 * BrowserRemoteOnClickListener so a click can travel back to the side that created the item.
 * getIconResId maps the numeric type to a drawable, and getClickListener lazily wraps the item in
 * a BrowserMenuItemClickAdapter.
 */
package com.ss.android.lark.browser.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.ee.feishu.docs.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.lark.BrowserMenuItemClickAdapter;
import com.ss.android.lark.BrowserMenuItemCreator;
import com.ss.android.lark.OnBrowserMenuClickListener;

/**
 * @Description: 网页浏览器菜单每一条item
 */
public class BrowserMenuItem implements Parcelable {

    public static final Creator<BrowserMenuItem> CREATOR = new BrowserMenuItemCreator();
    public int type;
    public String title;
    public boolean enabled;
    public BrowserRemoteOnClickListener remoteListener;
    public OnBrowserMenuClickListener clickListener;

    public static ChangeQuickRedirect changeQuickRedirect;

    public BrowserMenuItem(Parcel in) {
        type = in.readInt();
        title = in.readString();
        // enabled travels as one byte, and any nonzero value reads as true, matching the 1 or 0
        // written by writeToParcel.
        enabled = in.readByte() != 0;
        remoteListener = BrowserRemoteOnClickListener.Stub.asInterface(in.readStrongBinder());
    }

    public int getIconResId() {
        switch (type) {
            case 1:
                return R.drawable.browser_menu_ic_refresh;
            case 2:
                return R.drawable.browser_menu_ic_copy_link;
            case 3:
                return R.drawable.browser_menu_ic_open_in_browser;
            case 4:
                return R.drawable.browser_menu_ic_share;
            case 5:
                return R.drawable.browser_menu_ic_enter_bot;
            case 6:
                return R.drawable.browser_menu_ic_about_bot;
        }
        // Any type outside 1 to 6 falls through to 0, so no icon id is given; for example type 4
        // returns the share drawable while type 7 returns 0.
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public OnBrowserMenuClickListener getClickListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 38779);
        if(proxy.isSupported){
            return (OnBrowserMenuClickListener)proxy.result;
        }
        // Created once and cached in the field, so later calls return the same adapter.
        if (clickListener == null) {
            clickListener = new BrowserMenuItemClickAdapter(this);
        }
        return clickListener;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if(PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 38780).isSupported){
            return;
        }
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeByte((byte) (enabled ? 1 : 0));
        // remoteListener must be non-null here, because asBinder is called on it directly.
        dest.writeStrongBinder(this.remoteListener.asBinder());
    }
}
