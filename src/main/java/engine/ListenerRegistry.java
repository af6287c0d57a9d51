package engine;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners waiting on a task, in the order they were added.
 */
public final class ListenerRegistry {
    public final List<Object> listeners = new ArrayList<>();
}
