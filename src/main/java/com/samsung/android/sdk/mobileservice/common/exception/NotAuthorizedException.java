/*
 * Checked exception whose only state is the message passed to Exception.
 */
package com.samsung.android.sdk.mobileservice.common.exception;

public class NotAuthorizedException extends Exception {
    public NotAuthorizedException(String errorMessage) {
        super(errorMessage);
    }

}
