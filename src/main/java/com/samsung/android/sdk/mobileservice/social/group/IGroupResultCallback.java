/*
 * Receives the outcome of a group operation over Binder as success, an error of a string plus a
 * long, or a result bundle. Each Stub subclass is registered under the interface descriptor when
 * it is constructed. That lets asInterface hand back the same object without parceling when caller
 * and callee share a process, or wrap a binder from elsewhere in a Proxy. onTransact checks the
 * descriptor on every data transaction, reads the arguments in the order the sender wrote them,
 * calls the handler and then writes an empty reply.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface IGroupResultCallback extends IInterface
{
  public abstract void onSuccess();

  public abstract void onError(String paramString, long paramLong);

  public abstract void onResult(Bundle paramBundle);

  public static abstract class Stub extends Binder
    implements IGroupResultCallback
  {
    public Stub()
    {
      attachInterface(this, "com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback");
    }

    public static IGroupResultCallback asInterface(IBinder paramIBinder)
    {
      // A null binder yields null rather than a Proxy, so callers must check the result.
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback");
      if ((localIInterface != null) && ((localIInterface instanceof IGroupResultCallback)))
        return (IGroupResultCallback)localIInterface;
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
      switch (paramInt1)
      {
      default:
        return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      // Descriptor query: replies with the interface name without reading the request, letting the
      // other side confirm which interface this binder speaks.
      case 1598968902:
        paramParcel2.writeString("com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback");
        return true;
      case 1:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback");
        // The success transaction carries an optional bundle that is read but not used
        if (paramParcel1.readInt() != 0)
          Bundle.CREATOR.createFromParcel(paramParcel1);
        onSuccess();
        paramParcel2.writeNoException();
        return true;
      case 2:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback");
        // Wire order is long then string; reading them the other way round would misparse the
        // parcel.
        long l = paramParcel1.readLong();
        String str = paramParcel1.readString();
        onError(str, l);
        paramParcel2.writeNoException();
        return true;
      case 3:
      }
      paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IGroupResultCallback");
      // Code 3 lands here by leaving the switch through its empty case: an int flag of 0 gives
      // null, otherwise a Bundle is read from the parcel.
      Bundle localBundle = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
      onResult(localBundle);
      paramParcel2.writeNoException();
      return true;
    }

    public static class Proxy
      implements IGroupResultCallback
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
