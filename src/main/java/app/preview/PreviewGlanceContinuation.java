/*
 * Continuation for GlanceSupport.updatePreviewStates that keeps the context, glanceId, content
 * lambda, widget and iterator across suspensions. On resume it records the result, sets the sign
 * bit of label, and calls updatePreviewStates again with null arguments, zero and itself.
 */
package app.preview;

import android.content.Context;

import app.glance.template.TemplateAppWidget;
import glance.GlanceSupport;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

import java.util.Iterator;

public final class PreviewGlanceContinuation extends ContinuationImpl {
    public Context context;
    public p4.g_2 glanceId;
    public Function2 content;
    public TemplateAppWidget widget;
    public Iterator iterator;
    public Object result;
    public int label;

    public PreviewGlanceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GlanceSupport.updatePreviewStates(null, null, null, 0, null, this);
    }
}
