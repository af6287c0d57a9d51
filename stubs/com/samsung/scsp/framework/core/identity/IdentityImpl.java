package com.samsung.scsp.framework.core.identity;

import com.samsung.scsp.framework.core.ScspException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stands in for the cloud SDK's device identity service. No account is signed in here, so the
 * device has no cloud identity: reading or registering one fails with the SDK's "no account"
 * error, and checking push registration reports none.
 */
public class IdentityImpl {
    public static final int NO_ACCOUNT = 40400001;

    public static Object supplyIdentity(IdentityImpl impl) throws ScspException {
        throw new ScspException(NO_ACCOUNT, "No account is signed in.");
    }

    public Object checkPush() throws ScspException {
        return Boolean.FALSE;
    }

    public static void runIdentity(IdentityImpl impl) throws ScspException {
        throw new ScspException(NO_ACCOUNT, "No account is signed in.");
    }

    public static void runIdentityUpdate(IdentityImpl impl) throws ScspException {
        throw new ScspException(NO_ACCOUNT, "No account is signed in.");
    }

    public void updateAccount() throws ScspException {
        throw new ScspException(NO_ACCOUNT, "No account is signed in.");
    }

    public static String encodeE2eeInfo(E2eeInfoSupplier supplier) throws UnsupportedEncodingException {
        String value = supplier.get();
        return value == null ? null : URLEncoder.encode(value, "UTF-8");
    }

    public static String encodeValue(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
