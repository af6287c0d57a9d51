/*
 * Binder callback for place updates. On success it builds a Place from the returned Bundle and
 * formats that place's name and timestamp into a message. On failure it formats the status code
 * and error text.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;

class UpdatePlaceCallback extends  IPlaceResultCallback.Stub {
	@Override
	public final void onSuccess(final Bundle bundle) {
		Place place = new Place(bundle);
		String message = "requestPlaceUpdate onSuccess : name=["
				+ place.name + "], updateTime=[" + place.timestamp
				+ "]";
		throw null;
	}
	@Override
	public final void onFailure(String status, String errorString) {
		String message = "requestPlaceUpdate onFailure : code=["
				+ status + "], message=[" + errorString + "] ";
		throw null;
	}
}
