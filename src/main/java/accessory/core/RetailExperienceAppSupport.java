/*
 * Serves the shop-demo retail requests. The constructor registers a mode-2 PianoActionReceiver
 * bound to this object, and that receiver parses each request and calls back into the helpers and
 * response senders here. Status broadcasts go to the package held in galaxyWearablePackage, which
 * a status request can overwrite, while property responses go to the package that asked. The
 * status senders re-read the shopdemo secure setting and attach an error when it is not 1, and
 * applyProperties pushes equalizer and noise control values to the earbuds.
 */
package accessory.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import app.galteto.message.NoiseControlMessage;
import kotlin.jvm.internal.Intrinsics;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;
import earbud.info.EarBudsBatteryInfo;
import equalizer.EqualizerSender;
import common.CommonUtil;
import logging.AppLog;

public final class RetailExperienceAppSupport {
    /**
     * Shared by all instances; it starts at the value set below and is replaced by the
     * package_name of each status request that carries one.
     */
    public static String galaxyWearablePackage;
    
    public final Context context;
    public final PianoActionReceiver receiver;
    
    static {
        galaxyWearablePackage = "com.galaxy.wearable.buds";
    }
    
    public RetailExperienceAppSupport(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "mContext");
        this.context = ctx;
        this.receiver = new PianoActionReceiver(2, this);
        // Registration happens in the constructor, so requests can arrive as soon as the object
        // exists, and the receiver holds a reference back to it.
        CommonUtil.registerReceiverSafely(ctx, this.receiver, 2);
    }
    
    /**
     * Returns null rather than 0 when the key is absent or reading it throws, so callers can tell
     * "not given" from a real 0.
     */
    public static Integer getOptionalIntExtra(Intent intent, String key) {
        try {
            if (intent.hasExtra(key)) {
                return intent.getIntExtra(key, 0);
            }
            return null;
        } catch (Throwable t) {
            return null;
        }
    }
    
    public static void sendStatusConnectDevice(Context ctx, int status) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        Log.i("Piano_RetailExperienceAppSupport", "sendStatusConnectDevice : " + status);
        Intent intent = new Intent("com.samsung.accessory.pianomgr.ACTION_SEND_DEVICE_CONNECTION");
        intent.setPackage(RetailExperienceAppSupport.galaxyWearablePackage);
        
        // When shop demo is off, the error is attached but the broadcast is still sent with the
        // connection flag.
        int secShopDemo = Settings.Secure.getInt(ctx.getContentResolver(), "shopdemo", 0);
        boolean isShopDemo = (secShopDemo == 1);
        
        if (!isShopDemo) {
            intent.putExtra("error", "Not shop demo");
        }
        
        // Only state 2 counts as connected; for example the -1 sent when the service is not ready
        // gives false.
        boolean isConnected = (status == 2);
        intent.putExtra("connection", isConnected);
        ctx.sendBroadcast(intent);
    }
    
    public static void sendStatusWearing(Context ctx, EarBudsBatteryInfo status) {
        Intrinsics.checkNotNullParameter(ctx, "context");
        Log.i("Piano_RetailExperienceAppSupport", "sendStatusWearing");
        Intent intent = new Intent("com.samsung.accessory.pianomgr.ACTION_SEND_STATUS_WEARING");
        intent.setPackage(RetailExperienceAppSupport.galaxyWearablePackage);
        
        int secShopDemo = Settings.Secure.getInt(ctx.getContentResolver(), "shopdemo", 0);
        boolean isShopDemo = (secShopDemo == 1);
        
        if (!isShopDemo) {
            intent.putExtra("error", "Not shop demo");
        }
        // A null status replaces any earlier "Not shop demo" error, since both use the same extra
        // key, and both wearing extras then carry null.
        if (status == null) {
            intent.putExtra("error", "Not ready");
        }
        
        Boolean lVal = null;
        if (status != null) lVal = status.wearingLeft;
        intent.putExtra("wearing_left", lVal);
        
        Boolean mVal = null;
        if (status != null) mVal = status.wearingRight;
        intent.putExtra("wearing_right", mVal);
        
        ctx.sendBroadcast(intent);
    }
    
    /**
     * Null arguments keep the stored values, but the equalizer type and noise mode are both sent
     * afterwards in any case, so a call with two nulls resends the current settings.
     */
    public static void applyProperties(EarBudsBatteryInfo status, Integer buddsOption, Integer noiseCanceling) {
        if (buddsOption != null) {
            status.equalizerType = buddsOption.intValue();
        }
        if (noiseCanceling != null) {
            status.noiseControlMode = noiseCanceling.intValue();
        }
        int[] presets = EqualizerActivity.presetNameIds;
        EqualizerSender.sendType(status.equalizerType);
        // The noise mode is narrowed to a byte for the message.
        Application.coreService.sendMessage(new NoiseControlMessage((byte) status.noiseControlMode));
    }
    
    /**
     * Package comes first here but second in sendActionSetPropertyResponse2. A null package sends
     * the broadcast with no target package, and a null status leaves out all four property extras.
     */
    public final void sendActionGetPropertyResponse2(String packageName, Integer requestId, String error, EarBudsBatteryInfo status) {
        AppLog.log("Piano_RetailExperienceAppSupport", "sendActionGetPropertyResponse() : " + packageName + ", " + requestId + ", " + error);
        Intent intent = new Intent("com.samsung.accessory.pianomgr.ACTION_RETAIL_GET_PROPERTY_RESPONSE");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra("request_id", requestId.intValue());
        }
        if (error != null) {
            intent.putExtra("error", error);
        }
        if (status != null) {
            intent.putExtra("360_audio", status.spatialAudioEnabled);
            intent.putExtra("head_tracking", status.headTracking);
            intent.putExtra("equalizer", status.equalizerType);
            intent.putExtra("noise_canceling", status.noiseControlMode);
        }
        this.context.sendBroadcast(intent);
    }
    
    /**
     * Same response shape without property values; a null error means success.
     */
    public final void sendActionSetPropertyResponse2(Integer requestId, String packageName, String error) {
        AppLog.log("Piano_RetailExperienceAppSupport", "sendActionSetPropertyResponse() : " + packageName + ", " + requestId + ", " + error);
        Intent intent = new Intent("com.samsung.accessory.pianomgr.ACTION_RETAIL_SET_PROPERTY_RESPONSE");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        if (requestId != null) {
            intent.putExtra("request_id", requestId.intValue());
        }
        if (error != null) {
            intent.putExtra("error", error);
        }
        this.context.sendBroadcast(intent);
    }
}
