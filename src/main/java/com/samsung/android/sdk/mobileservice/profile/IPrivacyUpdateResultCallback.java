/*
 * Carries the result of a privacy check back from the service. The client subclasses Stub and
 * passes it to isPrivacyAgreed. The service turns the received binder into a Proxy with
 * asInterface, and each call on that Proxy arrives at the client's onTransact, which runs the
 * matching method. A success carries no data, while an error carries two strings, written and read
 * in the same order.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPrivacyUpdateResultCallback extends IInterface {
  void onUpdateSuccess();
  void onUpdateError(String state, String error_string);

  public abstract class Stub extends Binder implements IPrivacyUpdateResultCallback {

    /**
     * Written at the head of each callback Parcel and checked by enforceInterface, so a Parcel for
     * another interface is rejected.
     */
    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.profile.IPrivacyUpdateResultCallback";
    /**
     * The Proxy's call and the Stub's onTransact must use these same numbers; a different value on
     * one side ends up in Binder.onTransact instead.
     */
    static final int TRANSACTION_onUpdateSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_onUpdateError = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /** Casts a binder to this interface, making a proxy for one from another process. */
    public static IPrivacyUpdateResultCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof IPrivacyUpdateResultCallback) {
        return (IPrivacyUpdateResultCallback) iin;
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
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_onUpdateSuccess:
          data.enforceInterface(DESCRIPTOR);
          onUpdateSuccess();
          reply.writeNoException();
          return true;
        case TRANSACTION_onUpdateError:
          data.enforceInterface(DESCRIPTOR);
          onUpdateError(data.readString(), data.readString());
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements IPrivacyUpdateResultCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void onUpdateSuccess() {
        call(TRANSACTION_onUpdateSuccess, null, null);
      }

      @Override
      public void onUpdateError(String state, String error_string) {
        call(TRANSACTION_onUpdateError, state, error_string);
      }

      /**
       * Shared sender for both callback methods. A RemoteException, for example when the client's
       * process has died, is wrapped in a RuntimeException because the interface methods declare
       * no checked exception.
       */
      private void call(int code, String state, String error_string) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // Only the error code carries arguments; the success request holds just the token, so
          // its null strings are never written.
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
}
