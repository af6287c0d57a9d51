/*
 * Carries the result of a profile refresh or update back from the service. The client subclasses
 * Stub and passes it to refreshProfile or updateProfile. The service turns the received binder
 * into a Proxy with asInterface, and each call on that Proxy arrives at the client's onTransact,
 * which runs onUpdateSuccess or onUpdateError. The layout matches the privacy callback: two codes,
 * and two strings only on error.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IProfileUpdateResultCallback extends IInterface {
  public abstract class Stub extends Binder implements IProfileUpdateResultCallback {
    /**
     * Proxy.call sends these codes and onTransact dispatches on them, so both must keep the same
     * values.
     */
    static final int TRANSACTION_onUpdateSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_onUpdateError = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      // This descriptor literal also appears in onTransact, asInterface and the Proxy. All copies
      // must stay identical, or local lookups stop matching.
      this.attachInterface(this, "com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
    }

    /** Casts a binder to this interface, making a proxy for one from another process. */
    public static IProfileUpdateResultCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // Returns the object itself when the binder is local and implements this interface.
      // Otherwise it wraps the binder in a new Proxy.
      IInterface iin = obj.queryLocalInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
      if (iin instanceof IProfileUpdateResultCallback) {
        return (IProfileUpdateResultCallback) iin;
      }
      return new Proxy(obj);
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
          reply.writeNoException();
          return true;
        case TRANSACTION_onUpdateError:
          data.enforceInterface("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
          // Java evaluates the arguments left to right, so the first string read is state and the
          // second is error_string, matching the write order.
          this.onUpdateError(data.readString(), data.readString());
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IProfileUpdateResultCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      // Each call goes to the remote Stub under the code its onTransact reads.
      @Override
      public void onUpdateSuccess() {
        call(TRANSACTION_onUpdateSuccess, null, null);
      }

      @Override
      public void onUpdateError(String state, String error_string) {
        call(TRANSACTION_onUpdateError, state, error_string);
      }

      /**
       * Shared sender for both methods, with the string arguments written only for the error code.
       * A RemoteException from transact or readException is rethrown as a RuntimeException, and
       * both Parcels are recycled in finally in every case.
       */
      private void call(int code, String state, String error_string) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.profile.IProfileUpdateResultCallback");
          if (code == TRANSACTION_onUpdateError) {
            data.writeString(state);
            data.writeString(error_string);
          }
          remote.transact(code, data, reply, 0);
          reply.readException();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }

    /**
     * These are declared after Stub. Their place inside the interface makes no difference, and
     * Stub stays abstract over them.
     */
    void onUpdateSuccess();
    void onUpdateError(String state, String error_string);
}
