package events;

/**
 * Events for the update agent itself: open a session with the update server (DM), download the
 * package (DL), and their ends.
 */
public enum XuiEventType {
    XEVENT_DM_CONNECT,
    XEVENT_DM_ABORT,
    XEVENT_DL_CONNECT,
    XEVENT_DL_FINISH,
    XEVENT_DL_USER_CANCEL_DOWNLOAD
}
