/*
 * Wraps a single mutable, unsynchronized raw HashMap exposed as a public field.
 */
package app.ui.vectorcache;

import java.util.HashMap;

public final class ImageVectorCache {
    public final HashMap cache = new HashMap<>();
}
