/*
 * Carries the outcome of a group request across a Binder connection as one of three calls: success
 * with no data, an error made of a string and a long, or a result bundle. An implementer extends
 * Stub, whose constructor registers the object under the interface descriptor. Incoming
 * transactions reach onTransact, which checks the descriptor, unpacks each argument in wire order
 * and calls the matching abstract method before writing an empty reply. asInterface turns a
 * received IBinder into this interface, returning the local object when one is registered in this
 * process and a Proxy otherwise.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IGroupRequestResultCallback extends IInterface
{
  public abstract void onSuccess();

  public abstract void onError(String paramString, long paramLong);

  public abstract void onResult(Bundle paramBundle);

  public static abstract class Stub extends Binder
    implements IGroupRequestResultCallback
  {
    public Stub()
    {
      attachInterface(this, "com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback");
    }

    public static IGroupRequestResultCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback");
      if ((localIInterface != null) && ((localIInterface instanceof IGroupRequestResultCallback)))
        return (IGroupRequestResultCallback)localIInterface;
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
      // Codes 1, 2 and 3 map to onSuccess, onError and onResult; any other code except the
      // descriptor query falls to Binder's own handling.
      switch (paramInt1)
      {
      default:
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      case 1598968902:
        paramParcel2.writeString("com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback");
        return true;
      case 1:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback");
        onSuccess();
        paramParcel2.writeNoException();
        return true;
      case 2:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback");
        // The sender writes the long before the string, so they are read in that order although
        // onError takes the string first.
        long l = paramParcel1.readLong();
        String str = paramParcel1.readString();
        onError(str, l);
        paramParcel2.writeNoException();
        return true;
      // Case 3 has no body, so control leaves the switch and reaches the onResult unpacking below;
      // every other branch returns first.
      case 3:
      }
      paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupRequestResultCallback");
      // A nonzero int flag means a parcelled Bundle follows; flag 0 hands onResult null.
      Bundle localBundle = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
      onResult(localBundle);
      paramParcel2.writeNoException();
      return true;
    }

    public static class Proxy
      implements IGroupRequestResultCallback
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
