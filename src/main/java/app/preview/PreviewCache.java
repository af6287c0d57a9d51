/*
 * Holds one process-wide concurrent map, shared by every caller through a static field.
 */
package app.preview;

import java.util.concurrent.ConcurrentHashMap;

public abstract class PreviewCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
