package reflect;

import binary.BinaryClass;

import elements.ClassIdentifiers;

import header.HeaderReader;

import names.ClassIdentifier;

import text.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectClassSource implements BinaryClass {
    public final Class javaClass;
    public final HeaderReader reader;

    public ReflectClassSource(Class cls, HeaderReader headerReader) {
        this.javaClass = cls;
        this.reader = headerReader;
    }

    public final ClassIdentifier getClassId() {
        return ClassIdentifiers.fromClass(this.javaClass);
    }

    public final String getLocation() {
        // Resource path of the class file, e.g. a.b.C becomes a/b/C.class.
        return StringUtil.replace(this.javaClass.getName(), '.', '/').concat(".class");
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash code depend only on the wrapped Class; the header reader plays no part
        // in either.
        if (obj instanceof ReflectClassSource) {
            Class otherClass = ((ReflectClassSource) obj).javaClass;
            if (Intrinsics.areEqual(this.javaClass, otherClass)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return ReflectClassSource.class.getName() + ": " + this.javaClass;
    }
}
