package com.samsung.scsp.framework.core.identity;

/**
 * Stands in for the cloud SDK's end-to-end encryption info store. This device never set up
 * end-to-end encryption with the cloud, so every type reads as none (null).
 */
public final class E2eeInfoManager {
    private E2eeInfoManager() {
    }

    public static Object supplyE2eeInfo(String e2eeType) {
        return null;
    }
}
