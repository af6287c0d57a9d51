package xdm;

/**
 * Hears the update agent's events that a MessageDispatcher of kind 2 hands on, each by its
 * ordinal: a notification id, a download screen event or a session (XuiDmEvent) event. instance
 * is the listener the agent reports to, null until one registers.
 */
public abstract class XdmEventListener {
    public static XdmEventListener instance;

    public abstract void onNotification(int id);

    public abstract void onDownloadEvent(int event);

    public abstract void onCardEvent(int event);
}
