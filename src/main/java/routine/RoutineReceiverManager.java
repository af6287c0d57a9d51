package routine;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;

import app.compat.ReceiverCompat;
import app.version.VersionUtil;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bixbyroutine.RoutineActionProvider;
import common.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import logging.AppLog;

/**
 * Links the app to the routines app when the app starts: turns the routine action provider on
 * where the routines app supports it and listens for the earbuds' connections
 * (RoutineConnectionReceiver). app.core.TypedHolder's kind 22 (its Context constructor).
 */
public final class RoutineReceiverManager {
    // The context the receiver is registered on.
    public final Context first;
    // The connection receiver.
    public final RoutineConnectionReceiver second;

    public RoutineReceiverManager(Context context) {
        this.second = new RoutineConnectionReceiver();
        this.first = context;
        AppLog.info("Piano_RoutineReceiverManager", "onCreate()");
        Context receiverContext = (Context) this.first;
        Intrinsics.checkNotNullParameter(receiverContext, "context");
        AppLog.info("Piano_RoutineUtils", "initialize()");
        ComponentName componentName = new ComponentName(receiverContext, RoutineActionProvider.class);
        boolean supported = VersionUtil.isSupported(receiverContext, 110100);
        LogUtil.logValue("changeComponentEnableState :: ", supported, "Piano_RoutineUtils");
        int enabledState = supported ? 1 : 2;
        // State 1 enables the component and 2 disables it. Flag 1 keeps the app process
        // running while the state changes.
        Application.instance.getPackageManager().setComponentEnabledSetting(componentName, enabledState, 1);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_CONNECTED");
        ReceiverCompat.register((Context) this.first, (BroadcastReceiver) this.second, intentFilter, null, 4);
    }
}
