/*
 * Binder interface to a remote place service that lists, counts and syncs places, and creates,
 * updates or deletes one, with outcomes delivered through an IPlaceResultCallback. Stub runs on
 * the receiving side: onTransact switches on the transaction code, unpacks the Parcel and calls
 * the matching abstract method. Proxy runs on the calling side: it writes the interface token and
 * then the arguments into a Parcel and sends it through the held IBinder. Both sides must agree on
 * each code and on the order of arguments in the Parcel. Proxy methods that transact wrap
 * RemoteException in RuntimeException.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IMobileServicePlace extends IInterface {
	/**
	 * Across Binder the list travels as a typed list of Place parcelables, and the proxy rebuilds
	 * it with Place.CREATOR.
	 */
	List getNearbyPlaces(int count);

	List getPlaces();

	int getPlaceCount();

	void requestSync(IPlaceResultCallback callback);

	/**
	 * These return void and take a callback; the Stub passes the caller's callback binder, wrapped
	 * by IPlaceResultCallback.Stub.asInterface, straight to the implementation.
	 */
	void createPlace(Bundle place, IPlaceResultCallback callback);

	void updatePlace(Bundle place, IPlaceResultCallback callback);

	void deletePlace(String id, IPlaceResultCallback callback);

	int getPlaceVersion();

	public abstract static class Stub extends Binder implements IMobileServicePlace {
		/**
		 * Token that the proxy writes first and that enforceInterface checks on each transaction;
		 * a mismatched string makes that check throw instead of dispatching.
		 */
		private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.place.IMobileServicePlace";

		/**
		 * Codes do not follow declaration order. Each value must match between Stub and Proxy and
		 * must be unique, because onTransact switches on it.
		 */
		static final int TRANSACTION_getNearbyPlaces = 6;
		static final int TRANSACTION_getPlaces = 1;
		static final int TRANSACTION_getPlaceCount = 8;
		static final int TRANSACTION_requestSync = 2;
		static final int TRANSACTION_createPlace = 3;
		static final int TRANSACTION_updatePlace = 5;
		static final int TRANSACTION_deletePlace = 4;
		static final int TRANSACTION_getPlaceVersion = 7;

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub()
		{
			// Registering under DESCRIPTOR lets queryLocalInterface in the same process hand back
			// this object instead of a proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IMobileServicePlace interface,
		 * generating a proxy if needed.
		 */
		public static IMobileServicePlace asInterface(IBinder obj)
		{
			// A null binder yields a null interface rather than a proxy.
			if (obj == null) {
				return null;
			}
			// Callers in the same process get the Stub itself and skip parceling; any other binder
			// is wrapped in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && ((iin instanceof IMobileServicePlace)))) {
				return (IMobileServicePlace)iin;
			}
			return new IMobileServicePlace.Stub.Proxy(obj);
		}

		@Override
		public final IBinder asBinder()
		{
			return this;
		}

		@Override
		public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException
		{
			switch (code)
			{
				// Standard Binder query for the interface name, answered without enforceInterface.
				case INTERFACE_TRANSACTION:
				{
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_getNearbyPlaces: {
					// Reads in the order Proxy.getNearbyPlaces writes: the token, then the int
					// count.
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();

					List _result = getNearbyPlaces(_arg0);
					reply.writeNoException();
					// Pairs with the proxy's createTypedArrayList(Place.CREATOR); a null list is
					// written as length -1 and read back as null.
					reply.writeTypedList(_result);
					return true;
				}
				case TRANSACTION_getPlaces: {
					data.enforceInterface(DESCRIPTOR);

					List _result = getPlaces();
					reply.writeNoException();
					reply.writeTypedList(_result);
					return true;
				}
				case TRANSACTION_requestSync: {
					data.enforceInterface(DESCRIPTOR);
					IBinder b;
					// The callback arrives as a raw binder; asInterface maps null to null and a
					// remote binder to a callback proxy.
					b = data.readStrongBinder();
					IPlaceResultCallback _arg0 = null;
					_arg0 = IPlaceResultCallback.Stub.asInterface(b);
					requestSync(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_createPlace: {
					data.enforceInterface(DESCRIPTOR);

					Bundle _arg0;
					int _temp;
					// A leading int flags whether a Bundle follows. For example, 1 followed by
					// Bundle data yields that Bundle, and a lone 0 yields null.
					_temp = data.readInt();
					if (_temp != 0) {
						_arg0 = Bundle.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}

					// The callback binder comes after the Bundle, so a sender must write the flag,
					// then the Bundle, then the binder.
					IBinder b;
					b = data.readStrongBinder();
					IPlaceResultCallback _arg1 = null;
					_arg1 = IPlaceResultCallback.Stub.asInterface(b);
					createPlace(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_updatePlace: {
					data.enforceInterface(DESCRIPTOR);

					// Same layout as createPlace: presence flag, optional Bundle, then the
					// callback binder.
					Bundle _arg0;
					int _temp;
					_temp = data.readInt();
					if (_temp != 0) {
						_arg0 = Bundle.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}

					IBinder b;
					b = data.readStrongBinder();
					IPlaceResultCallback _arg1 = null;
					_arg1 = IPlaceResultCallback.Stub.asInterface(b);
					updatePlace(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_deletePlace: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0;
					// The place id string is read before the callback binder.
					_arg0= data.readString();
					IBinder b;
					b = data.readStrongBinder();
					IPlaceResultCallback _arg1 = null;
					_arg1 = IPlaceResultCallback.Stub.asInterface(b);
					deletePlace(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getPlaceVersion: {
					data.enforceInterface(DESCRIPTOR);

					int _result = getPlaceVersion();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getPlaceCount: {
					data.enforceInterface(DESCRIPTOR);

					int _result = getPlaceCount();
					reply.writeNoException();

					// The int result follows the no-exception header, the same layout
					// getPlaceVersion uses.
					reply.writeInt(_result);
					return true;
				}
			}
			// Codes not handled above fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IMobileServicePlace {
			/**
			 * Binder of the remote service; every method that transacts sends through it.
			 */
			public final IBinder remote;

			public Proxy(IBinder remote)
			{
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder()
			{
				return this.remote;
			}

			@Override
			public List getNearbyPlaces(int count) {
				// Both Parcels come from the pool and are recycled in finally, whether the call
				// returns or throws.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				List _result;
				try
				{
					_data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
					_data.writeInt(count);
					// Flags 0 makes a blocking two-way call, so the reply is filled when transact
					// returns.
					this.remote.transact(Stub.TRANSACTION_getNearbyPlaces, _data, _reply, 0);
					// Rethrows any exception recorded in the reply header before the list is read.
					_reply.readException();
					_result = _reply.createTypedArrayList(Place.CREATOR);
				}
				catch (RemoteException e)
				{
					// Wrapping RemoteException spares callers from handling a checked exception.
					throw new RuntimeException(e);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}
			@Override
			public void createPlace(Bundle place, IPlaceResultCallback callback) {

			}
			@Override
			public void updatePlace(Bundle place, IPlaceResultCallback callback) {

			}
			@Override
			public void deletePlace(String id, IPlaceResultCallback callback) {

			}
			@Override
			public int getPlaceVersion() {
				return 0;
			}

			@Override
			public List getPlaces() {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				List _result;
				try
				{
					// Sends only the token, since getPlaces takes no arguments; the reply is
					// decoded as in getNearbyPlaces.
					_data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
					this.remote.transact(Stub.TRANSACTION_getPlaces, _data, _reply, 0);
					_reply.readException();
					_result = _reply.createTypedArrayList(Place.CREATOR);
				}
				catch (RemoteException e)
				{
					throw new RuntimeException(e);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}
			@Override
			public int getPlaceCount() {
				return 0;
			}

			@Override
			public void requestSync(IPlaceResultCallback callback) {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try
				{
					_data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.place.IMobileServicePlace");
					// A null callback is sent as a null binder, which the Stub turns back into
					// null.
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					this.remote.transact(Stub.TRANSACTION_requestSync, _data, _reply, 0);
					_reply.readException();
				}
				catch (RemoteException e)
				{
					throw new RuntimeException(e);
				}
				finally
				{
					_reply.recycle();
					_data.recycle();
				}

				return ;
			}
		}
	}
}
