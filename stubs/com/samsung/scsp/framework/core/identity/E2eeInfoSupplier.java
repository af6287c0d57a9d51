package com.samsung.scsp.framework.core.identity;

/** Stands in for the cloud SDK's source of this device's end-to-end encryption info (a text value). */
public interface E2eeInfoSupplier {
    String get();
}
