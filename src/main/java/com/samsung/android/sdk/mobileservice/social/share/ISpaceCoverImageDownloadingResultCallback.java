/*
 * Defines the Binder contract for the result of downloading a space cover image. The Stub handles
 * incoming transactions, and the Proxy wraps a binder from another process. asInterface returns
 * the local Stub when the binder is in-process and a Proxy otherwise. onTransact recognises two
 * result codes, each guarded by the interface token: code 1 carries an optional Bundle, and code 2
 * carries a long and a string.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISpaceCoverImageDownloadingResultCallback extends IInterface {
    abstract class Stub extends Binder implements ISpaceCoverImageDownloadingResultCallback {
        public Stub() {
            // Registers the descriptor on this binder so that same-process lookups return the Stub
            // directly.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback");
        }

        public static ISpaceCoverImageDownloadingResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback");
            // When there is no matching local object, every call has to cross the binder, so a
            // Proxy is built around it.
            if (iin == null || !(iin instanceof ISpaceCoverImageDownloadingResultCallback)) {
                return new Proxy(obj);
            }
            return (ISpaceCoverImageDownloadingResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                // The token must be read first because the sender writes it at the head of the
                // parcel; a mismatch is rejected here.
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback");
                // The int is a presence flag, and the Bundle is parsed only when it is nonzero, so
                // a zero flag leaves no Bundle bytes to consume.
                if (data.readInt() != 0) {
                    Bundle items = Bundle.CREATOR.createFromParcel(data);
                    throw null;
                }
                throw null;
            } else if (code != 2) {
                // Codes other than 1 and 2 go to Binder, except this one, which gets the
                // descriptor string as its reply.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback");
                return true;
            } else {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceCoverImageDownloadingResultCallback");
                // The long must be read before the string because that is the order in which they
                // were written to the parcel.
                data.readLong();
                data.readString();
                throw null;
            }
        }

        public static class Proxy implements ISpaceCoverImageDownloadingResultCallback {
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
