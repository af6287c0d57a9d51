package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result callback for sync. Success carries an optional Profile, and error carries two strings.
 */
public interface ISyncResultCallback extends IInterface{
  public abstract class Stub extends Binder implements ISyncResultCallback {

    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback";
    static final int TRANSACTION_onSyncSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_OnSyncError = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply,int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_onSyncSuccess:
          data.enforceInterface(DESCRIPTOR);
          // The success payload is a nullable Profile behind an int marker, read after the token
          // check.
          if (data.readInt() != 0) {
            Profile profile = Profile.CREATOR.createFromParcel(data);
          }
          // No handler exists for this transaction.
          throw new NullPointerException();
        case TRANSACTION_OnSyncError:
          data.enforceInterface(DESCRIPTOR);
          // Two strings are read in sequence, matching the order the sender wrote them.
          data.readString();
          data.readString();
          // No handler exists for this transaction.
          throw new NullPointerException();
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements ISyncResultCallback {
      @Override
      public IBinder asBinder() {
        return null;
      }
    }
  }
}
