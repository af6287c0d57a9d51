/*
 * Receives the result of a device-info request and routes it by `kind`. Kinds 0 and 1 log the
 * result and pass the settings or the error code to FotaResultDispatcher. Kind 1 may also send a
 * checking-for-update UI event first. Any other kind stores the update request when the call
 * succeeds, and it tries to resume a pending download whether the call succeeds or fails.
 */
package app.midetix;

import app.device.DeviceHolder;
import log.FotaLog;
import app.session.SessionState;
import fota.dm.StoredDeviceInfo;
import xui.XuiEventSender;
import events.XuiDmEvent;
import dm.support.AccessoryFotaHelper;
import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;

public final class DeviceInfoCallback extends FotaResultCallback {
    public final int kind;
    /**
     * Only kind 1 reads this field, casting it to DeviceInfoHolder. For the other kinds it may be
     * anything, including null.
     */
    public final Object owner;

    public DeviceInfoCallback(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFailure(FotaErrorCode fotaErrorCode) {
        switch (this.kind) {
            case 0:
                FotaLog.error("checkDeviceInfo failed");
                FotaResultDispatcher.dispatch(fotaErrorCode);
                return;
            case 1:
                FotaLog.error("checkDeviceInfo failed");
                ((DeviceInfoHolder) this.owner).device.getClass();
                FotaResultDispatcher.dispatch(fotaErrorCode);
                return;
            default:
                FotaLog.debug("getDeviceInfo failed");
                // A failed lookup still tries the download resume, exactly as a success does, so
                // the download is not left waiting.
                AccessoryFotaHelper.resumeDownloadIfNeeded();
                return;
        }
    }

    @Override
    public final void onSuccess(FotaSettings fotaSettings) {
        switch (this.kind) {
            case 0:
                FotaLog.debug("checkDeviceInfo succeeded");
                FotaResultDispatcher.dispatch(fotaSettings);
                return;
            case 1:
                FotaLog.debug("checkDeviceInfo succeeded");
                // The owner must be a DeviceInfoHolder whose device is a DeviceHolder that holds
                // SessionState; otherwise this throws ClassCastException.
                int state = ((SessionState) ((DeviceHolder) ((DeviceInfoHolder) this.owner).device).data).state;
                // Only state 3 adds the UI event; every state, 3 included, then reaches the
                // dispatch below.
                switch (state) {
                    case 3:
                        XuiEventSender.sendUiEvent(XuiDmEvent.XUI_DM_CHECKING_FOR_UPDATE, null);
                        break;
                }
                FotaResultDispatcher.dispatch(fotaSettings);
                return;
            default:
                FotaLog.debug("getDeviceInfo succeeded");
                new StoredDeviceInfo();
                StoredDeviceInfo.dispatch(fotaSettings.updateRequest);
                AccessoryFotaHelper.resumeDownloadIfNeeded();
                return;
        }
    }
}
