/*
 * Continuation for WidgetShape.apply that keeps a lock owner and a mutex across a suspension.
 * Resuming stores the result, sets the sign bit of label and calls apply again on the same shape.
 */
package app.preview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewLockContinuation extends ContinuationImpl {
    public Object tempLockOwner;
    public kotlinx.coroutines.sync.g_2 tempMutex;
    public Object result;
    public int label;
    public final WidgetShape shape;

    public PreviewLockContinuation(WidgetShape widgetShape, Continuation continuation) {
        super(continuation);
        this.shape = widgetShape;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.shape.apply(null, this);
    }
}
