/*
 * Process-wide Application: onCreate starts and binds MainService, opens Bluetooth headset, A2DP
 * and (API 33+) LE Audio profile proxies, registers mode and connection receivers, and builds the
 * shared managers kept in static fields. onTerminate walks those same static managers in a fixed
 * order, unregistering the receivers, observers and listeners they hold and stopping their threads
 * and handlers. It then unbinds MainService and releases the logging and update components. The
 * static instance is set before onCreate, so code that runs early can reach the Context through
 * getContext. The memory callbacks only log, except that onTrimMemory forces a GC at the critical
 * running level.
 */
package com.samsung.accessory.obsato;

import android.content.ComponentCallbacks2;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.util.Log;

import androidx.compose.ui.platform.r2_2;

import com.samsung.accessory.obsato.core.service.MainService;

import core.NotificationHelper;

import aom.AomManager;
import aom.AomBroadcastReceiver;

import app.bluetooth.BluetoothManager;
import app.bluetooth.Constants;
import app.bluetooth.ServiceEventReceiver;

import bootstrap.ServiceBootstrap;

import budslog.BudsLogProvider;

import cache.ConnectionStateCache;

import component.LoggingComponent;

import connection.MainServiceConnection;

import accessory.core.AmbientCallListenerRegistry;
import accessory.core.BgSwitchingManager;
import accessory.core.BudsLogManager;
import core.CoreComponent;
import accessory.core.CoreService2;
import accessory.core.DeviceLogManager;
import core.EarBudsUsageReporter;
import accessory.core.NeckPostureManagerImpl;
import accessory.core.NeckReceiver;
import accessory.core.RetailExperienceAppSupport;
import accessory.core.PianoActionReceiver;
import accessory.core.CoreService;
import accessory.core.ThirdPartyAppSupport;

import debug.DebugLog;

import app.selloff.DeviceUtils;

import events.StaticReceivers;

import app.findmy.FindMyEarbuds;

import app.fmm.FmmDeviceStatusReceiver;

import log.FotaLog;
import fota.TorriTixApplication;

import gamemode.GameModeManager;

import app.core.DispatchHolder;
import notification.NotificationListenerBindManager;
import app.core.TypedHolder;

import hpt.HptLog;

import java.util.HashMap;
import java.util.Set;

import leaudio.BluetoothLeAudioStatic;
import device.LeAudioConnectionState;
import device.DeviceStateMap;

import logging.AppLog;

import monitor.ConnectionMonitor;

import app.calibration.NeckPostureTracker;

import notification.NotificationCoreService;
import notification.NotificationReceiver;
import app.piano.dispatch.NotificationTtsCore;

import oreocompat.InstantForegroundService;

import piano.BackgroundHandler;
import piano.FilterReceiver;

import app.bluetooth2.AppEventReceiver;
import app.bluetooth2.BluetoothA2dpStatic;
import app.bluetooth2.BluetoothHeadsetStatic;
import app.bluetooth2.BluetoothProfileFilter;
import app.bluetooth2.OperationModeCache;
import app.bluetooth2.ProfileProxyRequester;

import compat.PreviewFlags;

import resources.ResourceInitializer;

import app.elsanor.PianoHelper;

import database.DeviceFilter;

import app.darkmode.WallpaperColorListener;
import app.darkmode.DarkModeManager;

import ui.ComposeUtils;

import common.CommonUtil;


import widgets.WidgetStates;

public class Application extends android.app.Application {
    /**
     * Read once at class load in the static block; true only when the ro.debuggable system
     * property reads as 1, and any other value gives false.
     */
    public static final boolean isDebuggable;
    /**
     * Fixed at class load from Build fields; onTerminate uses it to skip the update manager's
     * teardown when true.
     */
    public static final boolean isEmulator;
    /**
     * Set in attachBaseContext and again in onCreate; getContext, getReceiverManager and
     * onTerminate read it, and it stays null until attachBaseContext runs.
     */
    public static Application instance;
    /**
     * The static managers from here down are created in onCreate and dereferenced by onTerminate,
     * which null-checks only receiverManager, so onTerminate expects onCreate to have completed.
     */
    public static BluetoothManager bluetoothManager;
    public static CoreService2 coreService;
    public static NotificationCoreService notificationCoreService;
    public static DeviceFilter settingsManager;
    public static DarkModeManager wallpaperColorManager;
    public static AomManager receiverManager;
    /**
     * The same connection object goes to bindService in onCreate and to unbindService in
     * onTerminate; unbinding needs that identical instance.
     */
    public final MainServiceConnection mainServiceConnection = new MainServiceConnection(2, this);
    /** The connected earbuds' identity for the update agent's registration (refreshed on request). */
    public final deviceinfo.DeviceInfo deviceInfo = new deviceinfo.DeviceInfo();
    /**
     * Built in onCreate with this and 22; onTerminate reads first as the Context and second as the
     * receiver to unregister.
     */
    public TypedHolder routineReceiverManager;

