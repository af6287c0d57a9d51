/*
 * Reacts to a download-expiration broadcast on a registered device. It records a result code and
 * status, sends a DM-connect UI event and marks that a report to the server is pending.
 */
package com.samsung.android.fotaagent.dlexpiration;

import fota.agent.BaseReceiver;

import fota.FotaDeviceState;

import xui.XuiEventSender;

import events.XuiEventType;

import app.fota.expiration.DlExpirationAlarm;

import log.FotaLog;

import app.util2.AppUtils;

import app.support.SupportUtils;

public class DlExpirationReceiver extends BaseReceiver {
    @Override
    public final void handleIntent() {
        FotaLog.debug("Receive broadcast message:" + this.action);
        if (!FotaDeviceState.isRegistered()) {
            FotaLog.warn("device is not registered, do nothing");
        } else if ("com.samsung.android.torritix.action.DL_EXPIRATION_DATE".equals(this.action) && DlExpirationAlarm.dlExpirationSet.compareAndSet(false, true)) {
            FotaLog.debug("");
            SupportUtils.setResultCode("510");
            SupportUtils.setFumoStatus(241);
            XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_CONNECT, null);
            AppUtils.setReportingToServer(true);
        }
    }
}
