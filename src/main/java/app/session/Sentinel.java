/*
 * Single shared instance with no state.
 */
package app.session;

public final class Sentinel {
    public static final Sentinel INSTANCE = new Sentinel();
}
