/*
 * Defines the Binder contract for a shared-item update callback with four result codes. The Stub
 * is the receiving side, and the Proxy only wraps a remote binder. asInterface returns the local
 * Stub for a binder in the same process and a Proxy otherwise. onTransact checks the interface
 * token for each known code and then reads that code's arguments: codes 1 to 3 share one layout,
 * and code 4 has its own.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemUpdateResultCallback extends IInterface {
    abstract class Stub extends Binder implements ISharedItemUpdateResultCallback {
        public Stub() {
            // Attaching the descriptor here is what lets queryLocalInterface in asInterface find
            // this object without going through a Proxy.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
        }

        public static ISharedItemUpdateResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
            // The instanceof check guards against a local object registered under this descriptor
            // that does not implement this interface; in that case, and when no local object
            // exists, the raw binder is wrapped.
            if (iin == null || !(iin instanceof ISharedItemUpdateResultCallback)) {
                return new Proxy(obj);
            }
            return (ISharedItemUpdateResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes 1, 2 and 3 use the same wire layout: the interface token, an int presence
            // flag, and a Bundle only when the flag is nonzero.
            if (code == 1) {
                // The token check runs before any read, so a parcel written for another interface
                // is refused before its contents are parsed.
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
                if (data.readInt() != 0) {
                    Bundle items = Bundle.CREATOR.createFromParcel(data);
                    throw null;
                }
                throw null;
            } else if (code == 2) {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
                if (data.readInt() != 0) {
                    Bundle items2 = Bundle.CREATOR.createFromParcel(data);
                    throw null;
                }
                throw null;
            } else if (code == 3) {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
                if (data.readInt() != 0) {
                    Bundle items3 = Bundle.CREATOR.createFromParcel(data);
                    throw null;
                }
                throw null;
            } else if (code != 4) {
                // Unknown codes fall through to Binder's default handling, while this code is
                // answered with the descriptor string.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
                return true;
            } else {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemUpdateResultCallback");
                // Code 4 is laid out as a long then a string, the same order used by the failure
                // path of the other callbacks in this package.
                data.readLong();
                data.readString();
                throw null;
            }
        }

        public static class Proxy implements ISharedItemUpdateResultCallback {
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
