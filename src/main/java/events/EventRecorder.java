package events;

import android.content.Context;

import app.core.TypedHolder;
import app.tracker.TrackerConfig;

import buffer.EventQueue;

import logging.LogEvent;

/**
 * The app's one recorder of usage log events: while it is not enabled or has no sink (the log
 * database) the events wait in pending, in order; once it has both they go straight to the sink.
 */
public final class EventRecorder {
    private static EventRecorder instance;

    public final Context context;
    public final TrackerConfig config;
    public final EventQueue pending = new EventQueue();
    public volatile boolean enabled;
    public volatile TypedHolder sink;

    private EventRecorder(Context context, TrackerConfig config) {
        this.context = context;
        this.config = config;
    }

    /** The recorder, made on the first call with that call's context and tracker settings. */
    public static synchronized EventRecorder getInstance(Context context, TrackerConfig config) {
        if (instance == null) {
            instance = new EventRecorder(context.getApplicationContext(), config);
        }
        return instance;
    }

    /** Writes the event to the sink, or queues it until the recorder is enabled with one. */
    @SuppressWarnings("unchecked")
    public final void add(LogEvent event) {
        TypedHolder target = this.sink;
        if (this.enabled && target != null) {
            target.insertLog(event);
        } else {
            this.pending.queue.add(event);
        }
    }
}
