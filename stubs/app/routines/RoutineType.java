package app.routines;

import app.pay.PayBridge;

/**
 * Stand-in for the kind of a routine in the maker's routine SDK, which can't be had here.
 */
public final class RoutineType {
    public static final PayBridge bridge = new PayBridge();
}
