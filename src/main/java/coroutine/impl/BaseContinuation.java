package coroutine.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

/**
 * Base of the compiled suspend functions and lambdas: the library's continuation loop
 * (resumeWith runs invokeSuspend until it suspends or completes, then resumes the completion),
 * with the completion kept in a field the subclasses read.
 */
public abstract class BaseContinuation extends BaseContinuationImpl {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        super(completion);
        this.completion = completion;
    }
}
