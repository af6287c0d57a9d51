/*
 * Binder callback that reports the outcome of a place operation: onSuccess carries an optional
 * Bundle, and onFailure carries a status string and an error string. The concrete callbacks in
 * this package extend Stub, whose onTransact unpacks incoming calls into those two methods. A
 * sender obtains a Proxy from asInterface, which parcels each call across the process boundary.
 * Each proxy call is a blocking two-way transaction and returns only after the receiver's handler
 * has finished.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPlaceResultCallback extends IInterface {
	void onSuccess(Bundle bundle);

	void onFailure(String status, String errorString);

	public abstract static class Stub extends Binder
			implements IPlaceResultCallback {
		private static final String DESCRIPTOR = "com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback";

		/**
		 * Codes shared with Proxy; onTransact switches on them, so they must stay distinct and
		 * matched on both sides.
		 */
		static final int TRANSACTION_onSuccess = 1;
		static final int TRANSACTION_onFailure = 2;

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IPlaceResultCallback
		 * interface, generating a proxy if needed.
		 */
		public static IPlaceResultCallback asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// Callers in the same process receive the Stub itself; other binders are wrapped in a
			// Proxy.
			if (((iin != null) && ((iin instanceof IPlaceResultCallback)))) {
				return (IPlaceResultCallback) iin;
			}
			return new IPlaceResultCallback.Stub.Proxy(obj);
		}

		@Override
		public final IBinder asBinder() {
			return this;
		}

		@Override
		public final boolean onTransact(int code, Parcel data, Parcel reply,
								  int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onSuccess: {
					data.enforceInterface(DESCRIPTOR);
					Bundle _arg0;
					int _temp;
					// Mirrors Proxy.onSuccess, which writes 1 and then the Bundle, or a single 0
					// for null.
					_temp = data.readInt();
					if (_temp != 0) {
						_arg0 = Bundle.CREATOR.createFromParcel(data);
					} else {
						_arg0 = null;
					}
					onSuccess(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onFailure: {
					data.enforceInterface(DESCRIPTOR);
					String _arg0;
					// The status is read before the error text, matching the write order in
					// Proxy.onFailure.
					_arg0 = data.readString();
					String _arg1;
					_arg1 = data.readString();
					onFailure(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
			}
			return super.onTransact(code, data, reply, flags);
		}

		public static class Proxy implements IPlaceResultCallback {
			public final IBinder remote;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public void onSuccess(Bundle bundle) {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
					// The flag is written before the Bundle so the Stub knows whether to read one;
					// a null bundle becomes a lone 0.
					if (bundle != null) {
						_data.writeInt(1);
						bundle.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					this.remote.transact(Stub.TRANSACTION_onSuccess, _data, _reply, 0);
					// Surfaces any exception recorded in the reply; the Parcels are still recycled
					// in finally.
					_reply.readException();
				} catch (RemoteException e) {
					throw new RuntimeException(e);
				}finally{
					_reply.recycle();
					_data.recycle();
				}
			}
			@Override
			public void onFailure(String status, String errorString) {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken("com.samsung.android.sdk.mobileservice.place.IPlaceResultCallback");
					_data.writeString(status);
					_data.writeString(errorString);
					this.remote.transact(Stub.TRANSACTION_onFailure, _data, _reply, 0);
					_reply.readException();
				} catch (RemoteException e) {
					throw new RuntimeException(e);
				}finally{
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
