/*
 * Continuation for PreviewRepository.awaitRepository that keeps the closed flag and the callback,
 * channel and sendChannel fields alive while it is suspended. On resume it stores the result, sets
 * the sign bit of label and calls awaitRepository on the same repository with itself.
 */
package app.preview;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PreviewSessionContinuation extends ContinuationImpl {
    public AtomicBoolean closed;
    public k0.h_2 callback;
    public an.z_2 channel;
    public an.a_2 sendChannel;
    public Object result;
    public int label;
    public final PreviewRepository repository;

    public PreviewSessionContinuation(PreviewRepository previewRepository, Continuation continuation) {
        super(continuation);
        this.repository = previewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.awaitRepository(this);
    }
}
