/*
 * Client-side proxy that marshals SAService calls into Parcels and sends them to the remote
 * Binder. Each method writes the interface token and its arguments, then sends a blocking
 * transaction with its own code. It rethrows any remote exception through readException and then
 * decodes the reply. Both Parcels are recycled in the finally block on every path.
 */
package fenvonor;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SAServiceProxy implements SAService {

    public final IBinder remote;

    public SAServiceProxy(IBinder b) {
        remote = b;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * Uses transaction 2, and the reply int counts as true when it is non-zero.
     */
    public final boolean isSupported(String param) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.msc.sa.aidl.ISAService");
            data.writeString(param);
            remote.transact(2, data, reply, 0);
            reply.readException();
            return (reply.readInt() != 0);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final String requestSession(String param1, String param2, String param3, SACallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.msc.sa.aidl.ISAService");
            data.writeString(param1);
            data.writeString(param2);
            data.writeString(param3);
            // Passes the callback as a Binder, so the service can later invoke it through
            // SACallbackStub's transaction codes.
            data.writeStrongInterface(callback);
            remote.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean sendData(int param1, String param2, Bundle param3) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.msc.sa.aidl.ISAService");
            data.writeInt(param1);
            data.writeString(param2);
            // The 1 marks the Bundle as present before its contents are written. param3 must not
            // be null, or writeToParcel throws.
            data.writeInt(1);
            param3.writeToParcel(data, 0);
            remote.transact(3, data, reply, 0);
            reply.readException();
            return (reply.readInt() != 0) ? true : false;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
