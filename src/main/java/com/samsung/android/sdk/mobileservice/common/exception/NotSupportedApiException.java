/*
 * Checked exception carrying just the message passed to its constructor.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotSupportedApiException extends Exception {
    public NotSupportedApiException(String errorMessage) {
        super(errorMessage);
    }
}
