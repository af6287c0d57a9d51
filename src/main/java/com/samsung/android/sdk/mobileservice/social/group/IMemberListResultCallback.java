/*
 * Delivers a group's member list across Binder: success brings a list of bundles, an error brings
 * a string and a long, and a separate call brings a single result bundle. Stub registers the
 * implementation under its descriptor, and onTransact checks that descriptor before unpacking each
 * code's arguments and calling the handler. asInterface returns the in-process implementation when
 * the binder has one registered and otherwise wraps the binder in a Proxy, whose asBinder returns
 * that binder.
 */
package com.samsung.android.sdk.mobileservice.social.group;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import java.util.List;

/**
 * Binder callback for a group's member list. Codes 1, 2 and 3 dispatch to onSuccess, onError and
 * onResult.
 */
public abstract interface IMemberListResultCallback extends IInterface
{
  public abstract void onSuccess(List<Bundle> paramList);

  public abstract void onError(String paramString, long paramLong);

  public abstract void onResult(Bundle paramBundle);

  public static abstract class Stub extends Binder
    implements IMemberListResultCallback
  {
    public Stub()
    {
      attachInterface(this, "com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback");
    }

    public static IMemberListResultCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;
      IInterface localIInterface = paramIBinder.queryLocalInterface("com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback");
      if ((localIInterface != null) && ((localIInterface instanceof IMemberListResultCallback)))
        return (IMemberListResultCallback)localIInterface;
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
      // Descriptor query: replies with the interface name and reads nothing from the request.
      case 1598968902:
        paramParcel2.writeString("com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback");
        return true;
      case 3:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback");
        // Code 3 carries an optional bundle with the keys error_code, error_message and
        // error_string. A zero flag means no bundle, and onResult gets null.
        Bundle localBundle = paramParcel1.readInt() != 0 ? Bundle.CREATOR.createFromParcel(paramParcel1) : null;
        onResult(localBundle);
        paramParcel2.writeNoException();
        return true;
      case 1:
        paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback");
        // createTypedArrayList reads a count and then each Bundle behind its own null flag; a
        // negative count gives onSuccess a null list, and a count of 0 an empty one.
        onSuccess(paramParcel1.createTypedArrayList(Bundle.CREATOR));
        paramParcel2.writeNoException();
        return true;
      // Code 2 has no statements, so it exits the switch and falls to the error unpacking below;
      // all other branches return before it.
      case 2:
      }
      paramParcel1.enforceInterface("com.samsung.android.sdk.mobileservice.social.group.IMemberListResultCallback");
      // The sender writes the long before the string, so this read order must stay as is even
      // though onError lists the string first.
      long l = paramParcel1.readLong();
      String str = paramParcel1.readString();
      onError(str, l);
      paramParcel2.writeNoException();
      return true;
    }

    public static class Proxy
      implements IMemberListResultCallback
    {
      /**
       * The wrapped remote binder, fixed at construction and returned by asBinder.
       */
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

      public void onSuccess(List<Bundle> paramList)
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
