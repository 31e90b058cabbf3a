/*
 * Tests BrowserMenuItem's Parcelable form and how its click listener crosses a Binder. read writes
 * the fields in the order CREATOR reads them. The test checks the icon chosen for each type and a
 * round trip through writeToParcel. It also checks a click delivered to an in-process listener and
 * a click forwarded through a relay Binder.
 */
package com.ss.android.lark.browser.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.ee.feishu.docs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserMenuItemTest {
    /**
     * The layout assumed is: an int type, a string title, a byte enabled flag where 1 means true,
     * and a strong binder for the listener. setDataPosition(0) rewinds the parcel so CREATOR reads
     * from the start.
     */
    private static BrowserMenuItem read(int type, String title, IBinder listener) {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(type);
        parcel.writeString(title);
        parcel.writeByte((byte) 1);
        parcel.writeStrongBinder(listener);
        parcel.setDataPosition(0);
        return BrowserMenuItem.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void itemFromParcelMapsItsIconAndForwardsClicksToTheRemoteListener() {
        List<Bundle> clicks = new ArrayList<>();
        BrowserMenuItemRemoteListener remote = new BrowserMenuItemRemoteListener(null, clicks::add);
        BrowserMenuItem item = read(3, "Open in browser", remote);
        // Type 3 maps to the open-in-browser drawable. A type with no mapping, such as 9, gives 0.
        assertEquals(R.drawable.browser_menu_ic_open_in_browser, item.getIconResId());
        assertEquals(0, read(9, "none", remote).getIconResId());

        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BrowserMenuItem copy = BrowserMenuItem.CREATOR.createFromParcel(parcel);
        assertEquals("Open in browser", copy.getTitle());
        // enabled comes from the byte 1 that read wrote, and it survived writeToParcel and a
        // second read.
        assertTrue(copy.enabled);

        Bundle config = new Bundle();
        config.putString("url", "https://docs.local/page");
        item.getClickListener().onClick(config);
        // assertSame shows that the Bundle passed to onClick reaches the listener as the same
        // object, so no marshalling happened on this path.
        assertSame(config, clicks.get(0));

        // relay is a plain Binder that only forwards transactions. Reading it back therefore
        // yields a proxy rather than the Stub, and the click is marshalled. The test can then
        // check only the url value, not object identity.
        IBinder relay = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return remote.transact(code, data, reply, flags);
            }
        };
        BrowserMenuItem viaProxy = read(1, "Refresh", relay);
        assertFalse(viaProxy.remoteListener instanceof BrowserRemoteOnClickListener.Stub);
        viaProxy.getClickListener().onClick(config);
        assertEquals("https://docs.local/page", clicks.get(1).getString("url"));
    }
}
