package buffer;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Usage log events recorded before the recorder has a sink; they are written out in order once
 * one is set.
 */
public final class EventQueue {
    public final LinkedBlockingQueue queue = new LinkedBlockingQueue();
}
