package xui;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

import a7.XuiMessage;

import events.XuiEventType;

import log.FotaLog;

/**
 * Sends update-agent events: {@link XuiEventType} events go to the agent's listeners, the screen
 * events (download, session and earbuds states) to the screens' listeners, each on the main thread.
 */
public final class XuiEventSender {
    /** Hears the events sent. */
    public interface Listener {
        void onEvent(Enum<?> event, XuiMessage message);
    }

    private static final CopyOnWriteArrayList<Listener> agentListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<Listener> uiListeners = new CopyOnWriteArrayList<>();

    private XuiEventSender() {
    }

    public static void addAgentListener(Listener listener) {
        agentListeners.addIfAbsent(listener);
    }

    public static void addUiListener(Listener listener) {
        uiListeners.addIfAbsent(listener);
    }

    public static void removeListener(Listener listener) {
        agentListeners.remove(listener);
        uiListeners.remove(listener);
    }

    public static XuiMessage create(int code) {
        return new XuiMessage(code);
    }

    /** Sends an agent event or a screen event, by its kind. */
    public static void sendUiEvent(Enum<?> event, XuiMessage message) {
        FotaLog.debug("event: " + event);
        post(event instanceof XuiEventType ? agentListeners : uiListeners, event, message);
    }

    private static void post(CopyOnWriteArrayList<Listener> listeners, Enum<?> event, XuiMessage message) {
        if (listeners.isEmpty()) {
            FotaLog.warn("no listener for " + event);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Listener listener : listeners) {
                listener.onEvent(event, message);
            }
        });
    }
}
