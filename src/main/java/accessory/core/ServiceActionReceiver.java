/*
 * Gathers several intent-filter receivers for the core service into one class, and the mode fixed
 * at construction decides both which actions addActions adds to the filter and how onReceive
 * reacts. Mode 1, mode 3 and the default case post the intent to the service's handler as an
 * IntentDispatcher, each using a different constructor form. The work then runs on the handler's
 * thread instead of inside onReceive. Mode 2 handles configuration, theme and phone-state changes
 * directly: it either marks a preference and reloads or creates the FOTA helper, or it
 * rebroadcasts the phone state. Mode 0 registers one action and only checks its arguments when
 * that action arrives.
 */
package accessory.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import common.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import app.util2.AppUtils;
import app.selloff.DeviceUtils;
import app.piano.dispatch.FotaHelper;
import com.samsung.accessory.obsato.Application;
import piano.FilterReceiver;

public final class ServiceActionReceiver extends FilterReceiver {
    public static final int STABLE;
    /**
     * Selects both the action set and the handler; 0 to 3 each have their own case, and every
     * other value shares the default.
     */
    public final int mode;
    public final CoreService2 coreService;

    static {
        STABLE = 0;
    }

    public ServiceActionReceiver(CoreService2 coreService, int mode) {
        super();
        this.mode = mode;
        this.coreService = coreService;
    }

    /**
     * Must stay in step with onReceive, because mode 2 only acts on its three actions here and the
     * dispatching modes forward whatever the filter lets through.
     */
    @Override
    public final void addActions(IntentFilter intentFilter) {
        switch (this.mode) {
            case 0:
                intentFilter.addAction("com.samsung.bluetooth.a2dp.intent.action.SSC_UHQ_ENABLED_STATE_CHANGED");
                return;
            case 1:
                intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                intentFilter.addAction("com.samsung.accessory.pianomgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
                return;
            case 2:
                intentFilter.addAction("android.intent.action.CONFIGURATION_CHANGED");
                intentFilter.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");
                intentFilter.addAction("android.intent.action.PHONE_STATE");
                return;
            case 3:
                intentFilter.addAction("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_READY");
                intentFilter.addAction("com.samsung.accessory.obsato.core.bluetooth.BluetoothManager.ACTION_STOPPED");
                intentFilter.addAction("com.samsung.accessory.pianomgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY");
                return;
            default:
                intentFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                return;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        CoreService2 coreService;
        switch (this.mode) {
            case 0:
                // The intent's contents are never read in this mode; only the null checks and the
                // handler access below run.
                coreService = this.coreService;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // only verifies that the handler is present
                coreService.uhqStateHandler.getClass();
                return;
            case 1:
                coreService = this.coreService;
                Log.i("Piano_CoreService", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                // Posting moves the handling of profile connection changes to the service's
                // handler thread, so onReceive returns at once.
                coreService.getHandler().post(new IntentDispatcher(intent, coreService));
                return;
            case 2:
                coreService = this.coreService;
                Log.i("Piano_CoreService", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                // A null action ends handling with no effect.
                String action = intent.getAction();
                if (action == null) {
                    return;
                } else {
                    int hashCode = action.hashCode();
                    // The hash values only route to the equals checks, which decide; each branch
                    // falls to a plain return when the string differs.
                    if (hashCode != -1326089125) {
                        if (hashCode == 158859398) {
                            // A configuration change that DeviceUtils says to ignore does nothing,
                            // not even the preference write.
                            if (action.equals("android.intent.action.CONFIGURATION_CHANGED") && !DeviceUtils.shouldIgnoreConfigurationChange()) {
                                // The flag is set before the helper is touched and cleared only
                                // after an initialized helper reloads, so after a first-time
                                // creation it stays true.
                                AppUtils.putBoolean("preference_configuration_change", Boolean.TRUE);
                                if (FotaHelper.isInitialized()) {
                                    FotaHelper.getInstance(coreService.appContext).reload(coreService.appContext);
                                    AppUtils.putBoolean("preference_configuration_change", Boolean.FALSE);
                                    return;
                                } else {
                                    // Creates the helper with the app context; no reload is done,
                                    // and the flag remains set.
                                    FotaHelper.getInstance(coreService.appContext);
                                    return;
                                }
                            }
                            return;
                        }
                        if (hashCode == 1294398883) {
                            // A theme change follows the same path as a configuration change but
                            // skips the ignore check.
                            if (action.equals("com.samsung.android.theme.themecenter.THEME_APPLY")) {
                                AppUtils.putBoolean("preference_configuration_change", Boolean.TRUE);
                                if (FotaHelper.isInitialized()) {
                                    FotaHelper.getInstance(coreService.appContext).reload(coreService.appContext);
                                    AppUtils.putBoolean("preference_configuration_change", Boolean.FALSE);
                                    return;
                                } else {
                                    FotaHelper.getInstance(coreService.appContext);
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    // Only the phone-state action reaches the rebroadcast below, because the
                    // configuration and theme branches always return before it.
                    if (!action.equals("android.intent.action.PHONE_STATE")) {
                        return;
                    }
                }
                // Rebroadcasts under a different action name, sent through the application
                // instance rather than the receiver's context.
                LogUtil.sendBroadcast("android.intent.action.RECIVE_PHONE_STATE", Application.instance);
                return;
            case 3:
                coreService = this.coreService;
                Log.i("Piano_CoreService", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                // Readiness and stop events from the Bluetooth manager go to the dispatcher with
                // argument 1.
                coreService.getHandler().post(new IntentDispatcher(intent, coreService, 1));
                return;
            default:
                coreService = this.coreService;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Headset audio state changes use argument 2 and, unlike the other dispatching
                // modes, are not logged.
                coreService.getHandler().post(new IntentDispatcher(intent, coreService, 2));
                return;
        }
    }
}
