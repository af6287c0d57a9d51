/*
 * Packs many unrelated single-argument callbacks into one Function1: the constructor fixes an
 * integer kind and a target object, and invoke switches on kind, casting its argument and the
 * target to the types that branch needs. Branches sharing a shape delegate to collectSemantics,
 * onStateChanged, createDisposable or onError, which switch on kind a second time to pick the
 * body. kind and target are final, so one instance runs one body for its lifetime; a target of the
 * wrong type for its kind fails with a ClassCastException when invoked. Any kind without its own
 * case reaches invoke's default branch.
 */
package app.ui4;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import androidx.compose.ui.platform.d1_2;
import androidx.compose.ui.platform.f0_2;
import androidx.compose.ui.platform.h0_2;
import androidx.compose.ui.platform.r1_2;
import androidx.compose.ui.platform.r_2;

import androidx.compose.ui.layout.AlignmentLine;
import app.bridge.BridgeHandler;
import app.callbacks.ResultCallback;
import app.clock.FrameClock;
import app.collections.CollectionOps;
import app.collections.EmptyItemList;
import app.collections.MapOps;
import kotlin.Unit;
import app.datastore.FailureMessage;
import app.datastore.FileStore;
import debug.DebugLog;
import app.debug.HandlerBase;
import app.effects.DisposeAction;
import app.effects.IntentTask;
import app.events.InputEvent;
import androidx.compose.ui.text.font.FontWeight;
import app.fonts.LogWriter;
import app.fonts.TypefaceRequest;
import app.fonts.TypefaceResolver;
import app.fonts.TypefaceResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.work.impl.utils.futures.SettableFuture;
import app.geometry.PackedOffset;
import app.gestures.OffsetHandler;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.ConsumedData;
import androidx.compose.ui.input.pointer.PointerIcon;
import app.input.PointerAwaiter;
import androidx.compose.ui.input.pointer.PointerInputChange;
import app.input.PointerIconService;
import app.layout.AlignmentLines;
import app.layout.Coordinator;
import app.layout.LayoutOwner;
import app.layout.OwnerSnapshotObserver;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import app.runtime.CardRecommendViewHolder;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.semantics.SemanticsHolder;
import app.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.service.CoreService;
import app.state.NotificationChannel2;
import app.state.TokenTask;
import kotlin.jvm.internal.Lambda;
import app.setup.VerifyAgeRunnable;
import app.text.CheckBoxSelection;
import app.text.ParagraphSet;
import app.text.PushToken;
import androidx.compose.ui.text.AnnotatedString;
import app.text.WidgetShape;
import app.textfield.NotificationId;
import app.textfield.TextLayoutCache;
import app.textfield.TextNode;
import app.tracking.EventSink;
import app.tracking.ValueSet;
import androidx.compose.ui.unit.Density;
import app.units.ConstraintMath;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;
import app.views.ViewRegistry;
import app.views.ViewTags;

import com.samsung.accessory.obsato.module.setupwizard.AskParentActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CancellableContinuation;

/**
 * 调度Lambda类
 * 用于非类class方式开启的lambda表达式
 */
public final class DispatchLambda extends Lambda implements Function1 {
    /**
     * The object the selected body acts on; its runtime type must match what the branch for kind
     * casts it to.
     */
    public final Object target;
    // Selects which lambda body runs.
    public final int kind;

    public DispatchLambda(int k, Object t) {
        // Arity 1 matches the single argument invoke accepts.
        super(1);
        kind = k;
        target = t;
    }

