package common;

/**
 * The scratch buffer that goes with a holder's list of values; it holds nothing until used.
 */
public final class ValueBuffer {
}
