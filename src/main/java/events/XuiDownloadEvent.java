package events;

/**
 * Screen events of the download and copy to the earbuds.
 */
public enum XuiDownloadEvent {
    XUI_DL_DOWNLOAD_START_CONFIRM,
    XUI_DL_DOWNLOAD_IN_PROGRESS,
    XUI_DL_COPY_IN_PROGRESS,
    XUI_DL_UPDATE_CONFIRM,
    XUI_DL_MEMORY_FULL,
    XUI_DL_DOWNLOAD_RETRY_CONFIRM
}
