/*
 * SpinnerHolder wrapping one annotation. Its dispose does nothing, so there is nothing to release.
 */
package reflect;

import java.lang.annotation.Annotation;

import priority.SpinnerHolder;

public final class AnnotationSource implements SpinnerHolder {
    public final Annotation annotation;

    public AnnotationSource(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void dispose() {
    }
}
