/*
 * Continuation for PreviewRepository.loadPreviews that keeps the repository and context across a
 * suspension. invokeSuspend stores the resumed value, ORs the sign bit into label without touching
 * its lower bits, and re-enters loadPreviews with this object.
 */
package app.preview;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreviewContextContinuation extends ContinuationImpl {
    public PreviewRepository previousRepository;
    public Context context;
    public Object result;
    public int label;
    public final PreviewRepository repository;

    public PreviewContextContinuation(PreviewRepository previewRepository, Continuation continuation) {
        super(continuation);
        this.repository = previewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPreviews(null, null, this);
    }
}
