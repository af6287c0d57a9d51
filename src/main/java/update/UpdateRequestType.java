package update;

/**
 * Requests the update service handles, carried in the "update_state" extra of its work intents.
 */
public enum UpdateRequestType {
    INITIALIZE_POLLING,
    INITIALIZE_PULL,
    INITIALIZE_UPDATE_CHECKING_VIA_POLLING,
    CHECK_CURRENT_STATUS,
    STOP_WAITING_ON_UPDATE_RESULT,
    EXPIRED_UPDATE_RESULT_WAITING_TIME,
    FOTA_REQUEST_COMPLETE
}
