package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result callback for privacy updates. Codes 0 and 1 after FIRST_CALL_TRANSACTION identify success
 * and error.
 */
public interface IPrivacyUpdateResultCallback extends IInterface {

  public abstract class Stub extends Binder implements IPrivacyUpdateResultCallback {

    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback";
    static final int TRANSACTION_onUpdateSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_onUpdateError = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        // The success call carries no arguments after the interface token.
        case TRANSACTION_onUpdateSuccess:
          data.enforceInterface(DESCRIPTOR);
          // No handler exists for this transaction.
          throw new NullPointerException();
        case TRANSACTION_onUpdateError:
          data.enforceInterface(DESCRIPTOR);
          // The error call carries two strings, consumed in order after the token check.
          data.readString();
          data.readString();
          // No handler exists for this transaction.
          throw new NullPointerException();
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IPrivacyUpdateResultCallback {
      @Override
      public IBinder asBinder() {
        return null;
      }
    }
  }
}
