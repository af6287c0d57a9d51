package com.samsung.scsp.framework.core;

/**
 * Stands in for the cloud SDK's exception: a result code (rcode) and message (rmsg) from the
 * server or the client side.
 */
public class ScspException extends Exception {
    /** Holders of result-code constants. */
    public interface Code {
    }

    public final int rcode;
    public final String rmsg;

    public ScspException(int rcode, String rmsg) {
        super(rmsg);
        this.rcode = rcode;
        this.rmsg = rmsg;
    }

    public ScspException(int rcode, String rmsg, Throwable cause) {
        super(rmsg, cause);
        this.rcode = rcode;
        this.rmsg = rmsg;
    }
}
