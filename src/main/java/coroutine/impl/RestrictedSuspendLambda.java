/*
 * Context-carrying continuation that also acts as a suspend lambda function object. The subclass
 * sets its arity at construction, and it renders like a lambda while unbound.
 */
package coroutine.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedSuspendLambda extends ContextualContinuation implements FunctionBase {

    public final int arity;

    /**
     * The arity is stored exactly as given, with no range check, and getArity returns it
     * unchanged.
     */
    public RestrictedSuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String result;
        // A null completion marks the unbound lambda; a bound instance falls back to the
        // continuation's string form.
        if (this.completion == null) {
            result = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(...)");
        } else {
            result = super.toString();
        }
        return result;
    }
}
