package app.signature;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Collects one function's parameters and return type, each a JVM type name with its type info;
 * the return type is void until set.
 */
public final class FunctionBuilder {
    public final Object owner;
    public final String name;
    public final ArrayList<Pair<String, TypeInfo>> parameters = new ArrayList<>();
    public Pair<String, TypeInfo> returnType = new Pair<>("V", null);

    public FunctionBuilder(Object owner, String name) {
        this.owner = owner;
        this.name = name;
    }
}
