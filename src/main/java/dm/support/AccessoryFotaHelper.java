package dm.support;

import android.content.Intent;

import app.resources2.StringIds;
import app.support.SupportUtils;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.FotaRegisterJobIntentService;

import configlabel.ConfigLabel;

import events.XuiEventType;

import feature.FeatureProvider;

import fota.FotaDeviceState;
import fota.agent.PackageHash;
import fota.registration.TriggerSource;

import java.nio.charset.StandardCharsets;

import jobs.JobEnqueuer;

import log.FotaLog;

import pluginconfig.PluginConfig;

import torritix.resources.StringRes;

import xui.XuiEventSender;

/**
 * The update agent's side for the earbuds: their registration with the update server, the
 * earbuds' data it keeps, resuming an interrupted download, and the earbuds' texts of the update
 * screens and dialogs.
 */
public final class AccessoryFotaHelper implements PluginConfig, ConfigLabel, FeatureProvider {
    /** The coroutine context key of a preview state provider (app.preview.PreviewStateProvider). */
    public static final kotlin.coroutines.CoroutineContext.Key<app.preview.PreviewStateProvider> previewStateKey =
            new kotlin.coroutines.CoroutineContext.Key<app.preview.PreviewStateProvider>() {
            };

    /** Clears the previous earbuds' data kept by the agent. */
    public static void clearDeviceData() {
        FotaLog.info("clear device data");
        Application.instance.getSharedPreferences(FotaDeviceState.PREFERENCE_NAME, 0).edit()
                .remove("TORRITIX_SUPPORT_AUTO_UPDATE")
                .remove(FotaDeviceState.KEY_POLLING_NEXT_TIME)
                .remove(FotaDeviceState.KEY_PUSH_REGISTERED)
                .apply();
    }

    /**
     * The preset names by equalizer type, in the order of the equalizer screen's presets
     * (EqualizerActivity.presetNameIds): balanced, bass boost, smooth, dynamic, clear, treble boost.
     */
    private static final int[] EQUALIZER_NAME_IDS = {
            StringIds.eq_preset_balanced, StringIds.eq_preset_bass_boost, StringIds.eq_preset_smooth,
            StringIds.eq_preset_dynamic, StringIds.eq_preset_clear, StringIds.eq_preset_treble_boost};

    /**
     * The name of the earbuds' equalizer type as the sound screens show it; a type outside the
     * presets is the user's own (custom) setting.
     */
    public static String getEqualizerName(int equalizerType) {
        int nameId = equalizerType >= 0 && equalizerType < EQUALIZER_NAME_IDS.length
                ? EQUALIZER_NAME_IDS[equalizerType] : StringIds.eq_preset_custom;
        return Application.instance.getString(nameId);
    }

    /** Registers the earbuds with the update server, from the given trigger. */
    public static void registerDevice(TriggerSource triggerSource) {
        FotaLog.info("register type: " + triggerSource);
        Intent intent = new Intent(Application.instance, FotaRegisterJobIntentService.class);
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra("registerType", triggerSource);
        JobEnqueuer.enqueue(Application.instance, FotaRegisterJobIntentService.class, PackageHash.INSTANCE.hashPlusTwo, intent);
    }

    /** Registers the earbuds unless they are registered already. */
    public static void registerFota(TriggerSource triggerSource) {
        if (FotaDeviceState.isRegistered()) {
            FotaLog.debug("already registered");
            return;
        }
        registerDevice(triggerSource);
    }

    /** Goes on with a download that stopped half way (fumo status 30). */
    public static void resumeDownloadIfNeeded() {
        if (SupportUtils.getFumoStatus() == 30) {
            FotaLog.info("resume download");
            XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
        }
    }

    /** A version string the earbuds send as a zero-padded byte field. */
    public static String bytesToString(byte[] bytes) {
        int length = 0;
        while (length < bytes.length && bytes[length] != 0) {
            length++;
        }
        return new String(bytes, 0, length, StandardCharsets.UTF_8).trim();
    }

    @Override
    public int getLabelResId() {
        return StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS;
    }

    @Override
    public int getTitleRes() {
        return StringRes.STR_ACCESSORY_CAUTION_EARBUDS;
    }

    @Override
    public int getDetailRes() {
        return StringRes.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_EARBUDS;
    }

    @Override
    public int getCautionRes() {
        return StringRes.STR_ACCESSORY_CAUTION_ACCESSORY_UNCOUPLED_EARBUDS;
    }

    @Override
    public int getExtraRes() {
        return -1;
    }

    @Override
    public int getWifiDetailsRes() {
        return StringRes.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_EARBUDS;
    }

    @Override
    public int getConfirmRes() {
        return StringRes.STR_NOTIFICATION_INSTALL_CONFIRM;
    }

    @Override
    public int getConfirmOnSchedulingRes() {
        return StringRes.STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED;
    }

    @Override
    public int getFreeSpaceTitle() {
        return StringRes.STR_ACCESSORY_LOW_MEMORY_TITLE;
    }

    @Override
    public int getFreeSpaceMessage() {
        return StringRes.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE;
    }

    @Override
    public int getDownloadErrorTitle() {
        return StringRes.STR_ACCESSORY_DOWNLOAD_COULDNT_DOWNLOAD_UPDATE_TITLE;
    }

    @Override
    public int getDownloadErrorMessage() {
        return StringRes.STR_ACCESSORY_DOWNLOAD_FAILED;
    }

    @Override
    public int getTransferErrorMessage() {
        return StringRes.STR_ACCESSORY_CONNECTION_FAILED_EARBUDS;
    }

    @Override
    public int getCopyErrorTitle() {
        return StringRes.STR_ACCESSORY_COPY_RETRY_EARBUDS_TITLE;
    }

    @Override
    public int getCopyErrorMessage() {
        return StringRes.STR_ACCESSORY_COPY_FAILED_EARBUDS;
    }

    @Override
    public int getUnknownErrorTitle() {
        return StringRes.STR_DM_GENERAL_UPDATE_EXCEPTION_TITLE;
    }

    @Override
    public int getUnknownErrorMessage() {
        return StringRes.STR_ACCESSORY_UPDATE_FAILED_TRY_LATER;
    }
}
