package com.samsung.scsp.framework.core.identity.api;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.identity.IdentityImpl;

/** Stands in for the cloud SDK's device registration: without a signed-in account it fails. */
public class RegistrationApiImpl {
    public void register() throws ScspException {
        throw new ScspException(IdentityImpl.NO_ACCOUNT, "No account is signed in.");
    }
}
