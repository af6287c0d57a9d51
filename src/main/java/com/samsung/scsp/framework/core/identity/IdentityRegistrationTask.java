/*
 * Packages encoding and registration calls for FaultBarrier around an untyped target whose
 * required class depends on the entry point used. get encodes the target, while run treats it as a
 * RegistrationApiImpl and registers it, ignoring type.
 */
package com.samsung.scsp.framework.core.identity;

import com.samsung.scsp.error.FaultBarrier;
import com.samsung.scsp.framework.core.ScspException;
import com.samsung.scsp.framework.core.identity.api.RegistrationApiImpl;

import java.io.UnsupportedEncodingException;

public final class IdentityRegistrationTask implements FaultBarrier.ThrowableSupplier, FaultBarrier.ThrowableRunnable {
    public final Object target;
    public final int type;

    public IdentityRegistrationTask(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // com.samsung.scsp.error.FaultBarrier.ThrowableSupplier
    public final Object get() throws UnsupportedEncodingException {
        int i = this.type;
        Object obj = this.target;
        // Type 0 needs an E2eeInfoSupplier target and any other type needs a String; a mismatched
        // target throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return IdentityImpl.encodeE2eeInfo((E2eeInfoSupplier) obj);
            default:
                return IdentityImpl.encodeValue((String) obj);
        }
    }

    @Override // com.samsung.scsp.error.FaultBarrier.ThrowableRunnable
    public final void run() throws ScspException {
        ((RegistrationApiImpl) this.target).register();
    }
}
