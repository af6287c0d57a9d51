package app.glance.session;

import androidx.glance.GlanceModifier;
import androidx.glance.action.ActionModifier;
import androidx.glance.action.ActionParameters;

import kotlin.jvm.functions.Function1;

/**
 * Small functions used while applying widget modifiers: the parameter edits made before an
 * action's intent is built (none: the parameters pass through) and the test for an action
 * modifier.
 */
public final class ModifierLambdas implements Function1 {
    public static final ModifierLambdas fillInParameters = new ModifierLambdas(0);
    public static final ModifierLambdas pendingParameters = new ModifierLambdas(1);
    public static final ModifierLambdas predicate = new ModifierLambdas(2);

    private final int kind;

    private ModifierLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (this.kind == 2) {
            return argument instanceof ActionModifier;
        }
        return (ActionParameters) argument;
    }
}