    /**
     * Serves kinds 3 and 4: adds a layout result to the given list if one can be obtained.
     */
    public final Boolean collectSemantics(List list) {
        WidgetShape layoutResult = null;
        switch (kind) {
            case 3:
                Intrinsics.checkNotNullParameter(list, "textLayoutResult");
                // Kind 3 reuses the layout already stored on the text node's state.
                WidgetShape current = ((TextNode) target).state().layoutResult;
                if (current != null) {
                    list.add(current);
                    layoutResult = current;
                }
                // Returns true only when a cached result existed and was added.
                return layoutResult != null;
            default:
                // Other kinds rebuild a result from the cache, but only when direction, density,
                // paragraph and layout are all present.
                Intrinsics.checkNotNullParameter(list, "textLayoutResult");
                TextLayoutCache cache = ((NotificationId) target).cache();
                LayoutDirection direction = cache.direction;
                if (direction != null) {
                    Density density = cache.density;
                    if (density != null) {
                        AnnotatedString text = new AnnotatedString(cache.text);
                        if (cache.paragraph != null && cache.layout != null) {
                            // One constraints value is shared by the selection and the paragraph
                            // set so both lay out against the same bounds.
                            long constraints = ConstraintMath.make(cache.constraints, 0, 0);
                            CheckBoxSelection selection = new CheckBoxSelection(text, cache.style, EmptyItemList.INSTANCE, cache.maxLines, cache.softWrap, cache.overflow, density, direction, cache.fontLoader, constraints);
                            PushToken paragraphInput = new PushToken(text, cache.style, EmptyItemList.INSTANCE, density, cache.fontLoader);
                            ParagraphSet paragraphs = new ParagraphSet(paragraphInput, constraints, cache.maxLines, cache.overflow == 2);
                            layoutResult = new WidgetShape(selection, paragraphs, cache.size);
                        }
                    }
                }
                if (layoutResult != null) {
                    list.add(layoutResult);
                }
                // Always FALSE, even when a rebuilt result was added to the list.
                return Boolean.FALSE;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches with no meaningful result return Unit, as a Kotlin Function1 must return an
        // object.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                PointerInputChange change = (PointerInputChange) obj;
                switch (kind) {
                    case 0: {
                        CommonUtils.checkParameterNotNull(change, "it");
                        Function2 callback = (Function2) target;
                        long previous = change.previousPosition;
                        // The delta is current minus previous position; an already-consumed change
                        // reports a zero offset instead, so the callback ignores movement another
                        // handler took.
                        long delta = PackedOffset.minus(change.position, previous);
                        long offset = change.isConsumed() ? PackedOffset.ZERO : delta;
                        callback.invoke(change, new PackedOffset(offset));
                        // Marks position and down changes consumed after the callback so later
                        // pointer handlers treat this change as used.
                        ConsumedData consumed = change.getConsumed();
                        consumed.setPositionChange(true);
                        consumed.setDownChange(true);
                        return unit;
                    }
                    default: {
                        Intrinsics.checkNotNullParameter(change, "it");
                        ((BridgeHandler) (HandlerBase) target).getClass();
                        throw null;
                    }
                }
            }
            case 2: {
                long position = ((PackedOffset) obj).packed;
                ((OffsetHandler) target).getClass();
                throw null;
            }
            // Kinds 3 and 4 share collectSemantics, which tells them apart by kind.
            case 3:
                return collectSemantics((List) obj);
            case 4:
                return collectSemantics((List) obj);
            case 6:
                onStateChanged(obj);
                return unit;
            case 8: {
                DrawScope drawContext = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawContext, "$this$null");
                ((IntentTask) target).drawer.draw(drawContext);
                return unit;
            }
            // Kinds 9 and 16 share createDisposable, which picks the disposer by kind.
            case 9:
                return createDisposable((DisposableEffectScope) obj);
            case 10: {
                PointerIcon icon = (PointerIcon) obj;
                r_2 iconService = (r_2) (PointerIconService) target;
                // A null icon falls back to PointerIcon's default.
                if (icon == null) {
                    iconService.getClass();
                    PointerIcon.Companion.getClass();
                    icon = PointerIcon.Companion.getDefault();
                }
                iconService.getClass();
                h0_2.a.a(iconService.a, icon);
                return unit;
            }
            // Kinds 11, 22 and 25 to 28 all route through onError with the throwable.
            case 11:
                onError((Throwable) obj);
                return unit;
            // Merges a placed child's alignment lines into the target, then repeats for each
            // wrapper between the child and the target's owner.
            case 12: {
                LayoutOwner child = (LayoutOwner) obj;
                Intrinsics.checkNotNullParameter(child, "childOwner");
                if (child.isPlaced()) {
                    // Lays the child out again first when its line values are stale, so the copied
                    // values are current.
                    if (child.getAlignmentLines().dirty) {
                        child.layoutChildren();
                    }
                    HashMap lineValues = child.getAlignmentLines().values;
                    AlignmentLines alignmentLines = (AlignmentLines) target;
                    for (Map.Entry entry : (Set<Map.Entry>) lineValues.entrySet()) {
                        AlignmentLines.addLine(alignmentLines, (AlignmentLine) entry.getKey(), ((Number) entry.getValue()).intValue(), child.getInnerCoordinator());
                    }
                    // Walks outward from the coordinator just above the child's inner one until it
                    // reaches the owner's inner coordinator; a null link before that fails the
                    // null check.
                    Coordinator coordinator = child.getInnerCoordinator().outer;
                    Intrinsics.checkNotNull(coordinator);
                    while (!Intrinsics.areEqual(coordinator, alignmentLines.owner.getInnerCoordinator())) {
                        for (AlignmentLine key : (Set<AlignmentLine>) alignmentLines.linesOf(coordinator).keySet()) {
                            AlignmentLines.addLine(alignmentLines, key, alignmentLines.positionOf(coordinator, key), coordinator);
                        }
                        coordinator = coordinator.outer;
                        Intrinsics.checkNotNull(coordinator);
                    }
                }
                return unit;
            }
            case 13: {
                InputEvent event = (InputEvent) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                ((EventSink) target).accept(event);
                // Always reports the event as handled after passing it to the sink.
                return Boolean.TRUE;
            }
            case 14: {
                r1_2 layer = (r1_2) obj;
                Intrinsics.checkNotNullParameter(layer, "it");
                f0_2 view = (f0_2) target;
                int[] ids = f0_2.K;
                view.getClass();
                // Only layers for which p() returns true get their reads observed.
                if (layer.p()) {
                    OwnerSnapshotObserver snapshotObserver = view.d.getSnapshotObserver();
                    androidx.compose.ui.platform.s_2 action = new androidx.compose.ui.platform.s_2(layer, 1, view);
                    snapshotObserver.observeReads(layer, view.J, action);
                }
                return unit;
            }
            case 15: {
                Configuration configuration = (Configuration) obj;
                Intrinsics.checkNotNullParameter(configuration, "it");
                MutableState state = (MutableState) target;
                // Stores a copy, so later changes to the passed Configuration do not alter the
                // state's value.
                Configuration copy = new Configuration(configuration);
                ProvidableCompositionLocal local = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();
                state.setValue(copy);
                return unit;
            }
            case 16:
                return createDisposable((DisposableEffectScope) obj);
            case 17:
                onStateChanged(obj);
                return unit;
            case 18: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(receiver, "$this$fakeSemanticsNode");
                SemanticsProperties.assign(receiver, ((SemanticsHolder) target).value);
                return unit;
            }
            case 19: {
                TypefaceRequest request = (TypefaceRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                TypefaceResolver resolver = (TypefaceResolver) target;
                // Rebuilds the request with a null first field, keeping weight, style, synthesis
                // and cache key, then returns only the typeface from the resolver's result.
                int fontStyle = request.fontStyle;
                int fontSynthesis = request.fontSynthesis;
                Object cacheKey = request.cacheKey;
                FontWeight fontWeight = request.fontWeight;
                // A request without a font weight fails here before resolving.
                Intrinsics.checkNotNullParameter(fontWeight, "fontWeight");
                return ((TypefaceResult) resolver.resolve(new TypefaceRequest(null, fontWeight, fontStyle, fontSynthesis, cacheKey))).typeface;
            }
            case 21: {
                Density density = (Density) obj;
                Intrinsics.checkNotNullParameter(density, "it");
                ((androidx.compose.ui.node.a_2) target).K(density);
                return unit;
            }
            case 22:
                onError((Throwable) obj);
                return unit;
            case 23: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                // Returns the result of adding the entry's view key to the target collection via
                // CollectionOps.plus.
                Iterable iterable = (Iterable) (Collection) target;
                View value = (View) entry.getValue();
                WeakHashMap registry = ViewRegistry.entries;
                return CollectionOps.plus(iterable, ViewTags.keyOf(value));
            }
            case 24: {
                Preferences preferences = (Preferences) obj;
                // From API 31 up the preferences pass through unchanged.
                if (Build.VERSION.SDK_INT < 31) {
                    MapOps.copyOf(Collections.unmodifiableMap(((MutablePreferences) preferences).asMap()));
                    DebugLog.inspect(target);
                    throw null;
                }
                return preferences;
            }
            case 25:
                onError((Throwable) obj);
                return unit;
            case 26:
                onError((Throwable) obj);
                return unit;
            case 27:
                onError((Throwable) obj);
                return unit;
            case 28:
                onError((Throwable) obj);
                return unit;
            // Every kind not listed above ends here: posts the age check with the given value onto
            // the host activity's UI thread.
            default: {
                Integer value = (Integer) obj;
                AskParentActivity activity = (AskParentActivity) target;
                Activity hostActivity = activity.activityRef;
                // The activity reference must be set before this runs, otherwise the null check
                // throws.
                Intrinsics.checkNotNull(hostActivity);
                hostActivity.runOnUiThread(new VerifyAgeRunnable(value, 0, activity));
                return unit;
            }
        }
    }

    /**
     * Handles kinds 6 and 17, which receive a changed state object.
     */
    public final void onStateChanged(Object obj) {
        switch (kind) {
            case 6: {
                Intrinsics.checkNotNullParameter(obj, "state");
                NotificationChannel2 owner = (NotificationChannel2) target;
                // A disposed owner ignores reads; otherwise the lock serializes access to the
                // tracker.
                if (!owner.disposed) {
                    synchronized (owner.lock) {
                        TokenTask tracker = owner.tracker;
                        Intrinsics.checkNotNull(tracker);
                        Object scope = tracker.currentScope;
                        // Requires an active scope; reads outside one fail the null check.
                        Intrinsics.checkNotNull(scope);
                        int token = tracker.currentToken;
                        ValueSet values = tracker.currentValues;
                        // Creates the value set lazily and registers it under the current scope,
                        // so later reads in that scope reuse it.
                        if (values == null) {
                            values = new ValueSet();
                            tracker.currentValues = values;
                            tracker.scopeValues.put(scope, values);
                        }
                        tracker.recordRead(obj, token, scope, values);
                    }
                }
                return;
            }
            default: {
                // Kind 17 checks the argument for null but otherwise ignores it and notifies the
                // callback with Unit.
                Intrinsics.checkNotNullParameter(obj, "it");
                ((ResultCallback) target).accept(Unit.INSTANCE);
                return;
            }
        }
    }

    /**
     * The scope is only null-checked; kind 9 wraps the view holder, any other kind wraps the d1_2
     * target.
     */
    public final DisposableEffectResult createDisposable(DisposableEffectScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$DisposableEffect");
        return switch (kind) {
            case 9 -> new DisposeAction(0, (CardRecommendViewHolder) target);
            default -> new DisposeAction(1, (d1_2) target);
        };
    }

    public final void onError(Throwable t) {
        switch (kind) {
            case 11: {
                // Cancels a pending pointer wait with the error, then clears it so later calls
                // find nothing to cancel.
                PointerAwaiter awaiter = (PointerAwaiter) target;
                CancellableContinuation continuation = awaiter.continuation;
                if (continuation != null) {
                    ((kotlinx.coroutines.CancellableContinuation) continuation).cancel(t);
                }
                awaiter.continuation = null;
                return;
            }
            case 22: {
                // Queues a failure message only for a real error, but the file's path leaves the
                // shared active set on every call, success or failure.
                if (t != null) {
                    ((FileStore) target).messages.offer(new FailureMessage(t));
                }
                Object lock = FileStore.activeFilesLock;
                FileStore store = (FileStore) target;
                synchronized (lock) {
                    FileStore.activeFiles.remove(store.getFile().getAbsolutePath());
                }
                return;
            }
            case 25: {
                // Logs the reset, then under the clock's lock restores the baseline rate and drops
                // any pending rate request.
                String message = "Resetting frame rate to baseline at " + ((FrameClock) target).baselineRate + "hz";
                Intrinsics.checkNotNullParameter(message, "msg");
                LogWriter.log(com.bumptech.glide.c_2.i, " ", message, "InteractiveFrameClock");
                FrameClock clock = (FrameClock) target;
                synchronized (clock.lock) {
                    clock.currentRate = clock.baselineRate;
                    clock.pendingRequest = null;
                }
                return;
            }
            case 26:
                ((Job) target).cancel((java.util.concurrent.CancellationException) null);
                return;
            case 27: {
                // The error is only logged; the waiting continuation resumes normally with Unit,
                // so the caller sees no failure.
                String message = "Exception " + t + " at deleteStore";
                Intrinsics.checkNotNullParameter(message, "msg");
                LogWriter.log(com.bumptech.glide.c_2.i, " ", message, "GlanceStateDefinition");
                CancellableContinuation continuation = (CancellableContinuation) target;
                Unit unit = Unit.INSTANCE;
                ((kotlinx.coroutines.CancellableContinuation) continuation).resumeWith(unit);
                return;
            }
            default: {
                // A null throwable means normal completion, which requires the future to be done
                // already, otherwise it throws IllegalArgumentException.
                if (t == null) {
                    if (!((CoreService) target).future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                } else if (t instanceof CancellationException) {
                    ((CoreService) target).future.cancel(true);
                } else {
                    SettableFuture future = ((CoreService) target).future;
                    // Unwraps one level: an error whose cause is an IOException sets the
                    // IOException on the future; an error without a cause is set as is.
                    Throwable cause = t.getCause();
                    future.setException(cause != null ? cause : t);
                }
                return;
            }
        }
    }
}
