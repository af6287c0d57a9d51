/*
 * Callback contract: three handlers each receive a result Bundle (domain check, entry point,
 * other).
 */
package com.sybebex.app.signin.sasdk.response;

import android.os.Bundle;

public interface ISaAPIResponse {
    void handleCheckDomainResponse(Bundle bundle);

    void handleGetEntryPointOfIdmResponse(Bundle bundle);

    void handleResponse(Bundle bundle);
}
