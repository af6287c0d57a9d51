/*
 * Defines the Binder contract for a shared-item result callback: the Stub receives transactions
 * from another process, and the Proxy wraps a remote binder. asInterface picks between them,
 * returning the local Stub when the binder lives in this process and a Proxy otherwise. onTransact
 * dispatches on the transaction code. Each result code first checks the interface token, then
 * reads its arguments in the order the sender wrote them. The Proxy only exposes its binder and
 * sends nothing itself.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISharedItemResultCallback extends IInterface {
    abstract class Stub extends Binder implements ISharedItemResultCallback {
        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface returns this
            // Stub to callers in the same process.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback");
        }

        public static ISharedItemResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback");
            // A null or foreign local interface means the binder is remote or speaks another
            // contract, so calls are routed through a Proxy over the raw binder.
            if (iin == null || !(iin instanceof ISharedItemResultCallback)) {
                return new Proxy(obj);
            }
            return (ISharedItemResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // enforceInterface rejects a parcel whose leading token is not this descriptor, so
                // a caller bound to another interface cannot reach this branch.
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback");
                // Code 1 carries an optional Bundle: a nonzero int flag means one follows, and
                // zero means none was sent.
                if (data.readInt() != 0) {
                    Bundle items = Bundle.CREATOR.createFromParcel(data);
                    throw null;
                }
                throw null;
            } else if (code != 2) {
                // Any code other than 1 and 2 goes to Binder, except this one, for which the stub
                // answers with its descriptor string.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback");
                return true;
            } else {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISharedItemResultCallback");
                // Code 2 carries a long followed by a string, and reading them in any other order
                // would misparse the parcel.
                data.readLong();
                data.readString();
                throw null;
            }
        }

        public static class Proxy implements ISharedItemResultCallback {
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
