/*
 * Holds DEFAULT, whose static initialiser also constructs a kind-0 ActionReceiver.
 */
package app.bluetooth;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new ActionReceiver(0);
    }
}
