/*
 * Defines the Binder contract for the result of deleting a space. asInterface returns the local
 * Stub for an in-process binder and otherwise wraps the binder in a Proxy, which exposes only that
 * binder. onTransact accepts two result codes behind an interface-token check: code 1 carries
 * nothing beyond the token, and code 2 carries a long and then a string.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISpaceDeletionResultCallback extends IInterface {
    abstract class Stub extends Binder implements ISpaceDeletionResultCallback {
        public Stub() {
            // Attaching the descriptor is what lets asInterface return this object itself instead
            // of a Proxy.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISpaceDeletionResultCallback");
        }

        public static ISpaceDeletionResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceDeletionResultCallback");
            // A missing or mismatched local interface means the caller holds a remote binder, so
            // it is wrapped.
            if (iin == null || !(iin instanceof ISpaceDeletionResultCallback)) {
                return new Proxy(obj);
            }
            return (ISpaceDeletionResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // Code 1 has no payload beyond the token, so nothing else is read from the parcel.
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceDeletionResultCallback");
                throw null;
            } else if (code != 2) {
                // Unrecognised codes fall back to Binder, except this one, which replies with the
                // descriptor.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISpaceDeletionResultCallback");
                return true;
            } else {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceDeletionResultCallback");
                // The long comes first on the wire and the string second, so they are read in that
                // order.
                data.readLong();
                data.readString();
                throw null;
            }
        }

        public static class Proxy implements ISpaceDeletionResultCallback {
            public final IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
