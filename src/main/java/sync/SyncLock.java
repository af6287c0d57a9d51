package sync;

/**
 * A lock object; kind names what it guards in log lines.
 */
public final class SyncLock {
    public final int kind;

    public SyncLock(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "SyncLock(" + kind + ")";
    }
}