    static {
        isDebuggable = DeviceUtils.getSystemPropertyInt("ro.debuggable") == 1;

        isEmulator = isEmulator();
    }

    /**
     * Any single match returns true, for example a FINGERPRINT starting with "generic" or a MODEL
     * containing "Emulator"; only when every check fails is the device treated as real.
     */
    private static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.startsWith("sdk_gphone")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Lazily creates the manager from instance when the field is null; onCreate assigns a fresh
     * AomManager unconditionally, replacing any one made here earlier.
     */
    public static AomManager getReceiverManager() {
        if (receiverManager == null) {
            receiverManager = new AomManager(instance);
        }
        return receiverManager;
    }

    /**
     * The launcher takes the widgets' generated previews: the maker's launcher, on its platform 8
     * and later.
     */
    public static boolean isWidgetPreviewSupported() {
        return DeviceUtils.isVendorPlatform() && DeviceUtils.isOneUI8x();
    }

    /**
     * Returns null before attachBaseContext has run.
     */
    public static Context getContext() {
        return instance;
    }

    /**
     * Null until onCreate builds it.
     */
    public static CoreService2 getCoreService() {
        return coreService;
    }

    public static NotificationCoreService getNotificationCoreService() {
        return notificationCoreService;
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Robolectric, the host here, creates the manifest's receivers before onCreate, and
        // ExternalEventReceiver reads instance in its static initializer.
        instance = this;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Log.i("Piano_Application", "onConfigurationChanged()");
        super.onConfigurationChanged(configuration);
        // The same call runs in onCreate, so the Compose configuration is set at start and
        // refreshed on each change.
        ComposeUtils.updateConfiguration(this);
    }

