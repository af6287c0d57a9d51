package app.cache;

import java.util.ArrayDeque;

/**
 * The pool of spare lock entries of the disk cache's write locks (app.core.TypedHolder's kind 10;
 * app.support2.TaggedDispatcher's kind 13): target is the queue of entries.
 */
public final class LockPool {
    public final Object target = new ArrayDeque<>();
}
