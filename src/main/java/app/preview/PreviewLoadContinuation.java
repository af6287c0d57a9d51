/*
 * Continuation for SessionStateManager.updateState that holds the session state and the session
 * between suspensions. invokeSuspend stores the resumed value, marks label with its sign bit, and
 * re-enters updateState on the same manager with null arguments and itself.
 */
package app.preview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.session.SessionStateManager;
import app.session.WidgetSession;

public final class PreviewLoadContinuation extends ContinuationImpl {
    public Object sessionState;
    public WidgetSession session;
    public Object result;
    public int label;
    public final SessionStateManager stateManager;

    public PreviewLoadContinuation(SessionStateManager sessionStateManager, Continuation continuation) {
        super(continuation);
        this.stateManager = sessionStateManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.stateManager.updateState(null, null, this);
    }
}
