package app.findmy;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;

import app.bluetooth2.AppEventReceiver;
import app.galteto.message.DualFlagMessage;
import app.galteto.message.SppMessage;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import app.selloff.DeviceUtils;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;

/**
 * Find my earbuds: whether the earbuds may ring now (getRingState), and the ring state the
 * screens show. receiver (AppEventReceiver kind 4) stops the ring on a disconnect, a call or the
 * earbuds' own stop. Each change goes to the earbuds (the ring's start or stop, a side's mute as
 * DualFlagMessage: left, right) and is announced with the core service's find-my status broadcast,
 * which the find-my screen, the find-my service's status receiver and the core service's
 * FindMyManager follow. The code names no id for the start and stop: they are taken as the two
 * ids before the mute message's (-94).
 */
public final class FindMyEarbuds {
    public static final int SUCCESS = 0;
    public static final int DEVICE_DISCONNECTED = 1;
    public static final int DEVICE_BOTH_WEARING = 2;
    public static final int DEVICE_CALLING = 3;
    public static final byte MSG_ID_FIND_MY_EARBUDS_START = -96;
    public static final byte MSG_ID_FIND_MY_EARBUDS_STOP = -95;

    private static final String TAG = "Piano_RingManager";
    private static final String ACTION_STATUS_UPDATED = "com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED";

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final AppEventReceiver receiver = new AppEventReceiver(4);

    /** The earbuds ring. */
    public static volatile boolean isRinging;
    /** A ring was started and not yet stopped: the screen's button stops it. */
    public static volatile boolean ready;
    /** The find-my screen is in front. */
    public static volatile boolean activityVisible;

    private static Runnable pending;

    private FindMyEarbuds() {
    }

    /**
     * SUCCESS, or why the earbuds can't ring: not connected, both worn (unless the earbuds may
     * ring while worn) or a call in progress.
     */
    public static int getRingState() {
        if (Application.coreService == null || !Application.coreService.isConnected()) {
            return DEVICE_DISCONNECTED;
        }
        if (DeviceUtils.isInCall()) {
            return DEVICE_CALLING;
        }
        EarBudsBatteryInfo state = Application.coreService.earbudsState;
        if (state.wearingLeft && state.wearingRight && !FeatureChecker.isSupported(AudioFeature.RING_ON_WEARING)) {
            return DEVICE_BOTH_WEARING;
        }
        return SUCCESS;
    }

    /** Starts ringing when getRingState allows it and returns that state. */
    public static int startRing(String sender) {
        int state = getRingState();
        AppLog.log(TAG, "startRing() sender : " + sender + ", state : " + state);
        if (state == SUCCESS) {
            setRinging(true, sender);
        }
        return state;
    }

    public static void start(String sender) {
        startRing(sender);
    }

    /** Stops a ring; sender "fromDevice" means the earbuds stopped it themselves. */
    public static void stop(String sender) {
        AppLog.log(TAG, "stop() sender : " + sender);
        setRunnable(null);
        if (isRinging || ready) {
            setRinging(false, sender);
        }
    }

    /** Mutes or unmutes the left earbud's ring, for the given sender. */
    public static void muteLeft(String sender, boolean mute) {
        AppLog.log(TAG, "muteLeft() sender : " + sender + ", mute : " + mute);
        setMute(true, mute, sender);
    }

    /** Mutes or unmutes the right earbud's ring, for the given sender. */
    public static void muteRight(String sender, boolean mute) {
        AppLog.log(TAG, "muteRight() sender : " + sender + ", mute : " + mute);
        setMute(false, mute, sender);
    }

    /** Keeps the side's mute state and announces it to the find-my screen and the find-my service. */
    private static void setMute(boolean left, boolean mute, String sender) {
        if (Application.coreService == null) {
            return;
        }
        EarBudsBatteryInfo state = Application.coreService.earbudsState;
        if (left) {
            state.leftMute = mute;
        } else {
            state.rightMute = mute;
        }
        Application.coreService.sendMessage(new DualFlagMessage(state.leftMute, state.rightMute));
        Application.coreService.broadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED").putExtra("senderId", sender));
    }

    /** Replaces the pending delayed task (a null task only cancels it). */
    public static synchronized void setRunnable(Runnable runnable) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = runnable;
    }

    private static void setRinging(boolean ringing, String sender) {
        isRinging = ringing;
        ready = ringing;
        if (Application.coreService != null) {
            // The earbuds' own stop needs no stop sent back.
            if (!"fromDevice".equals(sender)) {
                Application.coreService.sendMessage(new SppMessage(ringing ? MSG_ID_FIND_MY_EARBUDS_START : MSG_ID_FIND_MY_EARBUDS_STOP));
            }
            Application.coreService.broadcast(new Intent(ACTION_STATUS_UPDATED).putExtra("senderId", sender));
        }
    }
}
