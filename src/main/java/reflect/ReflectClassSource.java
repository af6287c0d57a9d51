/*
 * BinaryClass backed by a loaded Java class and its header reader. Identity rests on the Java
 * class alone: equals and hashCode ignore the reader, so two sources for the same class are equal.
 * getClassId derives the id from the class, and getLocation gives the resource path of its class
 * file.
 */
package reflect;

import binary.BinaryClass;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectClassSource implements BinaryClass {
    public final Class javaClass;
    public final ReadKotlinClassHeaderAnnotationVisitor reader;

    public ReflectClassSource(Class cls, ReadKotlinClassHeaderAnnotationVisitor headerReader) {
        this.javaClass = cls;
        this.reader = headerReader;
    }

    public final ClassId getClassId() {
        return ReflectClassUtilKt.getClassId(this.javaClass);
    }

    public final String getLocation() {
        // For example, com.example.Outer$Inner becomes com/example/Outer$Inner.class, with the '$'
        // kept.
        return StringsKt.replace(this.javaClass.getName(), '.', '/', false).concat(".class");
    }

    @Override
    public final boolean equals(Object obj) {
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
