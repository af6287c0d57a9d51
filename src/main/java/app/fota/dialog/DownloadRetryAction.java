/*
 * A positive dialog button whose label and tap effect are both chosen by actionType. Type 1 opens
 * Wi-Fi settings, 2 opens a storage screen, 0 retries via feedback when the accessory session is
 * coupled, and 3 restarts the download flow; 4 and any unlisted value do nothing.
 */
package app.fota.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import androidx.picker.widget.u0_2;

import app.util2.UpdateAgentUtils;

import button.PositiveButton;

import common.CommonUtil;

import piano.core.Connection;

import events.XuiDmEvent;
import events.XuiDownloadEvent;
import events.XuiEventType;


import launcher.ActivityLauncher;

import log.FotaLog;

import notifier.Notifier;

import notify.NotifyTypes;

import torritix.resources.StringRes;

import app.support.SupportUtils;

import xui.XuiEventSender;

public final class DownloadRetryAction extends PositiveButton {
    /**
     * The no-argument form is the go-to-storage button that the low-memory dialog uses.
     */
    public DownloadRetryAction() {
        this(2);
    }

    @Override
    public final void execute() {
        switch (actionType) {
            case 1:
                Intent intentWiFi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                intentWiFi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                com.samsung.accessory.obsato.Application.instance.startActivity(intentWiFi);
                break;
            case 2:
                // Device care storage screen, falling back to the system storage settings
                try {
                    Intent intent = new Intent("com.samsung.android.sm.ACTION_STORAGE");
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not from an Activity; together with CLEAR_TASK, any existing task
                    // of that activity is cleared first.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    com.samsung.accessory.obsato.Application.instance.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // startActivity throws ActivityNotFoundException when no activity handles the
                    // custom action, so the system internal storage settings screen opens instead.
                    Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    com.samsung.accessory.obsato.Application.instance.startActivity(intent);
                }
                break;
            case 0:
                Connection connection = Connection.instance;
                // When the session is not coupled, two UI events are sent in order, start confirm
                // and then accessory uncoupled, instead of requesting feedback.
                if (!connection.session.isCoupled2()) {
                    FotaLog.debug("cannot retry copy because uncoupled");
                    XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_DOWNLOAD_START_CONFIRM, null);
                    XuiEventSender.sendUiEvent(XuiDmEvent.XUI_DM_ACCESSORY_FAILED_ACCESSORY_UNCOUPLED, null);
                } else {
                    CommonUtil.requestFeedback();
                }
                break;
            case 3:
                // Notification and UI mode are reset before either branch below runs.
                Notifier.post(NotifyTypes.DEFAULT);
                SupportUtils.setUiMode(0);
                // A status of 200 goes straight to the storage check and download; any other
                // status sends the connect event instead.
                if (SupportUtils.getFumoStatus() == 200) {
                    UpdateAgentUtils.checkStorageAndDownload();
                } else {
                    XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
                }
                break;
            case 4:
            default:
        }

    }

    public DownloadRetryAction(int actionType) {
        // The label follows actionType: 4 and 3 show OK, 2 shows go-to-storage, 1 shows Wi-Fi
        // settings, and anything else, including 0, shows Continue.
        super(actionType == 4 ? com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_OK)
                : actionType == 3 ? u0_2.b(StringRes.STR_BTN_OK)
                : actionType == 2 ? u0_2.b(StringRes.STR_BTN_GO_TO_STORAGE)
                : actionType == 1 ? CommonUtil.getLocalizedString(StringRes.STR_BTN_WIFI_SETTINGS)
                : u0_2.b(StringRes.STR_BTN_CONTINUE));
        this.actionType = actionType;
    }

    /**
     * This field is public and not final: execute reads it on each call, while the label stays as
     * the constructor set it.
     */
    public int actionType;
}
