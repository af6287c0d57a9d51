/*
 * Checked exception that holds only the message given at construction.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotConnectedException extends Exception {
    public NotConnectedException(String errorMessage) {
        super(errorMessage);
    }
}
