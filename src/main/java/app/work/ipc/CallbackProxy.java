package app.work.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.work.multiprocess.IWorkManagerImplCallback;

/**
 * A work-manager callback living in another process: each result is sent over its binder as a
 * one-way call (1 success with the bytes, 2 failure with the message).
 */
public final class CallbackProxy implements IWorkManagerImplCallback {
    public final IBinder remote;

    public CallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onSuccess(byte[] payload) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeByteArray(payload);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public void onFailure(String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(message);
            remote.transact(2, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
