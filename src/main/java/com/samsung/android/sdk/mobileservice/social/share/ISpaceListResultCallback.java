/*
 * Carries the result of a space-list request between processes. A Proxy in the sending process
 * packs the result into a parcel and sends it synchronously. The Stub in the receiving process
 * checks the interface token and turns code 1 into onSuccess and code 2 into onFailure. It then
 * writes an empty exception header so that the sender's readException returns normally. Both sides
 * must agree on the layout per code: for code 1, a typed Bundle list; for code 2, a long followed
 * by a string.
 */
package com.samsung.android.sdk.mobileservice.social.share;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISpaceListResultCallback extends IInterface {
    /**
     * The parameter order here is message then code, while on the wire the code comes first; the
     * Stub and the Proxy each convert between the two orders.
     */
    void onFailure(String errorMessage, long errorCode);

    void onSuccess();

    abstract class Stub extends Binder implements ISpaceListResultCallback {
        public Stub() {
            // Registers the descriptor so that asInterface can hand back this Stub without a Proxy
            // when the binder is in the same process.
            attachInterface(this, "com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback");
        }

        public static ISpaceListResultCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback");
            // When there is no matching local object, results have to be marshalled, so the binder
            // is wrapped in a Proxy.
            if (iin == null || !(iin instanceof ISpaceListResultCallback)) {
                return new Proxy(obj);
            }
            return (ISpaceListResultCallback) iin;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback");
                // The list has to be consumed to follow the wire layout. A null list, as sent by
                // the Proxy, arrives as a -1 count and yields null.
                data.createTypedArrayList(Bundle.CREATOR);
                onSuccess();
                // An empty exception header lets the sender's readException return normally.
                reply.writeNoException();
                return true;
            } else if (code != 2) {
                // Codes other than 1 and 2 are passed to Binder, except this one, which is
                // answered with the descriptor string.
                if (code != 1598968902) {
                    return super.onTransact(code, data, reply, flags);
                }
                reply.writeString("com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback");
                return true;
            } else {
                data.enforceInterface("com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback");
                // The long is read into a local first: Java evaluates arguments left to right, so
                // reading inside the call would take the string before the long.
                long errorCode = data.readLong();
                onFailure(data.readString(), errorCode);
                reply.writeNoException();
                return true;
            }
        }

        public static class Proxy implements ISpaceListResultCallback {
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
             * Shared by onSuccess and onFailure: code 1 writes only the empty list, and any other
             * code writes the error code and then the message.
             */
            private void transact(int code, String errorMessage, long errorCode) {
                Parcel data = Parcel.obtain();
                // Both parcels are taken from the pool and handed back in finally, even when
                // transact fails.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.social.share.ISpaceListResultCallback");
                    if (code == 1) {
                        // A null list is written as a -1 count, which the Stub's
                        // createTypedArrayList reads back as null.
                        data.writeTypedList(null);
                    } else {
                        data.writeLong(errorCode);
                        data.writeString(errorMessage);
                    }
                    // Flag 0 makes the call synchronous, so this thread waits until the remote
                    // onTransact has returned.
                    this.binder.transact(code, data, reply, 0);
                    // Rethrows in this thread any exception that the remote side wrote into the
                    // reply header.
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
