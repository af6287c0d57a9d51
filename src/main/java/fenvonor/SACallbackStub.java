/*
 * Receives Binder calls for the callback descriptor and turns each transaction code into a call on
 * one SACallback method, so a subclass only has to implement those methods. Codes 1 through 6 map
 * in order to onCallbackResult, onResultReceived, onStatusChanged, onEventReceived, onStateUpdated
 * and onErrorReceived, and every other code is passed to Binder.
 */
package fenvonor;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SACallbackStub extends Binder implements SACallback {

    public SACallbackStub() {
        // Registers this object under the descriptor, so a queryLocalInterface lookup in the same
        // process returns it directly instead of a proxy.
        attachInterface(this, "com.msc.sa.aidl.ISACallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Call codes must carry a matching interface token. enforceInterface throws when it does
        // not match, and it also moves the read position past the token before the arguments are
        // read.
        if (code >= 1 && code <= 0xffffff) {
            data.enforceInterface("com.msc.sa.aidl.ISACallback");
        }
        // INTERFACE_TRANSACTION: reply with the descriptor
        if (code == 0x5F4E5446) {
            reply.writeString("com.msc.sa.aidl.ISACallback");
            return true;
        }
        switch (code) {
            case 1:
                int i = data.readInt();
                // The second int is decoded as a boolean, so any non-zero value means success.
                int resultCode = data.readInt();
                this.onCallbackResult(i, resultCode != 0, data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 2:
                // Both leading ints are read and dropped so that the read position reaches the
                // Bundle. readTypedObject returns null when the sender marked the Bundle as
                // absent.
                data.readInt();
                data.readInt();
                this.onResultReceived(data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 3:
                data.readInt();
                data.readInt();
                this.onStatusChanged(data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 4:
                data.readInt();
                data.readInt();
                this.onEventReceived(data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 5:
                data.readInt();
                data.readInt();
                this.onStateUpdated(data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                return true;
            case 6:
                data.readInt();
                data.readInt();
                this.onErrorReceived(data.readTypedObject(Bundle.CREATOR));
                reply.writeNoException();
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
