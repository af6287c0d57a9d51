/*
 * Turns the stored update state from SupportUtils.getFumoStatus into the next step of the update
 * screen: a UI event, a log line, a connecting-server wait message, or a confirm check.
 * handleUpdateState returns true for every state it handles and false for any other, so the caller
 * knows whether the state was taken care of. The download-start and download-retry paths call
 * showUpdateConfirm before they send their confirm event.
 */
package app.util

import torritix.resources.StringRes

/**
 * What the update screen does for the stored update state (SupportUtils.getFumoStatus): resume or
 * retry the download, confirm the update, or hand the state to the update agent. Kept apart from
 * CommonUtils, where the decompiler put it, because it calls parts of the update agent that the
 * code doesn't hold (f7, h7, w7, jk and glide c_2.I0), so it stays out of the build.
 */
object UpdateStateUtils {
    @JvmStatic
    fun handleUpdateState(): Boolean {
        val updateState = app.support.SupportUtils.getFumoStatus()
        // States are matched by value; any state not listed falls to the else branch and returns
        // false.
        when (updateState) {
            10, 30, 40, 200 -> {
                log.FotaLog.info("")
                val network = f7.i_2.b().c()
                // States 10, 30, 40 and 200 need the network first; without it only the
                // network-block message is raised, and the state is still reported as handled.
                if (network !is f7.a_2) {
                    log.FotaLog.info("network isn't available")
                    network.a(f7.e_2.GENERAL_NETWORK_UI_BLOCK)
                } else if (updateState != 10 && updateState != 30 && updateState != 40) {
                    if (updateState == 200) {
                        // For state 200, the download-start confirm is prepared with type 1 before
                        // its event is sent.
                        h7.d_2.a()
                        showUpdateConfirm(1)
                        xui.XuiEventSender.sendUiEvent(events.XuiDownloadEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null)
                    }
                } else if (app.util2.AppUtils.isDrawingPercentageStates()) {
                    xui.XuiEventSender.sendUiEvent(events.XuiDownloadEvent.XUI_DL_DOWNLOAD_IN_PROGRESS, null)
                } else if (app.dispatch.ScreenRequest.getSyncState() != 0) {
                    // %n joins the two strings with the platform line separator, so "connecting to
                    // server" and "please wait" appear on two lines.
                    w7.b_2.a(0,
                        String.format("%s%n%s",
                            com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_DM_CONNECTING_SERVER),
                            com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_COMMON_PLEASE_WAIT)))
                } else {
                    showUpdateConfirm(2)
                    xui.XuiEventSender.sendUiEvent(events.XuiDownloadEvent.XUI_DL_DOWNLOAD_RETRY_CONFIRM, null)
                }
                return true
            }
            20, 65, 80, 100, 230, 240, 241 -> {
                log.FotaLog.info("")
                // While a sync is running, these states show the same two-line wait message and
                // send no event.
                if (app.dispatch.ScreenRequest.getSyncState() != 0) {
                    w7.b_2.a(0,
                        String.format("%s%n%s",
                            com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_DM_CONNECTING_SERVER),
                            com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_COMMON_PLEASE_WAIT)))
                } else {
                    // States 20 and 230 both reach the XEVENT_DL_CONNECT call below. States
                    // 65, 80 and 100 call c_2.I0(), and 240 and 241 send XEVENT_DM_CONNECT.
                    // None of this runs while app.dispatch.ScreenRequest.getSyncState() is non-zero.
                    if (updateState != 20) {
                        if (updateState == 65 || updateState == 80 || updateState == 100) {
                            com.bumptech.glide.c_2.I0()
                            return true
                        }
                        if (updateState != 230) {
                            if (updateState != 240 && updateState != 241) {
                                return true
                            }
                            xui.XuiEventSender.sendUiEvent(events.XuiEventType.XEVENT_DM_CONNECT, null)
                            return true
                        }
                    }
                    xui.XuiEventSender.sendUiEvent(events.XuiEventType.XEVENT_DL_CONNECT, null)
                }
                return true
            }
            // These states skip all network and sync checks and ask for the update confirm right
            // away.
            50, 220, 251 -> {
                xui.XuiEventSender.sendUiEvent(events.XuiDownloadEvent.XUI_DL_UPDATE_CONFIRM, null)
                return true
            }
            60 -> {
                log.FotaLog.info("UPDATE_IN_PROGRESS")
                return true
            }
            250 -> {
                // State 250 resumes copying: the copy progress screen if a copy percentage is
                // being drawn, else the copy retry confirm.
                log.FotaLog.info("Resume Copy Event Send")
                if (app.util2.AppUtils.isDrawingCopyPercentageStates()) {
                    xui.XuiEventSender.sendUiEvent(events.XuiDownloadEvent.XUI_DL_COPY_IN_PROGRESS, null)
                } else {
                    xui.XuiEventSender.sendUiEvent(events.XuiDmEvent.XUI_DM_ACCESSORY_COPY_RETRY_CONFIRM, null)
                }
                return true
            }
            else -> return false
        }
    }

    /**
     * Only logs: type 1 stops at its first check, a lost Wi-Fi connection stops at the second, and
     * otherwise it records that the auto-download flag is false.
     */
    @JvmStatic
    fun showUpdateConfirm(type: Int) {
        if (type == 1 && jk.i_2.V0()) {
            log.FotaLog.info("Optional update: show confirm")
            return
        }
        // The Wi-Fi check uses the application instance as its context.
        if (!app.util2.AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance)) {
            log.FotaLog.info("Wi-Fi is disconnected: show confirm")
            return
        }
        log.FotaLog.info("Wifi_Auto_Download_flag : false")
        log.FotaLog.info("show confirm")
    }
}
