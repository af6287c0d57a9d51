/*
 * Reports the result of a group sync over Binder through three calls: success without data, an
 * error built from a string and a long, or a result bundle. Stub ties an implementation to the
 * interface descriptor and turns incoming transaction codes into those calls. asInterface gives
 * callers either the in-process object or a Proxy around a remote binder. Every data transaction
 * must begin with the descriptor, and each handled call is answered with an empty no-exception
 * reply.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IGroupSyncResultCallback extends IInterface
{
  public abstract void onSuccess();

  public abstract void onError(String paramString, long paramLong);

  public abstract void onResult(Bundle paramBundle);

  public static abstract class Stub extends Binder
    implements IGroupSyncResultCallback
  {
    public Stub()
    {
      attachInterface(this, "com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback");
    }

    public static IGroupSyncResultCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback");
      if ((localIInterface != null) && ((localIInterface instanceof IGroupSyncResultCallback)))
        return (IGroupSyncResultCallback)localIInterface;
      return new Proxy(paramIBinder);
    }

    @Override
    public final IBinder asBinder()
    {
      return this;
    }

    @Override
    public final boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // Dispatch table: 1 is onSuccess, 2 onError, 3 onResult; unknown codes go to the Binder
      // superclass.
      switch (paramInt1)
      {
      default:
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case 1598968902:
        paramParcel2.writeString("com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback");
        return true;
      case 1:
        // enforceInterface throws SecurityException when the parcel's leading descriptor does not
        // match, so no argument is read from a transaction meant for another interface.
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback");
        onSuccess();
        paramParcel2.writeNoException();
        return true;
      case 2:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback");
        // The long comes first on the wire, ahead of the string, which is why the reads run in
        // this order before the call.
        long l = paramParcel1.readLong();
        String str = paramParcel1.readString();
        onError(str, l);
        paramParcel2.writeNoException();
        return true;
      case 3:
      }
      // Reached only by code 3, which falls out of the switch; the leading int tells whether a
      // Bundle follows (nonzero) or null was sent (0).
      paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupSyncResultCallback");
      Bundle localBundle = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
      onResult(localBundle);
      paramParcel2.writeNoException();
      return true;
    }

    public static class Proxy
      implements IGroupSyncResultCallback
    {
      public final IBinder mRemote;

      public Proxy(IBinder paramIBinder)
      {
        this.mRemote = paramIBinder;
      }

      @Override
      public final IBinder asBinder()
      {
        return this.mRemote;
      }

      public void onSuccess()
      {
        throw new UnsupportedOperationException();
      }

      public void onError(String paramString, long paramLong)
      {
        throw new UnsupportedOperationException();
      }

      public void onResult(Bundle paramBundle)
      {
        throw new UnsupportedOperationException();
      }
    }
  }
}
