package com.samsung.scsp.framework.core.identity.api;

import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.identity.IdentityImpl;

/** Stands in for the cloud SDK's token issuer: without a signed-in account no token is issued. */
public class TokenApiImpl {
    public Object issue() throws ScspException {
        throw new ScspException(IdentityImpl.NO_ACCOUNT, "No account is signed in.");
    }
}
