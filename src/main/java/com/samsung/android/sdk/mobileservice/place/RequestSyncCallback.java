/*
 * Binder callback for requestSync. On failure it formats the status code and error text into a
 * message string.
 */
package com.samsung.android.sdk.mobileservice.place;

import android.os.Bundle;

class RequestSyncCallback extends  IPlaceResultCallback.Stub {
	@Override
	public final void onSuccess(final Bundle bundle) {
		throw null;
	}
	@Override
	public final void onFailure(String status, String errorString) {
		String message = "requestSync onFailure : code=[" + status
				+ "], message=[" + errorString + "] ";
		throw null;
	}
}
