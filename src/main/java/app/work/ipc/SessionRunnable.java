package app.work.ipc;

import b6.LibraryLoader;

/**
 * The static initializer creates the "SessionHandler" tag when the class loads.
 */
public final class SessionRunnable implements Runnable {
    static {
        LibraryLoader.createTag("SessionHandler");
    }

    // Always fails with a NullPointerException.
    @Override
    public final void run() {
        throw null;
    }
}
