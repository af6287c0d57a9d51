package fota;

/**
 * Why an update step with the earbuds failed. Callers branch on the ordinal: 4 is the earbuds no
 * longer coupled, 7 too little memory; keep the order.
 */
public enum FotaErrorCode {
    ERROR_FILE_TRANSFER,
    ERROR_CONSUMER_RESULT,
    ERROR_COMMAND,
    ERROR_TIME_OUT,
    ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED,
    ERROR_CONNECTION_LOST,
    ERROR_CONSUMER_MODIFIED,
    ERROR_LOW_MEMORY,
    ERROR_CONSUMER_MDM_BLOCKED,
    ERROR_UNKNOWN
}
