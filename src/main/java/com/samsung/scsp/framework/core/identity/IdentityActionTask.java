/*
 * Wraps one of five IdentityImpl operations in one object that FaultBarrier can call either as a
 * ThrowableSupplier or as a ThrowableRunnable, chosen by the int type given at construction. get
 * and run read the same type field but map it on their own, so a type that means something to one
 * entry point falls to the default branch of the other.
 */
package com.samsung.scsp.framework.core.identity;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.ScspException;

public final class IdentityActionTask implements FaultBarrier.ThrowableRunnable, FaultBarrier.ThrowableSupplier {
    public final IdentityImpl impl;
    public final int type;

    public IdentityActionTask(IdentityImpl identityImpl, int i) {
        this.type = i;
        this.impl = identityImpl;
    }

    @Override // com.samsung.scsp.error.FaultBarrier.ThrowableSupplier
    public final Object get() throws ScspException {
        int i = this.type;
        IdentityImpl identityImpl = this.impl;
        // Only type 1 reaches supplyIdentity; any other value, 0 and 2 included, returns the
        // result of checkPush.
        switch (i) {
            case 1:
                return IdentityImpl.supplyIdentity(identityImpl);
            default:
                return identityImpl.checkPush();
        }
    }

    @Override // com.samsung.scsp.error.FaultBarrier.ThrowableRunnable
    public final void run() throws ScspException {
        int i = this.type;
        IdentityImpl identityImpl = this.impl;
        // Type 1, or any value other than 0 and 2, runs updateAccount.
        switch (i) {
            case 0:
                IdentityImpl.runIdentity(identityImpl);
                return;
            case 2:
                IdentityImpl.runIdentityUpdate(identityImpl);
                return;
            default:
                identityImpl.updateAccount();
                return;
        }
    }
}
