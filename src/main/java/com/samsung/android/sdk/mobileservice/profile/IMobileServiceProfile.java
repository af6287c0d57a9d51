/*
 * Defines a binder interface for a profile service together with its two ends. Stub is extended by
 * the service: onTransact decodes each incoming transaction, calls the matching abstract method
 * and writes the result to the reply. Proxy is what asInterface returns when the local lookup
 * fails: it packs arguments into a Parcel, sends them under the same transaction code and reads
 * the reply back. Both ends must agree on the descriptor string, the code numbers and the argument
 * order. Nullable objects are written as an int 1 followed by the object, or as 0 for null.
 * Results of the update, privacy and sync calls can also come back later through callback binders
 * passed with the call.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMobileServiceProfile extends IInterface {

  int getProfileStatus(int type) throws RemoteException;
  String getVersionName() throws RemoteException;
  Profile getProfile() throws RemoteException;

  /**
   * Unlike the three methods above, these declare no checked RemoteException. Their Stub dispatch
   * still writes the exception-free header before the result, the same as for the other calls.
   */
  String getProfileName();
  Bundle getProfileExtras();
  boolean refreshProfile(String profile, IProfileUpdateResultCallback callback);
  boolean updateProfile(Profile profile, IProfileUpdateResultCallback callback);
  boolean isPrivacyAgreed(Bundle bundle, IPrivacyUpdateResultCallback callback);
  void startSync(ISyncResultCallback callback);

  abstract class Stub extends Binder implements IMobileServiceProfile {
    /**
     * This is the interface token. attachInterface registers it, every request written by Proxy
     * starts with it, and enforceInterface checks it, so a Parcel written for another interface is
     * rejected.
     */
    private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.profile.IMobileServiceProfile";
    /**
     * Codes count up from FIRST_CALL_TRANSACTION, and Proxy and Stub use the same constants. For
     * example, getProfileStatus is FIRST_CALL_TRANSACTION + 3 on both sides, and changing one
     * number breaks callers built with the old value.
     */
    static final int TRANSACTION_getProfile = IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_startSync = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_updateProfile = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_getProfileStatus = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_getProfileExtras = IBinder.FIRST_CALL_TRANSACTION + 4;
    static final int TRANSACTION_isPrivacyAgreed = IBinder.FIRST_CALL_TRANSACTION + 5;
    static final int TRANSACTION_getVersionName = IBinder.FIRST_CALL_TRANSACTION + 6;
    static final int TRANSACTION_getProfileName = IBinder.FIRST_CALL_TRANSACTION + 7;
    static final int TRANSACTION_refreshProfile = IBinder.FIRST_CALL_TRANSACTION + 8;
    public Stub() {
      // Registering this object under DESCRIPTOR lets queryLocalInterface return it directly when
      // the caller is in the same process, so no Parcel round trip is needed.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Returns null for a null binder. If the binder is local and implements this interface, the
     * object itself is returned; otherwise a new Proxy wrapping the binder is created on every
     * call.
     */
    public static IMobileServiceProfile asInterface(IBinder binder) {
      if (binder == null) return null;
      IInterface intf = binder.queryLocalInterface(DESCRIPTOR);
      return intf != null && intf instanceof IMobileServiceProfile ? (IMobileServiceProfile) intf : new Stub.Proxy(binder);
    }
    @Override
    public final IBinder asBinder() {
      return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
      switch (code) {
        // Answers the standard descriptor query with DESCRIPTOR and no exception header.
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_getProfile:
          data.enforceInterface(DESCRIPTOR);
          Profile profile = getProfile();
          reply.writeNoException();
          // Writes the null marker: 1 followed by the flattened Profile, or 0 for null, which is
          // the layout Proxy.getProfile reads. Flag 1 is PARCELABLE_WRITE_RETURN_VALUE.
          if (profile != null) {
            reply.writeInt(1);
            profile.writeToParcel(reply, 1);
          } else reply.writeInt(0);
          return true;
        case TRANSACTION_getProfileStatus:
          data.enforceInterface(DESCRIPTOR);
          // The single int argument is read in the same position where Proxy.getProfileStatus
          // writes it, right after the token.
          int status = getProfileStatus(data.readInt());
          reply.writeNoException();
          reply.writeInt(status);
          return true;
          case TRANSACTION_getVersionName:
            data.enforceInterface(DESCRIPTOR);
            String str = getVersionName();
            reply.writeNoException();
            reply.writeString(str);
            return true;
          case TRANSACTION_getProfileName:
            data.enforceInterface(DESCRIPTOR);
            String name = getProfileName();
            reply.writeNoException();
            reply.writeString(name);
            return true;
          case TRANSACTION_getProfileExtras:
            data.enforceInterface(DESCRIPTOR);
            Bundle extra = getProfileExtras();
            reply.writeNoException();
            if (extra != null) {
                reply.writeInt(1);
                extra.writeToParcel(reply, 1);
            } else reply.writeInt(0);
            return true;
        // Both codes share the reply step. Each branch reads its own arguments, and the boolean
        // result is then written as 1 for true or 0 for false.
        case TRANSACTION_refreshProfile:
        case TRANSACTION_updateProfile:
            boolean bool = false;
            if (code == TRANSACTION_refreshProfile) {
                data.enforceInterface(DESCRIPTOR);
                String strProfile = data.readString();
                IBinder newIBinder = data.readStrongBinder();
                // A binder from another process comes back as a proxy that forwards the calls.
                IProfileUpdateResultCallback iProfileUpdateResultCallback = IProfileUpdateResultCallback.Stub.asInterface(newIBinder);
                bool = refreshProfile(strProfile, iProfileUpdateResultCallback);

            }else if (code == TRANSACTION_updateProfile) {
                data.enforceInterface(DESCRIPTOR);
                // The Profile argument uses the 1/0 null marker. A 0 makes updateProfile receive
                // null, and the callback binder is read only after the Profile.
                Profile strProfile = data.readInt() != 0 ? Profile.CREATOR.createFromParcel(data) : null;
                IBinder newIBinder = data.readStrongBinder();
                IProfileUpdateResultCallback iProfileUpdateResultCallback = IProfileUpdateResultCallback.Stub.asInterface(newIBinder);
                bool = updateProfile(strProfile, iProfileUpdateResultCallback);
            }
            reply.writeNoException();
            reply.writeInt(bool ? 1 : 0);
            return true;
        case TRANSACTION_isPrivacyAgreed:
        {
            data.enforceInterface(DESCRIPTOR);

            // The Bundle argument uses the same null marker, and the callback binder follows it,
            // so the sender must write the two in this order.
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            IBinder binder = data.readStrongBinder();
            IPrivacyUpdateResultCallback callback = IPrivacyUpdateResultCallback.Stub.asInterface(binder);

            boolean ret = isPrivacyAgreed(bundle, callback);

            reply.writeNoException();
            reply.writeInt(ret ? 1 : 0);
            return true;
        }
      case TRANSACTION_startSync:
          data.enforceInterface(DESCRIPTOR);
          // startSync has no return value, so the reply carries only the exception header. Any
          // result reaches the caller later through the ISyncResultCallback.
          IBinder binder = data.readStrongBinder();
          ISyncResultCallback callback = ISyncResultCallback.Stub.asInterface(binder);
        startSync(callback);
        reply.writeNoException();
        return true;
      }
      return super.onTransact(code, data, reply, flag);
    }

    /**
     * Client end used for a service in another process; remote is the service's binder, and
     * asBinder returns it unchanged.
     */
    public static class Proxy implements IMobileServiceProfile {
      public final IBinder remote;
      public Proxy(IBinder binder) {
        this.remote = binder;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public int getProfileStatus(int type) throws RemoteException {
        // Both Parcels come from the pool and are returned in finally, even when transact or
        // readException throws. Flag 0 makes the call synchronous, so reply is filled by the time
        // transact returns.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(type);
          remote.transact(Stub.TRANSACTION_getProfileStatus, data, reply, 0);
          // Rethrows an exception written by the remote side before the status int is read.
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

        @Override
        public String getVersionName() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                remote.transact(Stub.TRANSACTION_getVersionName, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

      @Override
      public Profile getProfile() throws RemoteException {
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(Stub.TRANSACTION_getProfile, data, reply, 0);
          reply.readException();
                // Reads the 1/0 marker written by Stub's getProfile case. A 1 means a Profile
                // follows; a 0 gives null.
                return reply.readInt() != 0 ? Profile.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      // The remaining calls have no remote implementation on this proxy.
      @Override
      public String getProfileName() {
        throw new UnsupportedOperationException();
      }

      @Override
      public Bundle getProfileExtras() {
        throw new UnsupportedOperationException();
      }

      @Override
      public boolean refreshProfile(String profile, IProfileUpdateResultCallback callback) {
        throw new UnsupportedOperationException();
      }

      @Override
      public boolean updateProfile(Profile profile, IProfileUpdateResultCallback callback) {
        throw new UnsupportedOperationException();
      }

      @Override
      public boolean isPrivacyAgreed(Bundle bundle, IPrivacyUpdateResultCallback callback) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void startSync(ISyncResultCallback callback) {
        throw new UnsupportedOperationException();
      }
    }
  }
}
