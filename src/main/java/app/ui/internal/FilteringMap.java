/*
 * Adapts a PersistentLocalMap builder to the untyped Map methods. Lookups, containment checks and
 * removals reach the typed parent methods only when the argument is a LocalKey or LocalValue. Any
 * other argument gets false, null or the given default without touching the map. build() keeps the
 * last map it produced and reuses it while the builder's root node is unchanged.
 */
package app.ui.internal;

import runtime.LocalKey;
import runtime.LocalValue;

import hashmap.MapBuilder;
import hashmap.MapNode;

import token.OwnershipToken;

import kotlin.jvm.internal.Intrinsics;

public final class FilteringMap extends MapBuilder {
    public PersistentLocalMap map;

    public FilteringMap(PersistentLocalMap map) {
        super(map);
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    @Override
    public boolean containsKey(Object key) {
        // A non-LocalKey argument, including null, gives false before any hashing, so foreign key
        // types never reach the node lookup.
        return !(key instanceof LocalKey) ? false : super.containsKey((LocalKey) key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Only LocalValue instances are searched; any other value, including null, reports false.
        return !(value instanceof LocalValue) ? false : super.containsValue((LocalValue) value);
    }

    // Reuses the last built map while the root node is unchanged.
    @Override
    public PersistentLocalMap build() {
        MapNode root = this.root;
        PersistentLocalMap built = this.map;
        // Compares node identity, not contents. If the root is still the one the cached map holds,
        // that same instance is returned. Otherwise the owner token is replaced and a new map
        // wraps the current root and count.
        if (root != built.root) {
            this.owner = new OwnershipToken(11);
            built = new PersistentLocalMap(this.root, this.count);
        }

        this.map = built;
        return built;
    }

    @Override
    public Object get(Object key) {
        // Keys of the wrong type read as absent and return null, the same as a missing LocalKey.
        return !(key instanceof LocalKey) ? null : super.get((LocalKey) key);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        if (key instanceof LocalKey) {
            // With a LocalKey, the default must be null or a LocalValue, because the cast runs
            // before the lookup.
            return super.getOrDefault((LocalKey) key, (LocalValue) defaultValue);
        } else {
            return defaultValue;
        }
    }

    @Override
    public Object remove(Object key) {
        // A non-LocalKey argument removes nothing and returns null, leaving count and root
        // untouched.
        return !(key instanceof LocalKey) ? null : super.remove((LocalKey) key);
    }
}
