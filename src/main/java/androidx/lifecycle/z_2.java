package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/**
 * A cache of built values by key, kept by the registry that builds them (kind 3: model loaders
 * by model and data class).
 */
public final class z_2 {
    public final int kind;
    public final Map<Object, Object> cache = new HashMap<>();

    public z_2(int kind) {
        this.kind = kind;
    }
}
