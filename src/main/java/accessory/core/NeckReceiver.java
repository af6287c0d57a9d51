/*
 * Broadcast receiver for the neck posture feature, in one of two roles picked by type. Type 0
 * watches the core service's status updates and disconnections and cancels the neck notification
 * whenever the earbuds are not both worn or the device goes away, sending an event tagged d or e
 * through CommonUtil.sendEvent2. Any other type points the neck posture tracker's context detector
 * at the manager's connectionReceiver on the context-listener action, and sends an event tagged c
 * when the notification is removed.
 */
package accessory.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import app.calibration.NeckPostureTracker;
import app.core.DispatchHolder;
import app.calibration.ContextDetector;
import app.selloff.DeviceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import earbud.info.EarBudsBatteryInfo;
import common.CommonUtil;
import common.LogUtil;
import logging.AppLog;

public final class NeckReceiver extends BroadcastReceiver {
    // 0: wear state and disconnection, otherwise: neck context listener and notification removal
    public final int type;
    public final NeckPostureManagerImpl neckManager;

    public NeckReceiver(NeckPostureManagerImpl neckPostureManagerImpl, int type) {
        this.type = type;
        this.neckManager = neckPostureManagerImpl;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.type == 0) {
            AppLog.log("Piano_NeckManagerImpl", "onReceive() : " + intent.getAction());
            String action = intent.getAction();
            // getClass() throws NullPointerException for an intent with no action.
            action.getClass();
            if (!action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")) {
                if (action.equals("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                    this.neckManager.cancelNeckNotification();
                    CommonUtil.sendEvent2("SET151", "SET015", null, "e");
                }
            } else {
                AppLog.log("Piano_NeckManagerImpl", "wearingL = " + Application.coreService.earbudsBatteryInfo.wearingLeft);
                LogUtil.logValue(new StringBuilder("wearingR = "), Application.coreService.earbudsBatteryInfo.wearingRight, "Piano_NeckManagerImpl");
                DispatchHolder neckLibrary = this.neckManager.neckLibrary;
                DeviceUtils.getDeviceAddress();
                EarBudsBatteryInfo wearInfo = Application.coreService.earbudsBatteryInfo;
                boolean wearingLeft = wearInfo.wearingLeft;
                boolean wearingRight = wearInfo.wearingRight;
                // The library's third member is used as the NeckPostureTracker, and the cast
                // throws if it holds anything else.
                NeckPostureTracker core = (NeckPostureTracker) neckLibrary.third;
                core.getClass();
                hpt.HptLog.log("NeckPostureTrackingImpl", "onWear State Changed : " + wearingLeft + ", " + wearingRight);
                EarBudsBatteryInfo currentInfo = Application.coreService.earbudsBatteryInfo;
                // Wear is read again from the core service, and only both earbuds worn keeps the
                // notification: left worn and right not gives 0, which cancels it.
                int i = (currentInfo.wearingLeft && currentInfo.wearingRight) ? 1 : 0;
                if (i == 0) {
                    this.neckManager.cancelNeckNotification();
                    CommonUtil.sendEvent2("SET151", "SET015", null, "d");
                }
            }
        } else {
            AppLog.log("Piano_NeckManagerImpl", "onReceive() : " + intent.getAction());
            String action2 = intent.getAction();
            action2.getClass();
            if (!action2.equals("com.samsung.accessory.obsato.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER")) {
                if (action2.equals("com.samsung.accessory.obsato.service.action.ACTION_NECK_NOTIFICATION_REMOVE")) {
                    AppLog.log("Piano_NeckManagerImpl", "ACTION_NECK_NOTIFICATION_REMOVE");
                    CommonUtil.sendEvent2("SET151", "SET015", null, "c");
                }
            } else {
                // Uses the core service's own neck posture manager rather than this receiver's,
                // and fails with Kotlin's uninitialized-property exception when it is unset.
                NeckPostureManagerImpl managerImpl = Application.coreService.getNeckPostureManager().manager;
                if (managerImpl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mNeckPostureManagerImpl");
                    throw null;
                }
                ContextDetector contextDetector = ((NeckPostureTracker) managerImpl.neckLibrary.third).multiModeHelper;
                AppLog.log("Piano_NeckManagerImpl", "getContextDetector : " + contextDetector);
                // Points the detector's model field at this receiver's manager's
                // connectionReceiver.
                contextDetector.mNeckPostureManagerModel = this.neckManager.connectionReceiver;
            }
        }
    }
}
