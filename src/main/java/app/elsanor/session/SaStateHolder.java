package app.elsanor.session;

import app.holder.PrefHolder;

/**
 * The account web sign-in's session for the whole process: the state sent with the request and
 * the request code, read back when the answer returns to a new relay screen.
 */
public final class SaStateHolder {
    public static final PrefHolder session = new PrefHolder();

    private SaStateHolder() {
    }
}
