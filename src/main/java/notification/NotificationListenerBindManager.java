/*
 * Binds and unbinds the app's notification listener through the platform's rebind and unbind
 * requests. The constructor registers a ServiceEventReceiver that holds this manager on the given
 * context. activateService2 asks the system to rebind the listener component only when
 * NotificationListener reports it is not connected. deactivateService2 asks the running listener
 * instance to unbind only when it is connected. Each request's failures are caught and logged
 * rather than thrown.
 */
package notification;

import android.content.ComponentName;
import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.util.Log;

import app.bluetooth.ServiceEventReceiver;
import app.piano.dispatch.NotificationUtil;
import com.samsung.accessory.obsato.core.notification.NotificationListener;
import common.CommonUtil;
import logging.AppLog;

/**
 * Binds the app's notification listener while the earbuds are connected and unbinds it when they
 * disconnect; its receiver (ServiceEventReceiver's notification-bind kind) hears the connection
 * broadcasts. app.core.MultiHelper's kind 26.
 */
public final class NotificationListenerBindManager {
    // The context the receiver is registered on.
    public final Context primary;
    // The connection receiver.
    public final ServiceEventReceiver secondary;

    public NotificationListenerBindManager(Context context) {
        // The receiver is handed this manager so its broadcasts can call back into it.
        ServiceEventReceiver serviceEventReceiver = new ServiceEventReceiver(2, this);
        this.secondary = serviceEventReceiver;
        this.primary = context;
        CommonUtil.registerReceiverSafely(context, serviceEventReceiver, 4);
    }

    public static void deactivateService2() {
        AppLog.info("Piano_NotificationListenerBindManagerV2", "deactivateService()");
        // With no connected listener there is nothing to unbind, so the method returns after
        // logging.
        if (!NotificationListener.isConnected()) {
            Log.e("Piano_NotificationListener", "tryToRequestUnbind() : isConnected() == false");
            return;
        }
        AppLog.info("Piano_NotificationListener", "tryToRequestUnbind()");
        try {
            NotificationListenerService service;
            // The running instance is read under the NotificationListener class lock; the
            // surrounding catch logs any failure of the read or the unbind request.
            synchronized (NotificationListener.class) {
                service = NotificationListener.instance;
            }
            service.requestUnbind();
        } catch (Throwable e) {
            Log.e("Piano_NotificationListener", "tryToRequestUnbind() : Exception : " + e.getMessage());
        }
    }

    public final void activateService2() {
        AppLog.info("Piano_NotificationListenerBindManagerV2", "activateService()");
        Context context = this.primary;
        // A listener that is already connected needs no rebind request.
        if (NotificationListener.isConnected()) {
            Log.e("Piano_NotificationListener", "tryToRequestRebind() : isConnected() == true");
            return;
        }
        AppLog.info("Piano_NotificationListener", "tryToRequestRebind()");
        try {
            // The component is built from this context and the listener class name that
            // NotificationUtil gives.
            NotificationListenerService.requestRebind(new ComponentName(context, NotificationUtil.getNotificationListenerName()));
        } catch (Throwable e) {
            Log.e("Piano_NotificationListener", "tryToRequestRebind() : Exception : " + e.getMessage());
        }
    }
}
