/*
 * Carries the result of a single space operation between processes. The Proxy marshals onSuccess
 * or onFailure into a synchronous transaction. The Stub checks the interface token, reads the
 * payload for the code, calls the matching method, and writes an empty exception header. Code 1
 * carries an int presence flag that may be followed by a Bundle, and code 2 carries a long error
 * code followed by the message string. The Proxy's writes and the Stub's reads must stay in
 * matching order.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISpaceResultCallback extends IInterface {
    /**
     * The Java signature takes the message first, but the wire carries the code first; both sides
     * handle the swap.
     */
    void onFailure(String errorMessage, long errorCode);

    void onSuccess();

    abstract class Stub extends Binder implements ISpaceResultCallback {
        public Stub() {
            // Attaching the descriptor lets same-process callers of asInterface get this Stub
            // directly.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback");
        }

        public static ISpaceResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback");
            // A null or non-matching local interface leads to a Proxy, so every call then goes
            // through the binder.
            if (iin == null || !(iin instanceof ISpaceResultCallback)) {
                return new Proxy(obj);
            }
            return (ISpaceResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback");
                // A nonzero flag means a Bundle follows and must be parsed to reach the end of the
                // payload. The Proxy writes 0, so no Bundle is read.
                if (data.readInt() != 0) {
                    Bundle items = Bundle.CREATOR.createFromParcel(data);
                }
                onSuccess();
                // An empty exception header lets the Proxy's readException complete without
                // throwing.
                reply.writeNoException();
                return true;
            } else if (code != 2) {
                // Codes other than 1 and 2 are passed to Binder, except this one, which replies
                // with the descriptor.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback");
                return true;
            } else {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback");
                // The long is read into a local first so that it is taken from the parcel before
                // the string.
                long errorCode = data.readLong();
                onFailure(data.readString(), errorCode);
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy implements ISpaceResultCallback {
            public final IBinder binder;

            public Proxy(IBinder binder) {
                this.binder = binder;
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                return this.binder;
            }

            /**
             * Sends transaction 1 with no items; the remote Stub then calls its onSuccess.
             */
            @Override
            public void onSuccess() {
                transact(1, null, 0L);
            }

            /**
             * Sends transaction 2 in the wire order the Stub reads: the code, then the message.
             */
            @Override
            public void onFailure(String errorMessage, long errorCode) {
                transact(2, errorMessage, errorCode);
            }

            /**
             * One marshalling path for both results: code 1 writes a presence flag, and any other
             * code writes the error code and then the message.
             */
            private void transact(int code, String errorMessage, long errorCode) {
                Parcel data = Parcel.obtain();
                // Pooled parcels are always recycled in finally, including when the remote call
                // fails.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.social.share.ISpaceResultCallback");
                    if (code == 1) {
                        // Writing 0 as the flag means no Bundle: the Stub reads 0, skips parsing,
                        // and calls onSuccess.
                        data.writeInt(0);
                    } else {
                        data.writeLong(errorCode);
                        data.writeString(errorMessage);
                    }
                    // With flag 0 the call is synchronous and blocks until the remote Stub has
                    // finished onTransact.
                    this.binder.transact(code, data, reply, 0);
                    // Rethrows in this thread any exception the Stub recorded in the reply header.
                    reply.readException();
                } catch (RemoteException e) {
                    // The remote side is gone: the result has nowhere to go.
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
