package app.bluetooth2;

/**
 * Orders work by priority; kind 0 is the default order.
 */
public final class PriorityHandler {
    public final int kind;

    public PriorityHandler(int kind) {
        this.kind = kind;
    }
}
