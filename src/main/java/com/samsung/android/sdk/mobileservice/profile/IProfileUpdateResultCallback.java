package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Result callback for profile updates, with one success and one error notification.
 */
public interface IProfileUpdateResultCallback extends IInterface {
  public abstract class Stub extends Binder implements IProfileUpdateResultCallback {
    static final int TRANSACTION_onUpdateSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_onUpdateError = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      // This descriptor literal also appears in onTransact and in IMobileServiceProfile's callback
      // lookup. All copies must stay identical, or local lookups stop matching.
      this.attachInterface(this, "com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
    }

    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
          return true;
        case TRANSACTION_onUpdateSuccess:
          data.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
          this.onUpdateSuccess();
          // Lets a caller's readException see a normal completion.
          reply.writeNoException();
          return true;
        case TRANSACTION_onUpdateError:
          data.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
          // Java evaluates arguments left to right, so the first string read becomes state and the
          // second becomes error_string. This matches the sender's write order.
          this.onUpdateError(data.readString(), data.readString());
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IProfileUpdateResultCallback {
      @Override
      public IBinder asBinder() {
        return null;
      }

      // This proxy does not forward calls.
      @Override
      public void onUpdateSuccess() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void onUpdateError(String state, String error_string) {
        throw new UnsupportedOperationException();
      }
    }
  }

    void onUpdateSuccess();
    void onUpdateError(String state, String error_string);
}
