/*
 * Continuation used when AgeUtils.loadPreviews suspends. On resume it stores the result, sets the
 * sign bit of label and calls loadPreviews again with null and itself.
 */
package app.preview;

import age.AgeUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public PreviewContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AgeUtils.loadPreviews(null, this);
    }
}
