package notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.piano.dispatch.NotificationMessage;

/**
 * The broadcasts NotificationCoreService follows; kind picks the group: the notifications to
 * read out and the earbuds going, the screen, the locale, and apps or settings changing.
 */
public final class NotificationReceiver extends BroadcastReceiver {
    public static final int CONNECTION = 0;
    public static final int SCREEN = 1;
    public static final int LOCALE = 3;
    public static final int SETTINGS = 4;

    public final NotificationCoreService service;
    public final int kind;

    public NotificationReceiver(NotificationCoreService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (kind) {
            case CONNECTION:
                if (NotificationCoreService.VN_EVENT.equals(action)) {
                    service.onVnEvent((NotificationMessage) intent.getSerializableExtra("vn_extra_msg"));
                } else {
                    service.stopSpeaking();
                }
                break;
            case SCREEN:
                service.screenOn = Intent.ACTION_SCREEN_ON.equals(action);
                break;
            case LOCALE:
                // The speech engine keeps the language it started with, so it is shut down and
                // made again for the next notification.
                service.stopSpeaking();
                break;
            default:
                service.forgetDecisions();
                break;
        }
    }
}
