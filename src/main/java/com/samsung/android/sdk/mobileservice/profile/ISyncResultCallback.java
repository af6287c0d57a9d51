/*
 * Carries the result of startSync back to the client. The client subclasses Stub and passes it to
 * startSync. The service's Proxy sends either onSyncSuccess, with an optional Profile, or
 * onSyncError, with two strings, and the client's onTransact decodes each one and calls the
 * matching method. The Profile uses the usual int marker, 1 followed by the object or 0 for null.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISyncResultCallback extends IInterface{
  void onSyncSuccess(Profile profile);
  void onSyncError(String state, String error_string);

  public abstract class Stub extends Binder implements ISyncResultCallback {

    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.profile.ISyncResultCallback";
    static final int TRANSACTION_onSyncSuccess = IBinder.FIRST_CALL_TRANSACTION + 0;
    /**
     * Both ends use these constants, so changing one breaks callers built with the old values.
     */
    static final int TRANSACTION_OnSyncError = IBinder.FIRST_CALL_TRANSACTION + 1;

    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }

    /** Casts a binder to this interface, making a proxy for one from another process. */
    public static ISyncResultCallback asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // The object itself is returned when it is in this process; otherwise a new Proxy wraps the
      // binder.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin instanceof ISyncResultCallback) {
        return (ISyncResultCallback) iin;
      }
      return new Proxy(obj);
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
          // The Profile stays null unless the marker is nonzero, so onSyncSuccess can receive null
          // when the sender passed none.
          Profile profile = null;
          if (data.readInt() != 0) {
            profile = Profile.CREATOR.createFromParcel(data);
          }
          onSyncSuccess(profile);
          reply.writeNoException();
          return true;
        case TRANSACTION_OnSyncError:
          data.enforceInterface(DESCRIPTOR);
          // The first string read is state and the second is error_string, matching the order
          // onSyncError writes them.
          onSyncError(data.readString(), data.readString());
          reply.writeNoException();
          return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public static class Proxy implements ISyncResultCallback {
      private final IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      /**
       * Writes the null marker and then the Profile with flag 0. A RemoteException is wrapped in a
       * RuntimeException because the method declares no checked exception.
       */
      @Override
      public void onSyncSuccess(Profile profile) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (profile != null) {
            data.writeInt(1);
            profile.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_onSyncSuccess, data, reply, 0);
          reply.readException();
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void onSyncError(String state, String error_string) {
        // Both strings are written unconditionally, even when null, so the reader always finds two
        // entries in the same order.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeString(state);
          data.writeString(error_string);
          remote.transact(TRANSACTION_OnSyncError, data, reply, 0);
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
