/*
 * Service API subclass whose getServiceNames returns the single name PlaceService. Its constructor
 * passes null to the superclass, and it nests an empty callback interface and an empty request
 * class.
 */
package com.samsung.android.sdk.mobileservice.place;

import com.samsung.android.sdk.mobileservice.common.api.SeMobileServiceApi;

public class PlaceApi extends SeMobileServiceApi {
    @Override
    public final String[] getServiceNames() {
        return new String[]{"PlaceService"};
    }

    protected PlaceApi() {
        super(null);
    }

    public interface PlaceResultCallback<T> {
    }

    public static class PlaceRequest {
    }
}
