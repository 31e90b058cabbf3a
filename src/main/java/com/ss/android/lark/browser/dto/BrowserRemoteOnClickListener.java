/*
 * Defines a one-method binder interface, in the usual AIDL layout, that delivers a menu click and
 * its Bundle payload across processes. The receiving side subclasses Stub, whose onTransact
 * unpacks the parcel and calls onClick. The sending side gets an instance through asInterface,
 * which returns the local object when the binder is in the same process and otherwise wraps it in
 * Proxy, which marshals the call with transact. Both sides must agree on DESCRIPTOR and
 * TRANSACTION_onClick, and setDefaultImpl installs a fallback that Proxy uses when the remote does
 * not handle the call.
 */
package com.ss.android.lark.browser.dto;

import android.os.Bundle;
import android.os.RemoteException;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public interface BrowserRemoteOnClickListener extends android.os.IInterface {
    /**
     * 远程服务回调等接口
     *
     */
    public static abstract class Stub extends android.os.Binder implements com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener {

        /**
         * Interface token that Proxy writes and onTransact checks with enforceInterface; both
         * processes must use the same string or the call is rejected.
         */
        private static final java.lang.String DESCRIPTOR = "com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener";

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // find it, so same-process callers bypass Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener interface,
         * generating a proxy if needed.
         */
        public static com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener asInterface(android.os.IBinder obj) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 38784);
            if (patchProxyResult.isSupported) {
                return (com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener) patchProxyResult.result;
            }
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns non-null only for a local Stub; a remote binder gets
            // wrapped in a new Proxy on each call.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener))) {
                return ((com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener) iin);
            }
            return new com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 38785);
            if (patchProxyResult.isSupported) {
                return (Boolean) patchProxyResult.result;
            }
            switch (code) {
                // INTERFACE_TRANSACTION is the framework's descriptor query, answered with
                // DESCRIPTOR.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onClick: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0;
                    // The leading int is the presence flag Proxy writes: 1 means a Bundle follows
                    // and 0 means config was null, so a null argument survives the round trip.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onClick(_arg0);
                    // Writing the no-exception status is what lets Proxy's readException return
                    // normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener {
            public static ChangeQuickRedirect changeQuickRedirect;

            public android.os.IBinder mRemote;

            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 点击事件
             *
             * @param config 回调事件的相关信息
             */
            @Override
            public void onClick(android.os.Bundle config) throws android.os.RemoteException {
                if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 38786).isSupported) {
                    return;
                }
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((config != null)) {
                        _data.writeInt(1);
                        config.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking two-way call. A false return means the remote
                    // did not handle the code, and only then does the default implementation, if
                    // one is installed, receive the click instead.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onClick, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().onClick(config);
                        return;
                    }
                    // Rethrows any exception the remote side recorded in the reply.
                    _reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener sDefaultImpl;
        }

        static final int TRANSACTION_onClick = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener impl) {
            // Only the first non-null implementation is accepted; later calls, or a null argument,
            // return false and leave it unchanged.
            if (Stub.Proxy.sDefaultImpl == null && impl != null) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.ss.android.lark.browser.dto.BrowserRemoteOnClickListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }
    }

    public void onClick(android.os.Bundle config) throws android.os.RemoteException;

    class Default implements BrowserRemoteOnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void onClick(Bundle config) throws RemoteException {

        }
    }
}
