/*
 * A Compose semantics callback that replaces the content description with a one-item list holding
 * the string given at construction, then returns Unit.
 */
package u;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import n4.SemanticsProperties;

/** Sets the content description of a widget view's semantics to the one given. */
public final class SemanticsLambda implements Function1<SemanticsProperties, Unit> {
    private final String contentDescription;
    public final int kind;

    public SemanticsLambda(String contentDescription, int kind) {
        this.contentDescription = contentDescription;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SemanticsProperties properties) {
        // An immutable one-element list, so exactly this one description is set.
        properties.setContentDescription(Collections.singletonList(this.contentDescription));
        return Unit.INSTANCE;
    }
}
