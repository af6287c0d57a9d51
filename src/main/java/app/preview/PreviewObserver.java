/*
 * Callback that forwards snapshot observations to a channel, at most once each time a shared
 * AtomicBoolean is armed. Kind 0 logs the value of a SnapshotMutableState under the PreviewSession
 * tag; any other kind traces every observed object under GlobalSnapshotManager. In both kinds,
 * only the call that flips the flag from false to true offers Unit. A burst of changes therefore
 * sends one signal until the flag reads false again.
 */
package app.preview;

import intents.IntentFilterUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PreviewObserver extends Lambda implements Function1 {
    public final int kind;
    public final AtomicBoolean completed;
    public final kotlinx.coroutines.channels.Channel emitter;

    public PreviewObserver(AtomicBoolean atomicBoolean, kotlinx.coroutines.channels.Channel channel, int i) {
        super(1);
        this.kind = i;
        this.completed = atomicBoolean;
        this.emitter = channel;
    }

    public final void observe(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        kotlinx.coroutines.channels.SendChannel sink = this.emitter;
        AtomicBoolean completed = this.completed;
        switch (kind) {
            case 0:
                // Objects that are not snapshot states are not logged, but they still trigger the
                // signal below.
                if (obj instanceof androidx.compose.runtime.snapshots.SnapshotMutableState) {
                    String message = "State changed " + ((androidx.compose.runtime.snapshots.SnapshotMutableState) obj).getValue();
                    IntentFilterUtil.log(com.bumptech.glide.c_2.i, " ", message, "PreviewSession");
                }
                // compareAndSet lets just one of several concurrent callers send, and offer does
                // not suspend, so this can run from a plain callback.
                if (completed.compareAndSet(false, true)) {
                    sink.offer(unit);
                }
                return;
            default:
                {
                    String message = "GlobalSnapshotMonitor observes " + obj;
                    IntentFilterUtil.trace(com.bumptech.glide.c_2.i, " ", message, "GlobalSnapshotManager");
                    if (completed.compareAndSet(false, true)) {
                        sink.offer(unit);
                    }
                    return;
                }
        }
    }

    /**
     * Both kinds go through observe and return Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                observe(obj);
                return unit;
            default:
                observe(obj);
                return unit;
        }
    }
}
