/*
 * Exposes TokenApiImpl.issue as a FaultBarrier.ThrowableSupplier, so a token issue call can run
 * under the barrier and hand back its result.
 */
package com.samsung.scsp.framework.core.identity;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.identity.api.TokenApiImpl;

public final class TokenIssuerSupplier implements FaultBarrier.ThrowableSupplier {
    public final TokenApiImpl impl;
    public final int type;

    public TokenIssuerSupplier(TokenApiImpl tokenApiImpl, int i) {
        this.type = i;
        this.impl = tokenApiImpl;
    }

    @Override // com.samsung.scsp.error.FaultBarrier.ThrowableSupplier
    public final Object get() throws ScspException {
        int i = this.type;
        TokenApiImpl tokenApiImpl = this.impl;
        // All three branches make the same call, so the type value does not change the outcome;
        // any int, values outside 0 to 2 included, ends in issue().
        switch (i) {
            case 0:
                return tokenApiImpl.issue();
            case 1:
                return tokenApiImpl.issue();
            default:
                return tokenApiImpl.issue();
        }
    }
}
