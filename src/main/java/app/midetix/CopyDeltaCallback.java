/*
 * Reports the result of one FOTA step, with the branch picked by `kind`. Kind 0 handles the result
 * of a delta copy and any other kind only logs a device reset result. When a kind 0 copy succeeds,
 * the code clears copy-progress drawing, resets the failure count, deletes the stored update file,
 * stores a status, confirms the update and tells the UI. When a kind 0 copy fails, the code
 * chooses between two error notifications and a memory check, which can postpone the update.
 */
package app.midetix;

import app.elsanor.PianoHelper;
import strings.ArrayUtils;
import common.CommonUtil;
import log.FotaLog;
import app.support.SupportUtils;
import app.update.UpdateConfirmer;
import app.util2.AppUtils;
import xui.XuiEventSender;
import app.xui.events.XuiDmLowMemoryEvent;
import events.XuiDownloadEvent;
import fota.FotaErrorCode;
import fota.FotaResultCallback;
import fota.FotaSettings;
import fota.dm.FotaStore;
import fotastate.FotaErrorHandler;

public final class CopyDeltaCallback extends FotaResultCallback {
    public final int kind;
    public final PianoHelper owner;

    public CopyDeltaCallback(PianoHelper pianoHelper, int kind) {
        super(1);
        this.kind = kind;
        this.owner = pianoHelper;
    }

    @Override
    public final void onSuccess(FotaSettings fotaSettings) {
        switch (this.kind) {
            case 0:
                FotaLog.debug("copyDelta succeeded");
                this.owner.getClass();
                AppUtils.setDrawingCopyPercentageStates(false);
                // The counter goes back to zero only after a kind 0 success, so earlier failed
                // copies no longer add to it.
                SupportUtils.setCopyFailCount(0);
                FotaStore.deleteUpdateFile();
                SupportUtils.setFumoStatus(251);
                UpdateConfirmer.instance.confirm();
                XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_UPDATE_CONFIRM, null);
                return;
            default:
                FotaLog.debug("resetDevice succeeded");
                return;
        }
    }

    @Override
    public final void onFailure(FotaErrorCode fotaErrorCode) {
        switch (this.kind) {
            case 0:
                FotaLog.error("copyDelta failed");
                FotaLog.error("error: " + fotaErrorCode);
                // The branches depend on the declaration order of FotaErrorCode. Ordinal 4 leads
                // to the uncoupled-accessory error, ordinal 7 leads to the memory check and every
                // other ordinal leads to the generic file-transfer error. Reordering the enum
                // constants changes which branch runs.
                int ordinal = fotaErrorCode.ordinal();
                PianoHelper helper = this.owner;
                if (ordinal != 4) {
                    if (ordinal != 7) {
                        helper.getClass();
                        FotaErrorHandler.notifyError(FotaErrorCode.ERROR_FILE_TRANSFER);
                        return;
                    }
                    FotaLog.debug("");
                    // The result picks the reaction. Tier 0 and tier 1 both delete the update file
                    // and postpone the update, and they differ only in the UI event they send
                    // (download or copy). Tier 2 only sends the install event and keeps the file.
                    int checkMemoryTier = ArrayUtils.checkMemoryTier(2);
                    if (checkMemoryTier != 0) {
                        if (checkMemoryTier != 1) {
                            if (checkMemoryTier != 2) {
                                // Any tier value outside 0 to 2 ends here silently, with no UI
                                // event and no error notification.
                                return;
                            }
                            XuiEventSender.sendUiEvent(XuiDmLowMemoryEvent.XUI_DM_ACCESSORY_LOW_MEMORY_INSTALL_WATCH, null);
                            return;
                        }
                        FotaStore.deleteUpdateFile();
                        com.bumptech.glide.c_2.J0("471");
                        XuiEventSender.sendUiEvent(XuiDmLowMemoryEvent.XUI_DM_ACCESSORY_LOW_MEMORY_COPY_WATCH, null);
                        CommonUtil.requestPostponeUpdate();
                        return;
                    }
                    FotaStore.deleteUpdateFile();
                    com.bumptech.glide.c_2.J0("471");
                    XuiEventSender.sendUiEvent(XuiDmLowMemoryEvent.XUI_DM_ACCESSORY_LOW_MEMORY_DOWNLOAD_WATCH, null);
                    CommonUtil.requestPostponeUpdate();
                    return;
                }
                helper.getClass();
                FotaErrorHandler.notifyError(FotaErrorCode.ERROR_FILE_TRANSFER_ACCESSORY_UNCOUPLED);
                return;
            default:
                FotaLog.error("resetDevice failed");
                com.bumptech.glide.c_2.P(fotaErrorCode);
                return;
        }
    }
}
