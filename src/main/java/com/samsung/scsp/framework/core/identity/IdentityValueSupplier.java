/*
 * Defers one of three info-manager lookups behind a plain Supplier, picking the manager by kind
 * and passing the stored value as its argument.
 */
package com.samsung.scsp.framework.core.identity;

import java.util.function.Supplier;

public final class IdentityValueSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public IdentityValueSupplier(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.kind;
        Object obj = this.value;
        // Kind 0 expects a DeviceInfo value, 1 a String, and anything else a PushInfoList; a value
        // of the wrong class fails at the cast.
        switch (i) {
            case 0:
                return DeviceInfoManager.supplyDeviceInfo((DeviceInfo) obj);
            case 1:
                return E2eeInfoManager.supplyE2eeInfo((String) obj);
            default:
                return PushInfoManager.supplyPushInfoList((PushInfoList) obj);
        }
    }
}
