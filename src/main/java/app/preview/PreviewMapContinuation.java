/*
 * Continuation for the static SessionStateManager.hasStateChanged$suspendImpl that carries a map
 * between suspensions. Resuming saves the result, sets the top bit of label and re-enters that
 * function with nulls and itself.
 */
package app.preview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.SessionStateManager;

import java.util.Map;

public final class PreviewMapContinuation extends ContinuationImpl {
    public Map map;
    public Object result;
    public int label;

    public PreviewMapContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SessionStateManager.hasStateChanged$suspendImpl(null, null, this);
    }
}
