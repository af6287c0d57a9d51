package app.pay;

/**
 * Stand-in for the companion object of the maker's routine SDK type (RoutineType); the SDK itself
 * can't be had.
 */
public final class PayBridge {
}
