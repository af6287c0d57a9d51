package binary;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * A compiled class found on the class path: its id and where its class file lives.
 */
public interface BinaryClass {
    ClassId getClassId();

    String getLocation();
}
