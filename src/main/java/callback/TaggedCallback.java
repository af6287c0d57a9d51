package callback;

import com.bumptech.glide.util.pool.FactoryPools;

import keygen.DigestHolder;

/**
 * A callback that passes what it is told on to its target; kind says which of the target's
 * roles answers. As a pool's factory (kind 17, the cache key hasher of app.core.MultiTypeHolder)
 * it makes the pooled digests.
 */
public final class TaggedCallback implements FactoryPools.Factory<FactoryPools.Poolable> {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final FactoryPools.Poolable create() {
        return new DigestHolder();
    }
}
