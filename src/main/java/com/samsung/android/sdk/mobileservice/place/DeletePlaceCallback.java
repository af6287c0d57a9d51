/*
 * Binder callback for place deletion. Its failure path formats the status code and error text into
 * a message string, and its success path reads nothing from the Bundle.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;

class DeletePlaceCallback extends  IPlaceResultCallback.Stub {
	@Override
	public final void onSuccess(final Bundle bundle) {
		throw null;
	}
	@Override
	public final void onFailure(String status, String errorString) {
		String message = "requestPlaceDeletion onFailure : code=[" + status
				+ "], message=[" + errorString + "] ";
		throw null;
	}
}
