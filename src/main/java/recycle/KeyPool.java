package recycle;

import androidx.core.util.Pools;

import java.util.ArrayDeque;

/**
 * Hands out bitmap keys for lookups and takes them back, keeping at most 20 spare ones, so a
 * lookup allocates nothing.
 */
public final class KeyPool implements Pools.Pool<Key> {
    private static final int MAX_SIZE = 20;
    private final ArrayDeque<Key> spare = new ArrayDeque<>();
    public final int kind;

    public KeyPool(int kind) {
        this.kind = kind;
    }

    @Override
    public Key acquire() {
        Key key = spare.poll();
        return key != null ? key : new Key(this);
    }

    @Override
    public boolean release(Key key) {
        if (spare.size() < MAX_SIZE) {
            spare.offer(key);
            return true;
        }
        return false;
    }
}
