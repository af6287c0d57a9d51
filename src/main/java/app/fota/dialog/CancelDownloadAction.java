/*
 * A negative dialog button whose label and tap effect depend on an action type. Only type 1 does
 * anything when executed: it posts the default notification, sends the user-cancel-download UI
 * event, sets UI mode 0 and resets the postpone type.
 */
package app.fota.dialog;

import androidx.picker.widget.u0_2;

import button.NegativeButton;

import common.CommonUtil;

import xui.XuiEventSender;

import events.XuiEventType;


import launcher.ActivityLauncher;

import app.support.SupportUtils;

import notifier.Notifier;

import notify.NotifyTypes;

import torritix.resources.StringRes;

public final class CancelDownloadAction extends NegativeButton {
    public CancelDownloadAction(int actionType) {
        // Type 2 reads the Cancel string directly from the application, type 1 passes it through
        // u0_2.b, and any other type, including 0, gets OK.
        super(actionType == 2
                ? com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_CANCEL)
                : actionType == 1
                ? u0_2.b(StringRes.STR_BTN_CANCEL)
                : u0_2.b(StringRes.STR_BTN_OK));
        this.actionType = actionType;

    }

    @Override
    public final void execute() {
        switch (actionType) {
            case 1:
                Notifier.post(NotifyTypes.DEFAULT);
                XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_USER_CANCEL_DOWNLOAD, null);
                SupportUtils.setUiMode(0);
                CommonUtil.resetPostponeType();
                break;
            case 0:
            case 2:
            default:
        }

    }

    public final int actionType;
}
