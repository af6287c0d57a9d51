/*
 * Reacts to incoming accessory messages of type 109. Unless the connected earbuds already have
 * ambient sound during calls turned on, it marks the related tip card to be shown again and
 * broadcasts a home screen UI refresh.
 */
package accessory.core;

import android.util.Log;

import app.galteto.message.SppMessage;
import app.util2.AppUtils;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;

public final class AmbientCallNotiHandler implements MessageListener {
    @Override
    public final void onMessage(SppMessage msg) {
        boolean isCallNotification = false;
        Byte b = msg.type;
        // A null type counts as not a call notification, so unboxing it cannot throw.
        isCallNotification = (b != null && b.byteValue() == (byte) 109);
        if (isCallNotification) {
            Log.d("Piano_AmbientSoundDuringsCallNotiReceiver", "onSppMessage() : AMBIENT_DURING_CALL_NOTI");
            boolean connected = false;
            if (Application.coreService.isConnected()) {
                connected = Application.coreService.earBudsInfo.ambientDuringCalls;
            }
            
            // When the service is disconnected this flag stays false, so the tip is re-enabled
            // even though the earbud setting is unknown.
            if (connected) return;
            
            AppUtils.putBoolean("preference_tipcards.ambient_sound_during_call_show_again", Boolean.TRUE);
            LogUtil.sendBroadcast("HomeActivity.ACTION_UPDATE_UI_TIPS", Application.instance);
        }
    }
}
