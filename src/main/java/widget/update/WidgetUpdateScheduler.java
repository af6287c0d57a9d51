/*
 * Debounces widget refreshes through one shared Timer. Each scheduleUpdate call stores the latest
 * action, cancels the previous pending task and schedules a new WidgetUpdateTask, so a burst of
 * calls produces a single refresh.
 */
package widget.update;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public abstract class WidgetUpdateScheduler {
    public static String pendingAction;
    public static WidgetStateClearTask pendingClearTask;
    public static TimerTask pendingTask;
    public static final Timer timer = new Timer();

    public static final HashMap<Class<?>, String> pendingTimeoutClasses = new HashMap<>();

    public static final HashMap<Class<?>, String> pendingUpdateClasses = new HashMap<>();

    public static final void scheduleUpdate(String action) {
        pendingAction = action;
        TimerTask timerTask = pendingTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(0);
        pendingTask = widgetUpdateTask;
        // The delay is 2000 ms from the latest call; calls at 0 s and 1.5 s lead to one update at
        // 3.5 s.
        timer.schedule(widgetUpdateTask, 2000L);
    }
}
