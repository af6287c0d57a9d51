/*
 * Starts the update agent's work in two steps. checkAndConnectDm opens the session with the update
 * server. checkStorageAndDownload starts the package download once there is room and the delta
 * folder exists. Each failure stores result code VALUES[1] and update state 20, and sends the
 * events that move the screen on. handleUpdateState maps state 20 to the download-connect event.
 */
package app.util2;

import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.util.Locale;

import app.elsanor.Utils;
import app.support.SupportUtils;
import events.XuiDmEvent;
import events.XuiDownloadEvent;
import events.XuiEventType;
import log.FotaLog;
import xui.XuiEventSender;

/**
 * Starts the update agent's work: its session with the update server (device management) and,
 * once storage and the delta folder are ready, the package download. Kept apart from AppUtils,
 * where the decompiler put it, because it calls parts of the agent that the code doesn't hold
 * (glide c_2.K0, l7.StateMachine, the profile and state ids, li.CommonUtil.startDeltaDownload).
 */
public final class UpdateAgentUtils {
    private UpdateAgentUtils() {
    }

    /**
     * Returns true only when the connect event was sent; a rooted device or a non-zero state stops
     * it first.
     */
    public static boolean checkAndConnectDm() {
        FotaLog.debug("");
        if (SupportUtils.isDeviceRooted()) {
            FotaLog.error("Watch Rooting, return");
            XuiEventSender.sendUiEvent(XuiDmEvent.XUI_DM_ACCESSORY_SYSSCOPE_MODIFIED, null);
            return false;
        }
        // State 0 lets the connection go ahead. State 3 also stops it, but first asks for the
        // update confirm; any other non-zero state stops it silently.
        int state = com.bumptech.glide.c_2.K0();
        if (state != 0) {
            if (state == 3) {
                XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_UPDATE_CONFIRM, null);
            }
            return false;
        }
        // Both flags are cleared before the connect event is sent.
        AppUtils.setReportingToServer(false);
        AppUtils.setUserClick(false);
        XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_CONNECT, null);
        return true;
    }

    public static void checkStorageAndDownload() {
        FotaLog.debug("");
        // The mode is set to 1 and then read back, so the storage check below runs.
        AppUtils.downloadCheckMode = 1;
        long objectSize = SupportUtils.getFirmwareObjectSize();
        FotaLog.debug("FirmwareObjectSize:" + objectSize);
        int mode = AppUtils.downloadCheckMode;
        boolean folderReady = false;
        int result;
        if (mode == 1) {
            // Twice the firmware size must be free: a 300 MB object needs at least 600 MB
            // available.
            long requiredSize = objectSize * 2L;
            long remainSize = Utils.getAvailableStorage();
            String storagePath = Utils.getStoragePath();
            long totalSize;
            if (!TextUtils.isEmpty(storagePath)) {
                try {
                    StatFs fs = new StatFs(storagePath);
                    // The total size is only logged; a path that can't be read or is empty gives
                    // 0.
                    totalSize = fs.getBlockCountLong() * fs.getBlockSizeLong();
                } catch (Exception e) {
                    FotaLog.exception(e);
                    totalSize = 0L;
                }
            } else {
                totalSize = 0L;
            }
            FotaLog.debug(String.format(Locale.US, "Remain size : %d, Total size : %d and Required Size : %d bytes",
                    Long.valueOf(remainSize), Long.valueOf(totalSize), Long.valueOf(requiredSize)));
            int storageState;
            // Storage state 0 means there is room; 4 means there isn't, either because the storage
            // is unavailable or because there is less free space than required.
            if (Utils.isStorageAvailable() && requiredSize <= remainSize) {
                FotaLog.debug("Storage >>> XDB_FS_OK...");
                storageState = 0;
            } else {
                storageState = 4;
            }
            if (storageState != 0) {
                FotaLog.error("FFS Free Space NOT ENOUGH");
                SupportUtils.setResultCode(u6.ResultCodes.VALUES[1]);
                SupportUtils.setFumoStatus(20);
                // The download-finish event is sent only when the state machine resolves to 2;
                // download-connect always follows.
                if (l7.StateMachine.resolve(SupportUtils.getProfileId(), SupportUtils.getStateId()) == 2) {
                    XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_FINISH, null);
                }
                XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
                result = 2;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }
        boolean proceed;
        // Result 2 means storage ran out: the memory-full event is sent and nothing more happens.
        if (result == 2) {
            FotaLog.debug("FFS memory Insufficient");
            XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_MEMORY_FULL, null);
            proceed = false;
        } else if (result != -2) {
            proceed = true;
        } else {
            proceed = false;
        }
        if (proceed) {
            // The delta folder is "afota" under Utils.basePath.
            String folder = Utils.basePath.concat("/").concat("afota");
            try {
                File file = new File(folder);
                // An existing directory counts as ready. A failed mkdirs or an exception leaves it
                // not ready.
                if (!file.isDirectory()) {
                    if (file.mkdirs()) {
                        FotaLog.info("make [" + folder + "] folder");
                        folderReady = true;
                    }
                } else {
                    folderReady = true;
                }
            } catch (Exception e) {
                FotaLog.error(e.toString());
            }
            // A missing folder is reported like low storage, and the memory-full event is also
            // sent.
            if (!folderReady) {
                FotaLog.error("xdbAdpDeltaFolderCreate fail!!");
                SupportUtils.setResultCode(u6.ResultCodes.VALUES[1]);
                SupportUtils.setFumoStatus(20);
                if (l7.StateMachine.resolve(SupportUtils.getProfileId(), SupportUtils.getStateId()) == 2) {
                    XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_FINISH, null);
                }
                XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_MEMORY_FULL, null);
                XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
                return;
            }
            // The download starts only after both the storage check and the folder check pass.
            li.CommonUtil.startDeltaDownload();
        }
    }
}
