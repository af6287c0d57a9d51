/*
 * Immutable pair of a class's protobuf metadata and the DispatchHolder kept as its name resolver.
 */
package reflect;

import app.core.DispatchHolder;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

public final class ClassPair {
    public final DispatchHolder nameResolver;
    public final ProtoBuf.Class proto;

    public ClassPair(ProtoBuf.Class proto, DispatchHolder dispatchHolder) {
        this.proto = proto;
        this.nameResolver = dispatchHolder;
    }
}
