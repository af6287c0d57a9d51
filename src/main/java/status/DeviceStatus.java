package status;

import com.samsung.accessory.obsato.Application;

import app.piano.dispatch.NotificationTtsCore;
import notification.NotificationCoreService;

/**
 * Whether the app's reader is busy on the earbuds: while it speaks, it reads what was queued
 * after the current message itself, so no separate start is needed.
 */
public final class DeviceStatus {
    private DeviceStatus() {
    }

    public static boolean isActive() {
        NotificationCoreService service = Application.notificationCoreService;
        NotificationTtsCore tts = service != null ? service.tts : null;
        return tts != null && tts.isSpeaking();
    }
}
