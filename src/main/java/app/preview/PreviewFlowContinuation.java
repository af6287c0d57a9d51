/*
 * Continuation for PreviewRepository.collectPreviews. Between suspensions it keeps the repository,
 * the context, both linked maps, the iterator and a temporary value, so the loop over previews can
 * continue where it stopped. invokeSuspend saves the result, flags label with its sign bit and
 * re-enters collectPreviews.
 */
package app.preview;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class PreviewFlowContinuation extends ContinuationImpl {
    public PreviewRepository previousRepository;
    public Context context;
    public LinkedHashMap previews;
    public Iterator iterator;
    public LinkedHashMap states;
    public Object tempValue;
    public Object result;
    public int label;
    public final PreviewRepository repository;

    public PreviewFlowContinuation(PreviewRepository previewRepository, Continuation continuation) {
        super(continuation);
        this.repository = previewRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.collectPreviews(null, this);
    }
}
