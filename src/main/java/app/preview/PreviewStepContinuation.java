/*
 * Continuation for FlowCollectorJob.awaitAndEmit. On resume it stores the result, sets the sign
 * bit of label and re-enters awaitAndEmit. It then returns COROUTINE_SUSPENDED whatever that call
 * returned, so its caller always sees this step as still suspended.
 */
package app.preview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollectorJob flowJob;

    public PreviewStepContinuation(FlowCollectorJob flowCollectorJob, Continuation continuation) {
        super(continuation);
        this.flowJob = flowCollectorJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.flowJob.awaitAndEmit(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
