/*
 * SpinnerHolder wrapping a non-null reflected Java element. It has a no-op dispose, and toString
 * prints the class name followed by the element.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;

import priority.SpinnerHolder;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementSource implements SpinnerHolder {
    public final ReflectJavaElement element;

    public JavaElementSource(ReflectJavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        this.element = javaElement;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final String toString() {
        return JavaElementSource.class.getName() + ": " + this.element;
    }
}
