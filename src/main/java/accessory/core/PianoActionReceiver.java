/*
 * One broadcast receiver class shared by four owners, picked by mode. Mode 0 handles database
 * updates for BgSwitchingManager, mode 1 passes FotaManager actions to a worker on the service
 * handler, mode 2 serves shop-demo property and status requests, and any other value serves
 * ThirdPartyAppSupport requests for wearing, battery, noise control and voice detection.
 * addActions and onReceive switch on the same mode, and each branch casts target to its owner
 * type, so a mismatched pair fails with ClassCastException. Branches that reply do so through the
 * owner's send methods, often with an error string such as "Not ready".
 */
package accessory.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import app.galteto.message.NoiseControlMessage;
import app.galteto.message.SingleValueMsg;
import app.galteto.message.SpatialAudioSender;
import kotlin.jvm.internal.Intrinsics;
import app.widget.AudioCalibrator;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.service.FotaManager;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;
import common.LogUtil;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;
import piano.FilterReceiver;

import java.util.ArrayList;

public final class PianoActionReceiver extends FilterReceiver {
    /**
     * Selects both the actions registered and the branch that handles them; it must agree with the
     * runtime type of target.
     */
    public final int mode;
    /**
     * Owner object, cast per mode to BgSwitchingManager, FotaManager, RetailExperienceAppSupport
     * or ThirdPartyAppSupport.
     */
    public final Object target;
    
