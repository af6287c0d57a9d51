package reflect;

import app.core.DispatchHolder;

import metadata.ProtoData;

/**
 * Pairs proto data with the DispatchHolder used as its name resolver.
 */
public final class ClassPair {
    public final DispatchHolder nameResolver;
    public final ProtoData proto;

    public ClassPair(ProtoData proto, DispatchHolder dispatchHolder) {
        this.proto = proto;
        this.nameResolver = dispatchHolder;
    }
}
