/*
 * Restricted-suspension continuation that is also a function object with a fixed arity of two and
 * a lambda-style toString.
 */
package coroutine.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class RestrictedLambda extends RestrictedContinuation implements FunctionBase {

    public final int arity = 2;

    public RestrictedLambda(Continuation completion) {
        super(completion);
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String result;
        // Without a completion this is the unbound lambda object, so it renders as a lambda
        // signature. Once it is bound to a completion, it uses the continuation's own string form.
        if (this.completion == null) {
            result = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(result, "renderLambdaToString(...)");
        } else {
            result = super.toString();
        }
        return result;
    }
}
