package function;

/**
 * A function of one value, as the decompiled grab-bags implement it for the libraries' callbacks
 * (a row mapper, a cursor reader, a failure handler).
 */
public interface ValueFunction {
    Object apply(Object value);
}