    @Override
    public final void onCreate() {
        Log.i("Piano_Application", "onCreate()");
        // Set again here; in normal startup attachBaseContext has already stored the same object.
        instance = this;
        super.onCreate();
        CommonUtil.logPrefix = "Piano_";
        // Reading the static field makes sure MainService is initialized.
        int defaultFlags = MainService.DEFAULT_FLAGS;
        Context context = instance;
        Intent intent = new Intent(context, MainService.class);
        AppLog.log("Piano_OreoCompatUtil", "startService() : " + intent);
        boolean canStartService;
        // A background start is probed with a dummy service first.
        try {
            context.startService(new Intent(context, InstantForegroundService.class));
            canStartService = true;
        } catch (Exception e) {
            // Any exception, not only IllegalStateException, marks background starts as
            // unavailable.
            Log.w("Piano_OreoCompatUtil", "canStartService() : IllegalStateException !!!");
            canStartService = false;
        }
        // Example: when the probe above threw, canStartService is false and MainService goes
        // straight through PianoHelper.startForegroundService instead of startService.
        if (canStartService) {
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                Log.w("Piano_OreoCompatUtil", "startService() : IllegalStateException !!!");
                // The probe passed but the real start still failed, so the same foreground-start
                // fallback runs.
                PianoHelper.startForegroundService(context, intent);
            }
        } else {
            PianoHelper.startForegroundService(context, intent);
        }
        Log.i("Piano_Application", "bindMainService()");
        // Flags 0x41 combine BIND_AUTO_CREATE (0x1) and BIND_IMPORTANT (0x40), so the bind creates
        // MainService if it is not already running.
        bindService(new Intent(this, MainService.class), mainServiceConnection, 0x41);
        // Each profile block sets its static context and requests a proxy while holding that
        // class's lock; the third argument is the BluetoothProfile id: 1 headset, 2 A2DP, 22 LE
        // Audio.
        synchronized (BluetoothHeadsetStatic.class) {
            Log.i("Piano_BluetoothHeadsetStatic", "initialize()");
            BluetoothHeadsetStatic.context = this;
            BluetoothHeadsetStatic.proxyRequester = new ProfileProxyRequester(this, BluetoothHeadsetStatic.serviceListener, 1);
            BluetoothHeadsetStatic.proxyRequester.request2();
        }
        synchronized (BluetoothA2dpStatic.LOCK) {
            Log.i("Piano_BluetoothHeadsetStatic", "initialize()");
            BluetoothA2dpStatic.context = this;
            BluetoothA2dpStatic.proxyRequester = new ProfileProxyRequester(this, BluetoothA2dpStatic.serviceListener, 2);
            BluetoothA2dpStatic.proxyRequester.request2();
        }
        synchronized (BluetoothLeAudioStatic.class) {
            Log.i("Piano_BluetoothLeAudioStatic", "initialize()");
            BluetoothLeAudioStatic.context = this;
            // LE Audio proxies exist from API 33; on older releases context is still set but
            // proxyRequester stays unassigned.
            if (Build.VERSION.SDK_INT >= 33) {
                BluetoothLeAudioStatic.proxyRequester = new ProfileProxyRequester(BluetoothLeAudioStatic.context, BluetoothLeAudioStatic.serviceListener, 22);
                BluetoothLeAudioStatic.proxyRequester.request2();
            }
        }
        LeAudioConnectionState.context = this;
        PreviewFlags.registerReceiver(this, LeAudioConnectionState.receiver, new BluetoothProfileFilter(1), null, 2);
        LeAudioConnectionState.connectedStates = new DeviceStateMap();
        // Reading the singleton makes sure OperationModeCache is initialized.
        OperationModeCache operationModeCache = OperationModeCache.INSTANCE;
        // Other code synchronized on OperationModeCache.class cannot run between setting
        // appContext and registering modeHolder.
        synchronized (OperationModeCache.class) {
            Log.i("Piano_BluetoothOperationMode", "initialize()");
            OperationModeCache.appContext = this;
            PreviewFlags.registerReceiver(this, OperationModeCache.modeHolder, new BluetoothProfileFilter(0), null, 2);
        }
        // onTerminate tears these managers down in this same order, except that coreService goes
        // before bluetoothManager.
        bluetoothManager = new BluetoothManager(this);
        coreService = new CoreService2(this);
        notificationCoreService = new NotificationCoreService(this);
        settingsManager = new DeviceFilter(this);
        routineReceiverManager = new TypedHolder(this, 22);
        wallpaperColorManager = new DarkModeManager(this);
        // Assigned unconditionally, so an AomManager created earlier by getReceiverManager is
        // replaced here.
        receiverManager = new AomManager(this);
        // Reading the static field makes sure FindMyEarbuds is initialized.
        Handler findMyHandler = FindMyEarbuds.handler;
        // The five CoreService actions FindMyEarbuds.receiver listens for; onTerminate unregisters
        // that receiver on this Application.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        filter.addAction("com.samsung.accessory.obsato.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        PreviewFlags.registerReceiver(this, FindMyEarbuds.receiver, filter, null, 4);
        ComposeUtils.updateConfiguration(this);
        CommonUtil.setAnalyticsConfiguration(this);
        ServiceBootstrap.init(this);
        // Reading the static field makes sure BudsLogManager is initialized.
        String logFileName = BudsLogManager.logFileName;
        BudsLogProvider.getInstance();
        ResourceInitializer.init(this);
        AppLog.log("Piano_BudsControllerMessengerManager", "sendBroadcastReady()");
        // Sent last, after every manager above exists; only receivers holding the named permission
        // get it.
        instance.sendBroadcast(new Intent("com.samsung.accessory.obsato.ACTION_MESSENGER_READY"),
                "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER");
        Log.i("Piano_Application", "onCreate()_end");
    }

    /**
     * Only logs and delegates; nothing is released here.
     */
    @Override
    public final void onLowMemory() {
        Log.i("Piano_Application", "onLowMemory()");
        super.onLowMemory();
    }

    /**
     * Android calls onTerminate only in emulated process environments, never on a production
     * device. The teardown runs coreService's parts first, then the other static managers, the
     * service binding, logging and the update manager, with super last.
     */
    @Override
    public final void onTerminate() {
        Log.i("Piano_Application", "onTerminate()");
        // Each sub-object is read off coreService and released in turn, with no null checks on
        // coreService or its parts.
        CoreService2 core = coreService;
        Log.i("Piano_CoreService", "onDestroy()");
        core.getDeviceManager().destroy();
        CommonUtil.unregisterReceiverSafely(core.context, core.bluetoothReceiver);
        CommonUtil.unregisterReceiverSafely(core.context, core.packageReceiver);
        CommonUtil.unregisterReceiverSafely(core.context, core.screenReceiver);
        CommonUtil.unregisterReceiverSafely(core.context, core.settingsReceiver);
        CommonUtil.unregisterReceiverSafely(core.context, core.systemReceiver);
        CommonUtil.unregisterReceiverSafely(core.context, StaticReceivers.receiver);
        core.removeListener(null);
        RetailExperienceAppSupport retailSupport = core.retailExperienceAppSupport;
        PianoActionReceiver retailReceiver = retailSupport.receiver;
        CommonUtil.unregisterReceiverSafely(retailSupport.context, retailReceiver);
        ThirdPartyAppSupport thirdPartySupport = core.thirdPartyAppSupport;
        Context thirdPartyContext = thirdPartySupport.context;
        // The third-party support may hold no context; its receiver is unregistered only when one
        // is set.
        if (thirdPartyContext != null) {
            CommonUtil.unregisterReceiverSafely(thirdPartyContext, thirdPartySupport.receiver);
        }
        NeckPostureManagerImpl neckPostureManager = core.getNeckPostureHolder().manager;
        NeckReceiver neckReceiver = neckPostureManager.statusReceiver;
        Context neckContext = neckPostureManager.context;
        // Plain Context.unregisterReceiver throws IllegalArgumentException for a receiver that is
        // not registered, which would end the rest of this teardown; the same holds for every
        // direct unregisterReceiver call below.
        neckContext.unregisterReceiver(neckReceiver);
        neckContext.unregisterReceiver(neckPostureManager.neckContextReceiver);
        neckPostureManager.cancelNeckNotification();
        DispatchHolder trackingHolder = neckPostureManager.neckLibrary;
        HptLog.log("hpt_NeckPostureTracking", "onDestroy()");
        // The library's third slot must hold the tracker; any other type there throws
        // ClassCastException.
        NeckPostureTracker tracking = (NeckPostureTracker) trackingHolder.third;
        HptLog.log("NeckPostureTrackingImpl", "onDestroy()");
        Handler trackingHandler = tracking.eventHandler;
        // Message 16 is posted before the threads are quit; quitSafely still delivers messages
        // already due, then stops the looper. Each thread field is nulled afterward, so a second
        // pass skips it.
        if (trackingHandler != null) {
            trackingHandler.obtainMessage(16).sendToTarget();
        }
        HandlerThread trackingThread = tracking.processingThread;
        if (trackingThread != null) {
            trackingThread.quitSafely();
            tracking.processingThread = null;
        }
        HandlerThread sensorThread = tracking.sensorThread;
        if (sensorThread != null) {
            sensorThread.quitSafely();
            tracking.sensorThread = null;
        }
        AmbientCallListenerRegistry ambientReceiver = core.ambientDuringCallNotiReceiver;
        ambientReceiver.coreService.removeListener(ambientReceiver.listener);
        BgSwitchingManager bgSwitchingManager = core.bgSwitchingManager;
        // Unregistering and clearing run under the manager's own monitor, so other code
        // synchronized on it never sees devices half-cleared.
        synchronized (bgSwitchingManager) {
            AppLog.log("Piano_BgSwitchingManager", "destroy()");
            CommonUtil.unregisterReceiverSafely(bgSwitchingManager.context, bgSwitchingManager.listener);
            bgSwitchingManager.devices.clear();
        }
        CoreComponent coreComponent = core.component;
        coreComponent.destroy();
        ConnectionMonitor connectionMonitor = core.connectionMonitor;
        ServiceEventReceiver monitorReceiver = connectionMonitor.receiver;
        CommonUtil.unregisterReceiverSafely(connectionMonitor.context, monitorReceiver);
        LoggingComponent loggingComponent = core.loggingComponent;
        Log.i(loggingComponent.tag, "destroy()");
        CoreService sppConnectionManager = core.sppConnectionManager;
        // The null token passed to removeCallbacksAndMessages removes every pending callback and
        // message on that handler after the disconnect.
        synchronized (sppConnectionManager) {
            AppLog.log("Piano_SppConnectionManager", "destroy()");
            CoreService.disconnect(sppConnectionManager);
            sppConnectionManager.handler.removeCallbacksAndMessages(null);
        }
        DeviceLogManager deviceLogManager = core.getDeviceLogManager();
        AppLog.log("Piano_DeviceLogMgr", "destroy()");
        CoreService2 logCoreService = deviceLogManager.coreService;
        logCoreService.removeListener(deviceLogManager.coreListener);
        instance.unregisterReceiver(deviceLogManager.connectionReceiver);
        instance.unregisterReceiver(deviceLogManager.logReceiver);
        instance.unregisterReceiver(deviceLogManager.dumpReceiver);
        instance.unregisterReceiver(deviceLogManager.settingReceiver);
        deviceLogManager.state = 0;
        GameModeManager gameModeManager = core.gameModeManager;
        AppLog.log("Piano_GameModeManager", "destroy()");
        gameModeManager.modeObserver.unregister();
        // The holder's first is the Context, third the receiver and second a Set that gets
        // cleared; first is then nulled so the holder keeps no Context.
        DispatchHolder gameHolder = gameModeManager.receiverHolder;
        ((Context) gameHolder.first).unregisterReceiver((BroadcastReceiver) gameHolder.third);
        ((Set) gameHolder.second).clear();
        gameHolder.first = null;
        gameModeManager.release();
        instance.unregisterReceiver(gameModeManager.packageReceiver);
        instance.unregisterReceiver(gameModeManager.screenReceiver);
        EarBudsUsageReporter usageReporter = core.earBudsUsageReporter;
        usageReporter.coreService.removeListener(usageReporter);
        FmmDeviceStatusReceiver fmmDeviceStatusReceiver = core.fmmDeviceStatusReceiver;
        app.receiver.ActionReceiver fmmStatusReceiver = fmmDeviceStatusReceiver.statusReceiver;
        Context fmmContext = fmmDeviceStatusReceiver.context;
        fmmContext.unregisterReceiver(fmmStatusReceiver);
        fmmContext.unregisterReceiver(fmmDeviceStatusReceiver.connectionReceiver);
        fmmContext.unregisterReceiver(fmmDeviceStatusReceiver.settingsReceiver);
        core.getFindMyManager().destroy();
        // Reading the static field makes sure WidgetStates is initialized.
        HashMap widgetStates = WidgetStates.states;
        Context coreContext = core.context;
        // The widget receiver is unregistered only when DeviceUtils.isWidgetSupported() is true.
        if (DeviceUtils.isWidgetSupported()) {
            coreContext.unregisterReceiver(WidgetStates.receiver);
        }
        Log.i("Piano_CoreService", "onDestroy()_end");
        BluetoothManager btManager = bluetoothManager;
        AppLog.log("Piano_BluetoothManager", "destroy()");
        // Reading the static field makes sure Constants is initialized.
        int bluetoothState = Constants.DEFAULT;
        ServiceEventReceiver bluetoothReceiver = btManager.receiver;
        CommonUtil.unregisterReceiverSafely(btManager.context, bluetoothReceiver);
        btManager.releaseProfiles();
        btManager.releaseAdapter();
        ConnectionStateCache.clear();
        NotificationCoreService notificationService = notificationCoreService;
        AppLog.log("Piano_NotificationCoreService", "onDestroy()");
        NotificationReceiver notificationReceiver = notificationService.notificationReceiver;
        Context notificationContext = notificationService.context;
        notificationContext.unregisterReceiver(notificationReceiver);
        notificationContext.unregisterReceiver(notificationService.packageReceiver);
        notificationContext.unregisterReceiver(notificationService.screenReceiver);
        // LISTEN_NONE stops all call-state callbacks to callListener.
        notificationService.telephonyManager.listen(notificationService.callListener, PhoneStateListener.LISTEN_NONE);
        notificationContext.unregisterReceiver(notificationService.localeReceiver);
        notificationContext.unregisterReceiver(notificationService.settingsReceiver);
        notificationContext.getContentResolver().unregisterContentObserver(notificationService.settingsObserver);
        notificationContext.getContentResolver().unregisterContentObserver(notificationService.contactsObserver);
        NotificationHelper.release(notificationContext);
        notificationService.sensorManager.unregisterListener(notificationService.sensorListener);
        notificationService.ttsHelper.release();
        NotificationTtsCore ttsCore = notificationService.tts;
        // tts may be null; it is stopped when present, and the field is cleared either way.
        if (ttsCore != null) {
            ttsCore.stop();
        }
        notificationService.tts = null;
        NotificationListenerBindManager filterReceiverHolder = notificationService.filterReceiverHolder;
        // primary is cast to the Context and secondary to the FilterReceiver.
        CommonUtil.unregisterReceiverSafely((Context) filterReceiverHolder.primary, (FilterReceiver) filterReceiverHolder.secondary);
        DeviceFilter deviceFilter = settingsManager;
        deviceFilter.eventListener.unregister();
        Context filterContext = deviceFilter.context;
        filterContext.getContentResolver().unregisterContentObserver(deviceFilter.observer);
        filterContext.unregisterReceiver(deviceFilter.receiver);
        deviceFilter.worker.release();
        TypedHolder routineHolder = routineReceiverManager;
        AppLog.log("Piano_RoutineReceiverManager", "onDestroy()");
        ((Context) routineHolder.first).unregisterReceiver((BroadcastReceiver) routineHolder.second);
        DarkModeManager darkModeManager = wallpaperColorManager;
        BroadcastReceiver darkModeReceiver = darkModeManager.receiver;
        Context darkModeContext = darkModeManager.context;
        darkModeContext.unregisterReceiver(darkModeReceiver);
        // The platform decides which listener is removed: on the vendor platform the
        // darkFontObserver content observer, elsewhere the WallpaperManager colors-changed
        // listener.
        if (DeviceUtils.isVendorPlatform()) {
            ContentResolver contentResolver = darkModeContext.getContentResolver();
            r2_2 themeObserver = darkModeManager.darkFontObserver;
            contentResolver.unregisterContentObserver(themeObserver);
        } else {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(darkModeContext);
            WallpaperColorListener colorsListener = darkModeManager.colorsChangedListener;
            wallpaperManager.removeOnColorsChangedListener(colorsListener);
        }
        AomManager aomManager = receiverManager;
        // The only null check among the static managers.
        if (aomManager != null) {
            AomBroadcastReceiver aomReceiver = aomManager.connectionReceiver;
            Context aomContext = aomManager.context;
            aomContext.unregisterReceiver(aomReceiver);
            aomContext.unregisterReceiver(aomManager.packageReceiver);
            aomContext.unregisterReceiver(aomManager.bluetoothReceiver);
        }
        // Called on this Application, matching the registration on this in onCreate.
        unregisterReceiver(FindMyEarbuds.receiver);
        Log.i("Piano_Application", "unbindMainService()");
        // Must receive the same connection object that was given to bindService.
        unbindService(mainServiceConnection);
        // Reading the static field makes sure BudsLogManager is initialized.
        String logFileName = BudsLogManager.logFileName;
        // The manager comes from BudsLogProvider.getInstance(), the same provider onCreate
        // touched; its handler is reset before its receiver is removed.
        BudsLogManager budsLogManager = BudsLogProvider.getInstance();
        AppLog.log("Piano_BudsLogManager", "destroy()");
        BackgroundHandler backgroundHandler = budsLogManager.backgroundHandler;
        backgroundHandler.reset();
        instance.unregisterReceiver(budsLogManager.receiver);
        AppLog.log("Piano_TorriTixApplication", "terminate()");
        // Skipped when isEmulator is true, so the update manager is destroyed only when the Build
        // checks found no emulator.
        if (!isEmulator) {
            FotaLog.debug("app is terminated");
            TorriTixApplication.instance.fotaManager.destroy();
        }
        // super.onTerminate runs last, after all teardown.
        super.onTerminate();
    }

    /**
     * Logs every level but forces System.gc only at TRIM_MEMORY_RUNNING_CRITICAL (15); for
     * example, level 10 (RUNNING_LOW) is only logged. super is called for every level.
     */
    @Override
    public final void onTrimMemory(int level) {
        DebugLog.logValue("onTrimMemory() : level=", level, "Piano_Application");
        // Only that exact level forces a GC; 20, 40, 60 and 80
        // do not.
        if (ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL == level) {
            Log.i("Piano_Application", "onTrimMemory() : System.gc()");
            System.gc();
        }
        super.onTrimMemory(level);
    }
}
