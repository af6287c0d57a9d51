package app.dispatch;

import b7.e_2;

/**
 * One command of a device-management message the update agent builds: its kind (mode, e.g.
 * "Replace", "Atomic_Start", "Sequence_Start"), what it carries, and for a block its atomic or
 * sequence part, open while commands are still added into it. The class also keeps whether the
 * agent's session with the server is running (the sync state, 0 when idle).
 */
public final class ScreenRequest {
    private static volatile int syncState;

    public String mode;
    public Object payload;
    public e_2 atomic;
    public e_2 sequence;
    public boolean open;

    /** 0 while no session with the update server runs. */
    public static int getSyncState() {
        return syncState;
    }

    /** Set by the session: non-zero from its connect until it ends. */
    public static void setSyncState(int state) {
        syncState = state;
    }
}
