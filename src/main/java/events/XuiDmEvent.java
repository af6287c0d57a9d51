package events;

/**
 * Screen events of the session with the update server and the earbuds' state.
 */
public enum XuiDmEvent {
    XUI_DM_CHECKING_FOR_UPDATE,
    XUI_DM_ACCESSORY_FAILED_ACCESSORY_UNCOUPLED,
    XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED,
    XUI_DM_ACCESSORY_COPY_RETRY_CONFIRM
}
