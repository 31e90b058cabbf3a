/*
 * Defines a binder interface with a single argument-less call, initService, in the same AIDL
 * layout as the menu-click listener. A service process subclasses Stub, whose onTransact checks
 * the interface token and then invokes initService. A client turns the IBinder it receives into
 * this interface with asInterface and gets either the local Stub itself or a Proxy that sends the
 * call with transact and waits for the reply. A fallback set through setDefaultImpl runs in place
 * of the remote call when transact reports the code unhandled, and Default does nothing.
 */
package com.ss.android.lark.browser.impl.service;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public interface IRemoteDependencyConnector extends android.os.IInterface {
    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements IRemoteDependencyConnector {
        /**
         * Must match on both sides, because Proxy writes it as the interface token and onTransact
         * enforces it before running initService.
         */
        private static final java.lang.String DESCRIPTOR = "com.ss.android.lark.browser.impl.service.IRemoteDependencyConnector";

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // attachInterface makes queryLocalInterface return this Stub, which is how asInterface
            // avoids IPC inside one process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IRemoteDependencyConnector interface,
         * generating a proxy if needed.
         */
        public static IRemoteDependencyConnector asInterface(android.os.IBinder obj) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{obj}, null, changeQuickRedirect, true, 39124);
            if (patchProxyResult.isSupported) {
                return (IRemoteDependencyConnector) patchProxyResult.result;
            }
            // With no binder there is no interface, so null is returned instead of a Proxy.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // Any other binder, including one from another process, is wrapped in a fresh Proxy.
            if (((iin != null) && (iin instanceof IRemoteDependencyConnector))) {
                return ((IRemoteDependencyConnector) iin);
            }
            return new IRemoteDependencyConnector.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(code), data, reply, new Integer(flags)}, this, changeQuickRedirect, false, 39125);
            if (patchProxyResult.isSupported) {
                return (Boolean) patchProxyResult.result;
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_initService: {
                    // The request carries only the interface token, so nothing else is read from
                    // data before the call.
                    data.enforceInterface(DESCRIPTOR);
                    this.initService();
                    // The reply holds just the no-exception status that Proxy's readException
                    // expects.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements IRemoteDependencyConnector {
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

            @Override
            public void initService() throws android.os.RemoteException {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39126).isSupported) {
                    return;
                }
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A blocking call with flags 0. If the remote returns false for this code and
                    // a default implementation is set, initService runs locally instead and the
                    // reply is not read.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_initService, _data, _reply, 0);
                    if (!_status && getDefaultImpl() != null) {
                        getDefaultImpl().initService();
                        return;
                    }
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even if the
                    // transaction throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public static IRemoteDependencyConnector sDefaultImpl;
        }

        /**
         * The only transaction code of this interface, the first user code; caller and Stub must
         * use the same value.
         */
        static final int TRANSACTION_initService = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

        public static boolean setDefaultImpl(IRemoteDependencyConnector impl) {
            // The first non-null implementation wins, and later calls return false.
            if (IRemoteDependencyConnector.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IRemoteDependencyConnector.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IRemoteDependencyConnector getDefaultImpl() {
            return IRemoteDependencyConnector.Stub.Proxy.sDefaultImpl;
        }
    }

    public void initService() throws android.os.RemoteException;

    class Default implements IRemoteDependencyConnector {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }

        @Override
        public void initService() throws android.os.RemoteException {
        }
    }
}
