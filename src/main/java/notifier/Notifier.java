package notifier;

import notify.NotifyTypes;

import xui.XuiEventSender;

/**
 * Posts an update notice to the screens that listen for the agent's screen events.
 */
public final class Notifier {
    private Notifier() {
    }

    public static void post(NotifyTypes type) {
        XuiEventSender.sendUiEvent(type, null);
    }
}
