package app.galteto.message;

import com.samsung.accessory.obsato.Application;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import common.LogUtil;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;

/**
 * Sends the earbuds' spatial audio (360 audio) settings of an EarBudsBatteryInfo as message 124
 * and tells the app they changed.
 */
public final class SpatialAudioSender {
    private static final String TAG = "Piano_SpatialAudioSender";

    private SpatialAudioSender() {
    }

    /**
     * The payload is the spatial audio flag, followed by the head tracking flag where the earbuds
     * turn head tracking on and off on their own (HEAD_TRACKING_ON_OFF).
     */
    public static void sendSpatialAudioSettings(EarBudsBatteryInfo info) {
        boolean headTrackingFlag = FeatureChecker.isSupported(AudioFeature.HEAD_TRACKING_ON_OFF);
        byte[] payload = new byte[headTrackingFlag ? 2 : 1];
        payload[0] = info.spatialAudioEnabled ? (byte) 1 : (byte) 0;
        if (headTrackingFlag) {
            payload[1] = info.headTracking ? (byte) 1 : (byte) 0;
        }
        AppLog.log(TAG, "sendSpatialAudioSettings() : spatialAudio=" + info.spatialAudioEnabled + ", headTracking=" + info.headTracking);
        Application.coreService.sendMessage(new AgingTestReportMessage((byte) 124, payload));
        LogUtil.sendBroadcast("com.samsung.accessory.obsato.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE", Application.instance);
    }
}
