package reflect;

import elements.ReflectedElement;

import priority.SpinnerHolder;

import app.util.CommonUtils;

/**
 * Wraps a reflected element; dispose is empty.
 */
public final class JavaElementSource implements SpinnerHolder {
    public final ReflectedElement element;

    public JavaElementSource(ReflectedElement javaElement) {
        // Rejects null up front so toString and users always see an element.
        CommonUtils.checkParameterNotNull(javaElement, "javaElement");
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