    public PianoActionReceiver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void addActions(IntentFilter filter) {
        // Only actions added here reach onReceive for this instance. Any mode other than 0, 1 or
        // 2, including negative values, falls to the default branch.
        switch (mode) {
            case 0:
                filter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
                break;
            case 1:
                // All four update-related action names come from FotaManager constants, so they
                // stay in step with whatever FotaManager broadcasts.
                filter.addAction(FotaManager.FOTA_CHECKED_DATE_UPDATE);
                filter.addAction(FotaManager.UPDATE_IN_PROGRESS);
                filter.addAction(FotaManager.FOTA_BADGECOUNT);
                filter.addAction(FotaManager.LAST_UPDATE_INFO);
                break;
            case 2:
                filter.addAction("com.samsung.accessory.pianomgr.ACTION_RETAIL_SET_PROPERTY");
                filter.addAction("com.samsung.accessory.pianomgr.ACTION_RETAIL_GET_PROPERTY");
                filter.addAction("com.samsung.accessory.pianomgr.ACTION_GET_STATUS_WEARING_AND_CONNECTION");
                break;
            default:
                {
                    // Here the action names are instance fields of the ThirdPartyAppSupport owner
                    // rather than literals, so they can differ between owners.
                    ThirdPartyAppSupport support = (ThirdPartyAppSupport) target;
                    filter.addAction(support.ACTION_STATUS_LR_WEARING);
                    filter.addAction(support.ACTION_BATTERY_INFORMATION);
                    filter.addAction(support.ACTION_GET_ANC_STATUS);
                    filter.addAction(support.ACTION_SET_ANC_STATUS);
                    filter.addAction(support.ACTION_GET_ANC_LEVEL);
                    filter.addAction(support.ACTION_SET_ANC_LEVEL);
                    filter.addAction(support.ACTION_GET_VOICE_DETECTED);
                    filter.addAction(support.ACTION_SET_VOICE_DETECTED);
                    break;
                }
        }
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        int mod = mode;
        switch (mod) {
            case 0:
                {
                    // Mode 0 checks its arguments the way Kotlin code does, throwing on null
                    // context or intent before any work starts.
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    BgSwitchingManager bgSwitch = (BgSwitchingManager) target;
                    // Holds the manager's lock, so reading the device list, running the switch
                    // checks and storing the list happen as one step relative to other code
                    // synchronized on the manager.
                    synchronized (bgSwitch) {
                        AppLog.log("Piano_BgSwitchingManager", "onDatabaseUpdated()");
                        // A fresh device list is read on every database update, not taken from the
                        // intent.
                        ArrayList deviceList = Application.settingsManager.getDevices();
                        try {
                            // The connect switch is tried first and the disconnect switch only
                            // when that returns false. The early return still runs the finally
                            // block, so devices is updated on every path, including when a check
                            // throws.
                            if (!bgSwitch.switchOnConnect(deviceList)) {
                                if (bgSwitch.switchOnDisconnect(deviceList)) return;
                            }
                        } catch (Throwable e) {
                            Log.e("Piano_BgSwitchingManager", "onDatabaseUpdated() : Exception : " + e);
                        } finally {
                            // Replaces the stored list with the one just read, whatever the switch
                            // results were.
                            bgSwitch.devices = deviceList;
                        }
                    }
                    break;
                }
            case 1:
                {
                    // Mode 1 logs the action after the same null checks, then hands the intent to
                    // a FotaWorkerTask.
                    LogUtil.logValue("onReceive() : ", LogUtil.requireAction(context, "context", intent, "intent"), "Piano_FotaManager");
                    FotaManager fotaMgr = (FotaManager) target;
                    // Posting to the service's handler moves the work off onReceive and runs tasks
                    // in the order the broadcasts arrived.
                    Handler postHandler = fotaMgr.mService.getHandler();
                    Runnable task = new FotaWorkerTask(intent, fotaMgr);
                    postHandler.post(task);
                    break;
                }
            case 2:
                {
                    AppLog.log("Piano_RetailExperienceAppSupport", "onReceive() : " + LogUtil.requireAction(context, "context", intent, "intent"));
                    // A null action is ignored with no reply.
                    String str = intent.getAction();
                    if (str != null) {
                        // Switching on hashCode and then confirming with equals works like a
                        // string switch. An action whose hash matches but whose text differs hits
                        // break and gets no reply.
                        switch (str.hashCode()) {
                            case -1042715641:
                                if (str.equals("com.samsung.accessory.pianomgr.ACTION_RETAIL_SET_PROPERTY")) {
                                    RetailExperienceAppSupport retail = (RetailExperienceAppSupport) target;
                                    Intrinsics.checkNotNull(retail);
                                    // The package name and request id are read before validation,
                                    // so even failed requests are answered to that package with
                                    // the same id.
                                    String pkg = intent.getStringExtra("package_name");
                                    Integer rId = RetailExperienceAppSupport.getOptionalIntExtra(intent, "request_id");
                                    // Each Boolean stays null when its extra is absent or
                                    // unreadable, which means that setting is left unchanged.
                                    Boolean _360 = null;
                                    Boolean htRaw = null;
                                    try {
                                        if (intent.hasExtra("360_audio")) {
                                            _360 = intent.getBooleanExtra("360_audio", false);
                                        }
                                    } catch (Throwable ignored) { }
                                    try {
                                        if (intent.hasExtra("head_tracking")) {
                                            htRaw = intent.getBooleanExtra("head_tracking", false);
                                        }
                                    } catch (Throwable ignored) { }
                                    // Plain copy of htRaw; ht is the value used from here on.
                                    Boolean ht = htRaw;
                                    
                                    Integer eq = RetailExperienceAppSupport.getOptionalIntExtra(intent, "equalizer");
                                    Integer nc = RetailExperienceAppSupport.getOptionalIntExtra(intent, "noise_canceling");
                                    
                                    AppLog.log("Piano_RetailExperienceAppSupport", "handleActionSetProperty() : packageName - " + pkg + ", requestId-" + rId + ", _360_audio-" + _360 + ", head_tracking-" + ht + ", equalizer-" + eq + " , noise_canceling-" + nc);
                                    try {
                                        // Checks run in order: the shopdemo secure setting must be
                                        // 1, package_name must be present, then the core service
                                        // must be ready. The first failure's message becomes the
                                        // response's error.
                                        int secShopDemo = Settings.Secure.getInt(retail.context.getContentResolver(), "shopdemo", 0);
                                        boolean isShopDemo = (secShopDemo == 1);
                                        if (!isShopDemo) {
                                            throw new Exception("Not shop demo");
                                        }
                                        if (pkg == null) {
                                            throw new Exception("'package_name' extra field is mandatory.");
                                        }
                                        // Read before the readiness check, so this may be null;
                                        // the null checks further down turn that into an error
                                        // reply.
                                        EarBudsBatteryInfo bInfo = Application.coreService.earBudsInfo;
                                        CoreService2 cService = Application.coreService;
                                        if (!cService.ready) {
                                            throw new Exception("Not ready");
                                        }
                                        // With none of the four setting extras present, nothing is
                                        // changed and a success reply is still sent.
                                        if (_360 != null || ht != null || eq != null || nc != null) {
                                            // Equalizer must be 0 to 5 and noise canceling 0 to 2.
                                            // Both are checked before anything is written, so for
                                            // example equalizer 6 with a valid 360_audio leaves
                                            // every setting untouched.
                                            if (eq != null && (eq < 0 || eq >= 6)) {
                                                throw new Exception("Equalizer not support");
                                            }
                                            if (nc != null && (nc < 0 || nc > 2)) {
                                                throw new Exception("Noise cancel not support");
                                            }
                                            if (_360 != null) {
                                                EarBudsBatteryInfo refInfo = bInfo;
                                                // A null earBudsInfo throws here, and the catch
                                                // below reports it as an error reply.
                                                Intrinsics.checkNotNull(refInfo);
                                                refInfo.spatialAudioEnabled = _360;
                                            }
                                            if (ht != null) {
                                                EarBudsBatteryInfo htInfo = bInfo;
                                                Intrinsics.checkNotNull(htInfo);
                                                htInfo.headTracking = ht;
                                            }
                                            // Spatial audio and head tracking are sent to the
                                            // earbuds before equalizer and noise control are
                                            // applied.
                                            if (bInfo != null) {
                                                int defVal = SpatialAudioActivity.DEFAULT_VALUE;
                                                SpatialAudioSender.sendSpatialAudioSettings(bInfo);
                                            }
                                            // This null check runs whenever any setting extra was
                                            // given, so a null earBudsInfo aborts before the
                                            // spatial audio calibration call and before
                                            // applyProperties.
                                            EarBudsBatteryInfo calInfo = bInfo;
                                            Intrinsics.checkNotNull(calInfo);
                                            AudioCalibrator.setSpatialAudio(calInfo.spatialAudioEnabled);
                                            
                                            EarBudsBatteryInfo apInfo = bInfo;
                                            // applyProperties resends both equalizer type and
                                            // noise mode even when only one of them, or neither,
                                            // was given.
                                            RetailExperienceAppSupport.applyProperties(apInfo, eq, nc);
                                        }
                                        // Success reply with no error, reached only when every
                                        // step above finished without throwing.
                                        retail.sendActionSetPropertyResponse2(rId, pkg, null);
                                    } catch (Throwable th) {
                                        // The thrown message, such as "Not ready" or "Equalizer
                                        // not support", becomes the response's error field.
                                        retail.sendActionSetPropertyResponse2(rId, pkg, th.getMessage());
                                    }
                                }
                                break;
                            case 698020671:
                                if (str.equals("com.samsung.accessory.pianomgr.ACTION_GET_STATUS_WEARING_AND_CONNECTION")) {
                                    RetailExperienceAppSupport retail = (RetailExperienceAppSupport) target;
                                    Intrinsics.checkNotNull(retail);
                                    AppLog.log("Piano_RetailExperienceAppSupport", "handleActionGetStatusDevice()");
                                    // A given package name overwrites the shared static target, so
                                    // this and later status broadcasts go to the last package that
                                    // asked.
                                    String pkg = intent.getStringExtra("package_name");
                                    if (pkg != null) {
                                        RetailExperienceAppSupport.galaxyWearablePackage = pkg;
                                    }
                                    EarBudsBatteryInfo bInfo = Application.coreService.earBudsInfo;
                                    CoreService2 cService = Application.coreService;
                                    // When not ready, state -1 is sent, which maps to connection
                                    // false, and the wearing broadcast gets a "Not ready" error
                                    // with null wearing values.
                                    if (!cService.ready) {
                                        RetailExperienceAppSupport.sendStatusConnectDevice(retail.context, -1);
                                        RetailExperienceAppSupport.sendStatusWearing(retail.context, null);
                                    } else {
                                        // When ready, the live connection state is sent; only
                                        // state 2 reads as connected on the receiving side.
                                        RetailExperienceAppSupport.sendStatusConnectDevice(retail.context, cService.getConnectionState());
                                        RetailExperienceAppSupport.sendStatusWearing(retail.context, bInfo);
                                    }
                                }
                                break;
                            case 1703259027:
                                if (str.equals("com.samsung.accessory.pianomgr.ACTION_RETAIL_GET_PROPERTY")) {
                                    RetailExperienceAppSupport retail = (RetailExperienceAppSupport) target;
                                    Intrinsics.checkNotNull(retail);
                                    AppLog.log("Piano_RetailExperienceAppSupport", "handleActionGetProperty()");
                                    String pkg = intent.getStringExtra("package_name");
                                    // Same validation chain as the set request but without range
                                    // checks; on success the current values are copied into the
                                    // reply.
                                    Integer rId = RetailExperienceAppSupport.getOptionalIntExtra(intent, "request_id");
                                    try {
                                        int secShopDemo = Settings.Secure.getInt(retail.context.getContentResolver(), "shopdemo", 0);
                                        boolean isShopDemo = (secShopDemo == 1);
                                        if (!isShopDemo) {
                                            throw new Exception("Not shop demo");
                                        }
                                        if (pkg == null) {
                                            throw new Exception("'package_name' extra field is mandatory.");
                                        }
                                        CoreService2 cService = Application.coreService;
                                        EarBudsBatteryInfo bInfo = cService.earBudsInfo;
                                        boolean isReady = cService.ready;
                                        if (!isReady) {
                                            throw new Exception("Not ready");
                                        }
                                        // The reply carries the current spatial audio, head
                                        // tracking, equalizer and noise mode values from bInfo.
                                        retail.sendActionGetPropertyResponse2(pkg, rId, null, bInfo);
                                    } catch (Throwable th) {
                                        // Error replies pass no status, so the property extras are
                                        // left out.
                                        retail.sendActionGetPropertyResponse2(pkg, rId, th.getMessage(), null);
                                    }
                                }
                                break;
                        }
                    }
                    break;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(intent, "intent");
                    ThirdPartyAppSupport support = (ThirdPartyAppSupport) target;
                    
                    String tag = support.TAG;
                    LogUtil.logValue("onReceive() : ", intent.getAction(), tag);
                    
                    // Requests without a package name, or from a package not listed in
                    // TARGET_PACKAGE, are dropped with no reply.
                    String pkg = intent.getStringExtra(support.KEY_PACKAGE_NAME);
                    if (pkg == null) return;
                    
                    boolean isTarget = false;
                    String[] targets = support.TARGET_PACKAGE;
                    // Exact string match against each listed package; the loop stops at the first
                    // hit.
                    for (String tPkg : targets) {
                        if (Intrinsics.areEqual(pkg, tPkg)) {
                            isTarget = true;
                            break;
                        }
                    }
                    if (!isTarget) return;
                    
                    // Stores the caller on the owner; the wearing reply below passes it as the
                    // recipient.
                    support.targetPackage = pkg;
                    String action = intent.getAction();
                    
                    if (Intrinsics.areEqual(action, support.ACTION_STATUS_LR_WEARING)) {
                        Log.i(support.TAG, "handleActionStatusLRWearing");
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        // A missing request id defaults to 0 here and in every branch below.
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        boolean ready = svc.ready;
                        if (!ready) {
                            Context c = support.context;
                            Intrinsics.checkNotNull(c);
                            // The wearing reply still receives info when not ready, together with
                            // the "Not ready" error.
                            support.sendStatusLrWearing(c, support.targetPackage, info, reqId, "Not ready");
                        } else {
                            Context c = support.context;
                            Intrinsics.checkNotNull(c);
                            support.sendStatusLrWearing(c, support.targetPackage, info, reqId, null);
                        }
                    } else if (Intrinsics.areEqual(action, support.ACTION_BATTERY_INFORMATION)) {
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        boolean ready = svc.ready;
                        if (!ready) {
                            // Battery replies likewise pass info along with the error when not
                            // ready.
                            support.sendBatteryInfo(info, reqId, "Not ready");
                        } else {
                            support.sendBatteryInfo(info, reqId, null);
                        }
                    } else if (Intrinsics.areEqual(action, support.ACTION_GET_ANC_STATUS)) {
                        Log.i(support.TAG, "handleActionGetANCInfor");
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        boolean ready = svc.ready;
                        if (!ready) {
                            support.sendSimpleResponse(reqId, "Not ready", support.ACTION_GET_ANC_STATUS, null, null);
                        } else {
                            // Replies with the stored noiseControlMode under KEY_NOISE_CANCELING.
                            support.sendSimpleResponse(reqId, null, support.ACTION_GET_ANC_STATUS, support.KEY_NOISE_CANCELING, info.noiseControlMode);
                        }
                    } else if (Intrinsics.areEqual(action, support.ACTION_SET_ANC_STATUS)) {
                        Log.i(support.TAG, "handleActionSetANCInfor");
                        // A missing extra yields -1, which fails the 0 to 3 range check below.
                        int nc = intent.getIntExtra(support.KEY_NOISE_CANCELING, -1);
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        boolean hasDevice = false;
                        // Setting noise control needs both earbuds worn, or just one when
                        // noiseControlsWithOneEarbud is set; for example left worn alone with that
                        // flag off gets "Noise control is not ready".
                        if (info.wearingLeft && info.wearingRight) hasDevice = true;
                        if (!hasDevice) {
                            if (info.wearingLeft || info.wearingRight) {
                                if (info.noiseControlsWithOneEarbud) hasDevice = true;
                            }
                        }
                        if (!hasDevice) {
                            support.sendSimpleResponse(reqId, "Noise control is not ready", support.ACTION_SET_ANC_STATUS, null, null);
                            return;
                        }
                        
                        boolean validN = false;
                        // Valid modes are 0 to 3; for example 4, or the -1 default, gets an "Error
                        // value" reply and nothing is sent to the earbuds.
                        if (nc >= 0 && nc < 4) validN = true;
                        if (validN) {
                            info.noiseControlMode = nc;
                        } else {
                            support.sendSimpleResponse(reqId, "Error value", support.ACTION_SET_ANC_STATUS, null, null);
                            return;
                        }
                        
                        // The stored mode is sent to the earbuds, narrowed to a byte, before the
                        // reply echoes it back.
                        Application.coreService.sendMessage(new NoiseControlMessage((byte) info.noiseControlMode));
                        support.sendSimpleResponse(reqId, null, support.ACTION_SET_ANC_STATUS, support.KEY_NOISE_CANCELING, info.noiseControlMode);
                    } else if (Intrinsics.areEqual(action, support.ACTION_GET_ANC_LEVEL)) {
                        Log.i(support.TAG, "handleActionGetANCLevel");
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        boolean ready = svc.ready;
                        if (!ready) {
                            support.sendSimpleResponse(reqId, "Not ready", support.ACTION_GET_ANC_LEVEL, null, null);
                        } else {
                            // The ANC level is only reported while noiseControlMode is 1; any
                            // other mode gets an error reply.
                            if (info.noiseControlMode != 1) {
                                support.sendSimpleResponse(reqId, "Active noise control need to turn on", support.ACTION_GET_ANC_LEVEL, null, null);
                            } else {
                                support.sendSimpleResponse(reqId, null, support.ACTION_GET_ANC_LEVEL, support.KEY_ANC_LEVEL, info.ancLevel);
                            }
                        }
                    } else if (Intrinsics.areEqual(action, support.ACTION_SET_ANC_LEVEL)) {
                        Log.i(support.TAG, "handleActionSetANCLevel");
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        // A missing level extra yields -1, which is rejected below.
                        int lvl = intent.getIntExtra(support.KEY_ANC_LEVEL, -1);
                        
                        boolean ready = svc.ready;
                        // Conditions are checked in order: readiness, then noise mode 1, then a
                        // level was given.
                        if (!ready) {
                            support.sendSimpleResponse(reqId, "Not ready", support.ACTION_SET_ANC_LEVEL, null, null);
                        } else if (info.noiseControlMode != 1) {
                            support.sendSimpleResponse(reqId, "Active noise control need to turn on", support.ACTION_SET_ANC_LEVEL, null, null);
                        } else if (lvl == -1) {
                            support.sendSimpleResponse(reqId, "Wrong value", support.ACTION_SET_ANC_LEVEL, null, null);
                        } else {
                            info.ancLevel = lvl;
                            SingleValueMsg msg = new SingleValueMsg((byte) -125, (byte) lvl);
                            Application.coreService.sendMessage(msg);
                            // The reply echoes the stored level, which is the int as received, not
                            // the narrowed byte.
                            support.sendSimpleResponse(reqId, null, support.ACTION_SET_ANC_LEVEL, support.KEY_ANC_LEVEL, info.ancLevel);
                        }
                    } else if (Intrinsics.areEqual(action, support.ACTION_GET_VOICE_DETECTED)) {
                        Log.i(support.TAG, "handleActionGetVoiceDetected");
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        boolean ready = svc.ready;
                        if (!ready) {
                            support.sendSimpleResponse(reqId, "Not ready", support.ACTION_GET_VOICE_DETECTED, null, null);
                        } else {
                            // voiceDetect is reported as 1 or 0.
                            support.sendSimpleResponse(reqId, null, support.ACTION_GET_VOICE_DETECTED, support.KEY_VOICE_DETECTED, info.voiceDetect ? 1 : 0);
                        }
                    } else if (Intrinsics.areEqual(action, support.ACTION_SET_VOICE_DETECTED)) {
                        Log.i(support.TAG, "handleActionSetVoiceDetected");
                        CoreService2 svc = Application.coreService;
                        EarBudsBatteryInfo info = svc.earBudsInfo;
                        int reqId = intent.getIntExtra(support.KEY_REQUEST_ID, 0);
                        int val = intent.getIntExtra(support.KEY_VOICE_DETECTED, -1);
                        
                        boolean ready = svc.ready;
                        if (!ready) {
                            support.sendSimpleResponse(reqId, "Not ready", support.ACTION_SET_VOICE_DETECTED, null, null);
                        } else {
                            boolean flag = false;
                            // Only 1 turns voice detection on; any other value, including the -1
                            // default for a missing extra, turns it off.
                            if (val == 1) flag = true;
                            info.voiceDetect = flag;
                            CoreService2 csvc = Application.coreService;
                            // The byte sent is read back from the shared earBudsInfo just updated,
                            // so it is 1 or 0.
                            byte b = csvc.earBudsInfo.voiceDetect ? (byte) 1 : (byte) 0;
                            SingleValueMsg msg = new SingleValueMsg((byte) 122, b);
                            csvc.sendMessage(msg);
                            support.sendSimpleResponse(reqId, null, support.ACTION_SET_VOICE_DETECTED, support.KEY_VOICE_DETECTED, info.voiceDetect ? 1 : 0);
                        }
                    }
                    break;
                }
        }
    }
}
