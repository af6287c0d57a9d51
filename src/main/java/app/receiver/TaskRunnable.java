/*
 * Runs one of many small deferred actions, chosen in run() by the integer kind, with target and
 * arg cast to whatever types that branch needs. The constructors only store the three values, so a
 * wrong pairing shows up as a ClassCastException only when run() executes. Several branches read
 * shared static state on Application.coreService, such as the earbuds address, connection and
 * battery, and the ringing flag on FindMyEarbuds, then answer through a model sent with the given
 * Context. The SET_DEVICE_INFO path clears the shared FmmConfig and then fills it with
 * setLeftFmmConfig followed by setRightFmmConfig, and only the right-side helper calls apply().
 * Kinds with no case of their own, including 17 and 18, end in cycleText.
 */
package app.receiver;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.l1_2;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.obsato.module.home.activity.HomeActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.settings.CustomSaSettingsMenuItem;

import async.ObservableFuture;
import calibration.CalibrationStep;
import callbacks.DelegateCustomizer;
import completion.ResultSource;
import components.LazyValueSet;
import components.OptionalSupplier;
import config.ConfigStore;
import constraints.ConstraintWatcher;
import accessory.core.CoreService2;
import debug.DebugLog;
import delegates.TouchDelegateRequest;
import earbud.info.EarBudsBatteryInfo;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import finder.FmmConfig;
import app.findmy.FindMyEarbuds;
import piano.fmm.FmmBaseModel;
import foreground.ForegroundStartTask;
import futures.CancelledMarker;
import androidx.work.impl.utils.futures.SettableFuture;
import fenravo.FenraVoFile;
import fenravo.FenraVoSession;
import installations.InstallationLoader;
import invalidation.ObserverWrapper;
import invalidation.RemoteInvalidationCallback;
import invalidation.TableObserver;
import invalidation.TableTracker;
import jobs.WorkerRunner;
import launcher.ActivityLauncher;
import logging.AppLog;
import app.galteto.message.OptionMsg;
import app.fmm.model.ConnectionCheckModel;
import app.fmm.model.ConnectionModel;
import app.fmm.model.ResultModel;
import app.fmm.model.RemoveModel;
import app.fmm.model.RingModel;
import app.fmm.model.RingStatusModel;
import app.fmm.model.SetDeviceInfoModel;
import app.fmm.model.SimpleModel;
import app.fmm.model.StatusChangeModel;
import piano.AddressUtil;
import app.device.HandlerFactory;
import app.device.WallpaperColorTask;
import providers.DeferredHandler;
import providers.ValueProvider;
import strictmode.PolicyViolation;
import support.Outlines;
import support.RetryResult;
import touch.CompositeTouchDelegate;
import touch.TouchArea;
import trackers.StateTracker;
import piano.message.MsgWhcmDownloadData;
import util.DeviceUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/** Runs one of several small tasks; {@code kind} selects which one and how target and arg are used. */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run(); any value without its own case, such as 5, 17 or 18, reaches
     * cycleText.
     */
    public final int kind;
    /**
     * Main object of the action, cast per kind: an activity, message, executor, view, intent or
     * operation string, among others.
     */
    public final Object target;
    /**
     * Second input of the action, cast per kind; for kinds 0 and 9 it is the command to run, for
     * kinds 19 and 20 the ResultSource to complete.
     */
    public final Object arg;

    /**
     * The parameter order (target, kind, arg) differs from the field order, and no check ties kind
     * to the runtime types of target and arg.
     */
    public TaskRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Fixes kind 9, which runs the command and then always calls scheduleNext; kind 0 does the
     * same work with the same pair of types.
     */
    public TaskRunnable(QueuedExecutor executor, Runnable command) {
        kind = 9;
        target = executor;
        arg = command;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28: {
                NeckCalibrationActivity activity = (NeckCalibrationActivity) target;
                CalibrationStep step = (CalibrationStep) arg;
                // Any step already in progress is cancelled before the new one replaces it, so at
                // most one calibration step on the activity is begun by this path.
                if (activity.calibrationHelper != null) {
                    activity.calibrationHelper.cancel();
                }

                // The new step is stored on the activity before begin() is called, so code that
                // reads calibrationHelper while the step starts sees the new step.
                activity.calibrationHelper = step;
                activity.calibrationHelper.begin();
                return;
            }
            case 27: {
                // Same replace-then-begin sequence as kind 28, applied to the gyro activity's
                // calibrationTask field.
                GyroCalibrationActivity activity = (GyroCalibrationActivity) target;
                CalibrationStep step = (CalibrationStep) arg;
                if (activity.calibrationTask != null) {
                    activity.calibrationTask.cancel();
                }

                activity.calibrationTask = step;
                activity.calibrationTask.begin();
                return;
            }
            // Kinds 25 and 26 both hand their intent to ActivityLauncher and differ only in which
            // home activity is the launching context.
            case 26: {
                HomeOneUI8xActivity activity = (HomeOneUI8xActivity) target;
                Intent intent = (Intent) arg;
                ActivityLauncher.launch(activity, intent);
                return;
            }
            case 25: {
                HomeActivity activity = (HomeActivity) target;
                Intent intent = (Intent) arg;
                ActivityLauncher.launch(activity, intent);
                return;
            }
            case 24: {
                // msg describes the requested range: fragmentCount, startOffset and the header
                // fields. session supplies the chunk size, file, state and the service used to
                // send.
                MsgWhcmDownloadData msg = (MsgWhcmDownloadData) target;
                FenraVoSession session = (FenraVoSession) arg;
                // Sends the requested range fragment by fragment until the last one or until the session stops.
                for (int index = 0; index < msg.fragmentCount; index++) {
                    // State is read again on every pass, so a state of 0 ends the loop before the
                    // next fragment. Any state other than 0 or 3 skips that index without sending
                    // but keeps looping.
                    int state = session.state;
                    if (state == 0) {
                        break;
                    }
                    // Each fragment starts one chunk after the last, counted from the request's
                    // start. With chunkSize 512 and startOffset 1024, index 2 gives 1024 + 1024 =
                    // offset 2048.
                    int relativeOffset = session.chunkSize * index;
                    if (state == 3) {
                        FenraVoFile file = session.fileInfo;
                        int fileId = session.fileId;
                        long offset = relativeOffset + msg.startOffset;
                        int chunkSize = session.chunkSize;
                        // Each fragment copies the request's header type, flags and extra, so
                        // every fragment carries the same header as the request.
                        MsgWhcmDownloadData fragment = new MsgWhcmDownloadData(file, fileId, offset, chunkSize);
                        fragment.headerType = msg.headerType;
                        fragment.headerFlags = msg.headerFlags;
                        fragment.headerExtra = msg.headerExtra;
                        // lastFragment and lastEntryOffset are kept on the session, so after run()
                        // returns it still holds where sending stopped and whether the end was
                        // reached.
                        boolean lastFragment = session.lastFragment = fragment.isLastFragment();
                        session.lastEntryOffset = offset;
                        DebugLog.log("Piano_FenraVoManager", "mLastFragment : " + lastFragment);
                        DebugLog.log("Piano_FenraVoManager", "mLastEntryOffset : " + session.lastEntryOffset);
                        CoreService2 service = session.coreService;
                        // With no core service the fragment is not sent, yet the progress
                        // broadcast below still goes out for it.
                        if (service != null) {
                            service.sendMessage(fragment);
                        }
                        // A progress broadcast follows every sent fragment. Its extras carry the
                        // fragment's indexRequestNum and the file's requestCount, which is
                        // narrowed from long to int.
                        Intent intent = new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_HCM_DOWNLOADING_DATA_FILE");
                        Long requestCount = file.requestCount;
                        int indexRequestNum = fragment.isLastFragment() ? fragment.indexRequestNum : fragment.indexRequestNum;
                        DebugLog.log("Piano_FenraVoManager",
                                "send ACTION_HCM_DOWNLOADING_DATA_FILE " + requestCount + "/" + indexRequestNum);
                        intent.putExtra("hcm_index_reuqest_num", fragment.isLastFragment() ? fragment.indexRequestNum : fragment.indexRequestNum);
                        Long requestNum = file.requestCount;
                        intent.putExtra("hcm_reuqest_num", (int) requestNum.longValue());
                        DeviceUtil.broadcast(session.context, intent);
                        // Reaching the last fragment ends run() at once. Otherwise the loop goes
                        // on until fragmentCount indices have been visited.
                        if (session.lastFragment) {
                            return;
                        }
                    }
                }
                return;
            }
            case 23: {
                // Applies the new layout params to the view and asks for a layout pass.
                View view = (View) target;
                ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) arg;
                view.setLayoutParams(params);
                view.requestLayout();
                return;
            }
            case 22: {
                // Sends an outgoing FMM report chosen by the operation string. A null or unknown
                // operation sends nothing.
                String operation = (String) target;
                Context context = (Context) arg;
                if (operation != null) {
                    switch (operation) {
                        case "REMOVE": {
                            Log.i("Piano_FmmManager", "FMM Operation : REMOVE");
                            // REMOVE takes its address from DeviceUtil.savedAddress(); the other
                            // three operations read the current earbuds state address from the
                            // core service.
                            String address = DeviceUtil.savedAddress();
                            new RemoveModel(address).send(context);
                            break;
                        }
                        case "STATUS_CHANGE": {
                            Log.i("Piano_FmmManager", "FMM Operation : STATUS_CHANGE");
                            String address = Application.coreService.earbudsState.address;
                            new StatusChangeModel(address).send(context);
                            break;
                        }
                        case "CONNECTION": {
                            // The connected flag is read when the task runs, so the report
                            // reflects the connection at that moment, not when the task was
                            // queued.
                            boolean connected = Application.coreService.isConnected();
                            Log.i("Piano_FmmManager", "FMM Operation : CONNECTION : " + connected);
                            String address = Application.coreService.earbudsState.address;
                            new ConnectionModel(address, connected).send(context);
                            break;
                        }
                        case "RINGSTATUS": {
                            Log.i("Piano_FmmManager", "FMM Operation : RING_STATUS");
                            String address = Application.coreService.earbudsState.address;
                            new RingStatusModel(address).send(context);
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
            case 21: {
                // Handles an incoming FMM request intent. The extras operation, extra, uid and
                // status drive every reply below; status defaults to false when absent.
                Intent intent = (Intent) target;
                Context context = (Context) arg;
                String operation = intent.getStringExtra("operation");
                String extra = intent.getStringExtra("extra");
                String uid = intent.getStringExtra("uid");
                boolean status = intent.getBooleanExtra("status", false);
                Log.i("Piano_FmmManager", ("operation : " + operation + ", uid : " + AddressUtil.formatAddress(uid) + ", status : " + status));
                // Checks run in order: a null operation sends no reply; a GET_DEVICE_INFO without
                // uid uses the current address; a still-null uid sends no reply; no current
                // address fails with code 1.
                if (operation != null) {
                    if (operation.equals("GET_DEVICE_INFO") && uid == null) {
                        uid = Application.coreService.earbudsState.address;
                    }

                    if (uid != null) {
                        if (Application.coreService.earbudsState.address == null) {
                            FmmBaseModel model = new SimpleModel(operation, uid);
                            model.result = "fail";
                            model.resultCode = 1;
                            model.send(context);
                        } else {
                            // Both sides are upper-cased with the default locale, so a uid of
                            // "aa:bb" matches an address "AA:BB". Any other mismatch is answered
                            // with code 5.
                            Locale locale = Locale.getDefault();
                            String upperUid = uid.toUpperCase(locale);
                            String address = Application.coreService.earbudsState.address;
                            Locale addressLocale = Locale.getDefault();
                            String upperAddress = address.toUpperCase(addressLocale);
                            if (!upperUid.equals(upperAddress)) {
                                FmmBaseModel model = new SimpleModel(operation, uid);
                                model.result = "fail";
                                model.resultCode = 5;
                                model.send(context);
                            } else {
                                AudioFeature ringOnWearing = AudioFeature.RING_ON_WEARING;
                                String fail = "fail";
                                // Reply used by GET_DEVICE_INFO when the stored info level is not
                                // positive.
                                int defaultLevel = 4;
                                switch (operation) {
                                    case "MUTE-L": {
                                        // The left code follows a fixed order: 1 when disconnected
                                        // or at zero battery, 11 when not ringing, 12 or 13 when
                                        // the side already has the requested mute state, 14 when
                                        // unmuting a worn bud without ring-on-wearing support,
                                        // else 0.
                                        Log.i("Piano_FmmManager", "receive : MUTE_L");
                                        ResultModel muteModel = new ResultModel(uid, "MUTE-L");
                                        int code;
                                        if (!(Application.coreService.isConnected() && Application.coreService.earbudsState.leftBattery > 0)) {
                                            code = 1;
                                        } else if (!FindMyEarbuds.isRinging) {
                                            code = 11;
                                        } else {
                                            EarBudsBatteryInfo earbuds = Application.coreService.earbudsState;
                                            // Example: ringing, leftMute false and status true
                                            // differ, and status true skips the 14 check, so
                                            // muteLeft is called and the code is 0 with leftResult
                                            // "success".
                                            if (status == earbuds.leftMute) {
                                                if (status) {
                                                    code = 12;
                                                } else {
                                                    code = 13;
                                                }
                                            } else if (!status && earbuds.wearingLeft && !FeatureChecker.isSupported(ringOnWearing)) {
                                                code = 14;
                                            } else {
                                                FindMyEarbuds.muteLeft(FmmRequestReceiver.class.getName(), status);
                                                code = 0;
                                            }
                                        }
                                        // Only the left fields are filled; the right fields of
                                        // this ResultModel keep whatever values the model starts
                                        // with.
                                        muteModel.leftCode = code;
                                        muteModel.leftResult = code == 0 ? "success" : fail;
                                        muteModel.send(context);
                                        break;
                                    }
                                    case "MUTE-R": {
                                        // Mirrors MUTE-L using rightBattery, rightMute and
                                        // wearingRight, and fills only the right fields.
                                        Log.i("Piano_FmmManager", "receive : MUTE_R");
                                        ResultModel muteModel = new ResultModel(uid, "MUTE-R");
                                        int code;
                                        if (!(Application.coreService.isConnected() && Application.coreService.earbudsState.rightBattery > 0)) {
                                            code = 1;
                                        } else if (!FindMyEarbuds.isRinging) {
                                            code = 11;
                                        } else {
                                            EarBudsBatteryInfo earbuds = Application.coreService.earbudsState;
                                            if (status == earbuds.rightMute) {
                                                if (status) {
                                                    code = 12;
                                                } else {
                                                    code = 13;
                                                }
                                            } else if (!status && earbuds.wearingRight && !FeatureChecker.isSupported(ringOnWearing)) {
                                                code = 14;
                                            } else {
                                                FindMyEarbuds.muteRight(FmmRequestReceiver.class.getName(), status);
                                                code = 0;
                                            }
                                        }
                                        muteModel.rightCode = code;
                                        muteModel.rightResult = code == 0 ? "success" : fail;
                                        muteModel.send(context);
                                        break;
                                    }
                                    case "RING": {
                                        // A status of true starts ringing and false stops it.
                                        // Either way a single RingModel reply is sent at the end.
                                        Log.i("Piano_FmmManager", "receive : RING");
                                        RingModel ringModel = new RingModel(uid);
                                        if (status) {
                                            AppLog.log("Piano_FmmModels", "startRing()");
                                            // startRing's result maps to codes: 1 gives 1, 2 gives
                                            // 9, 3 gives 10, 4 gives 7, and any other value counts
                                            // as success with code 0.
                                            int ringState = FindMyEarbuds.startRing(FmmRequestReceiver.class.getName());
                                            int code;
                                            if (ringState != 1) {
                                                if (ringState != 2) {
                                                    if (ringState != 3) {
                                                        if (ringState != 4) {
                                                            code = 0;
                                                        } else {
                                                            code = 7;
                                                        }
                                                    } else {
                                                        code = 10;
                                                    }
                                                } else {
                                                    code = 9;
                                                }
                                            } else {
                                                code = 1;
                                            }
                                            // On failure both sides get the same code and result2
                                            // is not set here, so it keeps the model's starting
                                            // value.
                                            if (code != 0) {
                                                ringModel.rightCode = code;
                                                ringModel.leftCode = code;
                                            } else {
                                                ringModel.result2 = "success";
                                                ringModel.rightCode = 0;
                                                ringModel.leftCode = 0;
                                                // After a successful start, a side that is
                                                // disconnected or at zero battery still reports code
                                                // 1, while result2 stays "success".
                                                if (!(Application.coreService.isConnected() && Application.coreService.earbudsState.leftBattery > 0)) {
                                                    ringModel.leftCode = 1;
                                                }
                                                if (!(Application.coreService.isConnected() && Application.coreService.earbudsState.rightBattery > 0)) {
                                                    ringModel.rightCode = 1;
                                                }
                                            }
                                        } else {
                                            AppLog.log("Piano_FmmModels", "stopRing()");
                                            // Stopping when nothing is ringing reports 8 on both
                                            // sides and does not call stop.
                                            if (!FindMyEarbuds.isRinging) {
                                                ringModel.rightCode = 8;
                                                ringModel.leftCode = 8;
                                            } else {
                                                ringModel.result2 = "success";
                                                ringModel.rightCode = 0;
                                                ringModel.leftCode = 0;
                                            }
                                            // stop is called only on the success path, which here
                                            // means ringing was active.
                                            if ("success".equals(ringModel.result2)) {
                                                FindMyEarbuds.stop(FmmRequestReceiver.class.getName());
                                            }
                                        }
                                        ringModel.send(context);
                                        break;
                                    }
                                    case "GET_DEVICE_INFO": {
                                        // This branch answers by sending an OptionMsg to the
                                        // earbuds and sends no FMM model.
                                        Log.i("Piano_FmmManager", "receive : GET_DEVICE_INFO");
                                        CoreService2 service = Application.coreService;
                                        int level = service.earbudsState.infoLevel;
                                        // A positive level is capped at 4 and any other level
                                        // becomes 4. Level 2 gives 2, level 7 gives 4, and level 0
                                        // gives 4.
                                        int value = level > 0 ? (int) Math.min(level, 4.0) : defaultLevel;
                                        service.sendMessage(new OptionMsg(value));
                                        break;
                                    }
                                    case "SET_DEVICE_INFO": {
                                        // The current config becomes the active one, takes the
                                        // request's extra string, and is then cleared and refilled
                                        // from the JSON in the data extra.
                                        Log.i("Piano_FmmManager", "receive : SET_DEVICE_INFO");
                                        FmmConfig config = ConfigStore.current;
                                        ConfigStore.active = config;
                                        BaseBundle extras = intent.getExtras();
                                        // A missing data extra gives null here. The masking step
                                        // then logs an empty string, and the parse below fails,
                                        // leaving detail null.
                                        String data = extras.getString("data");
                                        config.extra = intent.getStringExtra("extra");

                                        // The raw payload is logged only on debuggable builds;
                                        // other builds log the masked copy.
                                        if (Application.isDebuggable) {
                                            Outlines.logJoined("jsonString : ", data, "Piano_FmmConfig");
                                        } else {
                                            // Masks identifiers and keys before the payload is logged.
                                            String masked;
                                            try {
                                                if (TextUtils.isEmpty(data)) {
                                                    masked = "";
                                                } else {
                                                    // Keeps three characters at each end of an IMEI run:
                                                    // "IMEI:123456789" becomes "IMEI:123*****789".
                                                    masked = Pattern.compile("(IMEI:\\w{3})\\w+(\\w{3})").matcher(data).replaceAll("$1*****$2");
                                                    // Applies the same keep-three-each-end rule to the
                                                    // quoted sn value.
                                                    masked = Pattern.compile("(\"sn\":\"\\w{3})\\w+(\\w{3}\")").matcher(masked).replaceAll("$1*****$2");
                                                    // Replaces the whole value of fmmToken, secretKey
                                                    // and iv: "iv":"abc" becomes "iv":"*****".
                                                    masked = Pattern.compile("(\"(?:fmmToken|secretKey|iv)\":\")[^\"]*(\")").matcher(masked).replaceAll("$1*****$2");
                                                }
                                            } catch (Exception e) {
                                                Log.e("Piano_FmmConfig", ("hideJsonString error : " + e));
                                                masked = "";
                                            }

                                            AppLog.log("Piano_FmmConfig", "jsonString : ".concat(masked));
                                        }
                                        AppLog.log("Piano_FmmConfig", "clearFmmConfig()");
                                        // Every per-side field is reset to "" or -1 before
                                        // parsing, so a side missing from the JSON keeps these
                                        // cleared values rather than old ones.
                                        config.leftSn = "";
                                        config.leftFmmToken = "";
                                        config.leftFindingSupport = "";
                                        config.leftE2e = "";
                                        config.leftSecretKey = "";
                                        config.leftIv = "";
                                        config.leftMaxN = -1;
                                        config.leftRegion = -1;
                                        config.leftLostModeState = "";
                                        config.leftLostModePrefix = "";
                                        config.leftLostModeLink = "";
                                        config.rightSn = "";
                                        config.rightFmmToken = "";
                                        config.rightFindingSupport = "";
                                        config.rightE2e = "";
                                        config.rightSecretKey = "";
                                        config.rightIv = "";
                                        config.rightMaxN = -1;
                                        config.rightRegion = -1;
                                        config.rightLostModeState = "";
                                        config.rightLostModePrefix = "";
                                        config.rightLostModeLink = "";
                                        JSONObject detail;
                                        // A parse failure or null data leaves detail null. Both
                                        // helpers then fail on their first line, catch the error,
                                        // and the cleared values stay.
                                        try {
                                            detail = new JSONObject(data).getJSONObject("detail");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            detail = null;
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                            detail = null;
                                        }

                                        // Left must be filled before right, because only
                                        // setRightFmmConfig ends with config.apply(), and that
                                        // call stores the left values too.
                                        setLeftFmmConfig(config, detail);
                                        setRightFmmConfig(config, detail);

                                        if (Application.isDebuggable) {
                                            config.logConfig();
                                        }
                                        // When connected the refreshed config is published and no
                                        // reply is sent. When disconnected the requester gets a
                                        // SetDeviceInfoModel with code 1.
                                        if (Application.coreService.isConnected()) {
                                            ConfigStore.publish(ConfigStore.current);
                                            break;
                                        }
                                        FmmBaseModel model = new SetDeviceInfoModel(uid, extra, 1);
                                        model.send(context);
                                        break;
                                    }
                                    case "CONNECTIONCHECK": {
                                        Log.i("Piano_FmmManager", "receive : CONNECTION_CHECK");
                                        // The model is marked failed with code 1 only when
                                        // disconnected; when connected it is sent with its
                                        // starting result.
                                        FmmBaseModel model = new ConnectionCheckModel(uid);
                                        if (!Application.coreService.isConnected()) {
                                            model.result = "fail";
                                            model.resultCode = 1;
                                        }

                                        model.send(context);
                                        break;
                                    }
                                    default: {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                return;
            }
            case 20: {
                // Completes the source with what loader.load() returns. Any Exception thrown is
                // set on source.task instead of escaping run().
                ResultSource source = (ResultSource) arg;
                InstallationLoader loader = (InstallationLoader) target;
                try {
                    source.setResult(loader.load());
                } catch (Exception e) {
                    source.task.setException(e);
                }
                return;
            }
            case 19: {
                // Same complete-or-fail pattern as kind 20, taking the result from the messaging
                // object's a() call.
                FirebaseMessaging messaging = (FirebaseMessaging) target;
                ResultSource source = (ResultSource) arg;

                try {
                    source.setResult(messaging.a());
                } catch (Exception e) {
                    source.task.setException(e);
                }
                return;
            }
            case 16: {
                // If values is still null, the provider is queued in providers; otherwise
                // provider.get() is called now and its result added.
                LazyValueSet valueSet = (LazyValueSet) target;
                ValueProvider provider = (ValueProvider) arg;
                // The null check and the add both happen under valueSet's monitor, so they see the
                // same state of values.
                synchronized (valueSet) {
                    if (valueSet.values == null) {
                        valueSet.providers.add(provider);
                    } else {
                        valueSet.values.add(provider.get());
                    }
                }

                return;
            }
            case 15: {
                OptionalSupplier supplier = (OptionalSupplier) target;
                ValueProvider provider = (ValueProvider) arg;
                // A provider may be supplied only once, while the delegate is still the EMPTY
                // sentinel. pendingHandler is taken and cleared under the same lock that sets the
                // delegate, and then handed the provider.
                if (supplier.delegate != OptionalSupplier.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }

                DeferredHandler handler;
                synchronized (supplier) {
                    handler = supplier.pendingHandler;
                    supplier.pendingHandler = null;
                    supplier.delegate = provider;
                }

                // handle runs after the monitor is released, so the handler's work does not hold
                // supplier's lock.
                handler.handle(provider);
                return;
            }
            case 14: {
                // Reports the job done with reschedule false, so the scheduler is not asked to
                // retry it.
                JobService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) arg;
                service.jobFinished(params, false);
                return;
            }
            case 13: {
                // Under the lock object in worker.G, the flag worker.H decides between two
                // outcomes: complete worker.I with a RetryResult, or let worker.I follow
                // innerFuture.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                ObservableFuture innerFuture = (ObservableFuture) arg;
                synchronized (worker.G) {
                    if (worker.H) {
                        SettableFuture future = worker.I;
                        future.set(new RetryResult());
                    } else {
                        worker.I.setFuture(innerFuture);
                    }

                    return;
                }
            }
            case 12: {
                // If task.future already holds a CancelledMarker, resultFuture is cancelled with
                // interruption. Otherwise it follows the future returned by task.worker.a().
                ForegroundStartTask task = (ForegroundStartTask) target;
                SettableFuture resultFuture = (SettableFuture) arg;
                if (!(task.future.value instanceof CancelledMarker)) {
                    resultFuture.setFuture(task.worker.a());
                } else {
                    resultFuture.cancel(true);
                }

                return;
            }
            case 11: {
                // Watchers are updated in list order; each one stores the tracker's current state
                // and then has its callback told of that value.
                List listeners = (List) target;
                StateTracker tracker = (StateTracker) arg;
                for (ConstraintWatcher watcher : (Iterable<ConstraintWatcher>) listeners) {
                    Object value = watcher.currentValue = tracker.currentState;
                    watcher.notifyCallback(watcher.callback, value);
                }

                return;
            }
            case 10: {
                // Passes cancellation on: when runner.resultFuture holds a CancelledMarker the
                // given future is cancelled with interruption, otherwise nothing happens.
                WorkerRunner runner = (WorkerRunner) target;
                Future future = (ObservableFuture) arg;
                if (runner.resultFuture.value instanceof CancelledMarker) {
                    future.cancel(true);
                }

                return;
            }
            case 9: {
                Runnable command = (Runnable) arg;
                QueuedExecutor executor = (QueuedExecutor) target;
                // The finally block makes scheduleNext run even if the command throws, so the
                // executor moves on to its next task; the exception still leaves run().
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }

                return;
            }
            case 8: {
                RemoteInvalidationCallback callback = (RemoteInvalidationCallback) target;
                String[] tables = (String[]) arg;
                TableTracker tracker = callback.tracker;
                // Copies the table names before taking the lock, so the names passed to observers
                // are not the caller's array.
                String[] tableNames = Arrays.copyOf(tables, tables.length);
                synchronized (tracker.observers) {
                    // Each local observer is told of the tables that the other process changed.
                    Iterator iterator = tracker.observers.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!((TableObserver) entry.getKey()).isRemote()) {
                            ((ObserverWrapper) entry.getValue()).notifyByTableNames(tableNames);
                        }
                    }
                }

                return;
            }
            case 7: {
                // target is not used here; only the Context in arg is read.
                Context context = (Context) arg;
                Handler handler = HandlerFactory.createAsyncHandler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 and the task runs 5000 to
                // 5999 ms after posting.
                int delay = new Random().nextInt(Math.max(1000, 1));
                // Posted on an async handler bound to the main looper, so the wallpaper color task
                // runs on the main thread.
                WallpaperColorTask task = new WallpaperColorTask(context, 0);
                handler.postDelayed(task, delay + 5000);
                return;
            }
            case 6: {
                String fragmentName = (String) target;
                PolicyViolation violation = (PolicyViolation) arg;
                // The violation is logged with the fragment name and then thrown, so this task
                // always ends with that exception. PolicyViolation must be unchecked for run() to
                // throw it.
                Log.e("FragmentStrictMode", ("Policy violation with PENALTY_DEATH in " + fragmentName), violation);
                throw violation;
            }
            case 4: {
                EffectInfo transitionInfo = (androidx.fragment.app.i_2) target;
                l1_2 operation = (l1_2) arg;
                // Marks the transition complete first; the verbose log follows only when
                // FragmentManager logging is enabled at level 2.
                transitionInfo.complete();
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager", ("Transition for operation " + operation + " has completed"));
                }
                return;
            }
            case 3: {
                TouchDelegateRequest request = (TouchDelegateRequest) target;
                DelegateCustomizer customizer = (DelegateCustomizer) arg;
                View view = (View) request.view;
                // Builds a composite delegate on request.view and applies every queued customizer
                // in queue order. The queue is iterated, not drained.
                CompositeTouchDelegate delegate = new CompositeTouchDelegate(view);
                Iterator iterator = ((Queue) request.customizers).iterator();
                while (iterator.hasNext()) {
                    ((DelegateCustomizer) iterator.next()).accept(delegate);
                }

                // The customizer in arg is applied last, after all queued ones.
                customizer.accept(delegate);
                return;
            }
            case 2: {
                ((com.bumptech.glide.c_2) target).Z((Typeface) arg);
                return;
            }
            case 1: {
                Toolbar toolbar = (Toolbar) target;
                ViewGroup parent = (ViewGroup) arg;
                // expanded records whether any touch area was added, so the parent's touch
                // delegate is replaced only when there is something to install.
                CompositeTouchDelegate delegate = new CompositeTouchDelegate(parent);
                int expanded;
                if (toolbar.r(toolbar.E)) {
                    // When toolbar.r(toolbar.E) holds, E is extended by its gaps to the parent's
                    // top and bottom edges. For example, top 10 and bottom 50 in a 60-high parent
                    // gives 10 and 10.
                    int top = toolbar.E.getTop();
                    int bottom = parent.getHeight() - toolbar.E.getBottom();
                    delegate.addDelegate(toolbar.E, TouchArea.of(0, top, 0, bottom));
                    expanded = 1;
                } else {
                    expanded = 0;
                }

                int childCount = parent.getChildCount();
                View menuView = null;
                // Only the first ActionMenuView among the parent's direct children is used; deeper
                // descendants are not searched.
                for (int index = 0; index < childCount; ++index) {
                    View child = parent.getChildAt(index);
                    if (child instanceof ActionMenuView) {
                        menuView = child;
                        break;
                    }
                }
                // Widens the touch area of every visible menu item by half its width.
                if (menuView != null && menuView.getVisibility() == 0) {
                    ViewGroup menuGroup = (ViewGroup) menuView;
                    int itemCount = menuGroup.getChildCount();

                    for (int index = 0; index < itemCount; ++index) {
                        View item = menuGroup.getChildAt(index);
                        if (item.getVisibility() == 0) {
                            int halfWidth = item.getMeasuredWidth() / 2;
                            // The first item gets half its width on one more side. With a measured
                            // width of 48, halfWidth is 24: item 0 gets 24 there, later items 0.
                            int left = index == 0 ? halfWidth : 0;
                            delegate.addDelegate(item, TouchArea.of(left, halfWidth, 0, halfWidth));
                            expanded = 1;
                        }
                    }

                }
                // The delegate is installed only if at least one area was added; otherwise the
                // parent's current touch delegate is left alone.
                if (expanded != 0) {
                    parent.setTouchDelegate(delegate);
                }
                return;
            }
            case 0: {
                // Same run-then-scheduleNext sequence as kind 9, with scheduleNext in finally so
                // it runs even when the command throws.
                QueuedExecutor executor = (QueuedExecutor) target;
                Runnable command = (Runnable) arg;
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }

                return;
            }
            // Kinds 17 and 18 share the default path with any other kind that has no case.
            case 17:
            case 18:
            default: {
                this.cycleText();
            }
        }
    }

    /**
     * Shows the next sub text in rotation. The post-increment moves textIndex forward each call,
     * and the modulo wraps it onto the list.
     */
    private final void cycleText() {
        CustomSaSettingsMenuItem item = (CustomSaSettingsMenuItem) target;
        List texts = (List) arg;
        // With three texts and textIndex 4, index 4 % 3 = 1 is shown and textIndex becomes 5. An
        // empty list makes the modulo divide by zero and throws ArithmeticException.
        CharSequence text = (CharSequence) texts.get(item.textIndex++ % texts.size());
        item.subText.setText(text);
        item.cycleSubTexts();
    }

    private void setLeftFmmConfig(FmmConfig config, JSONObject detail) {
        try {
            // A missing key throws at the first absent field, so fields read before it keep their
            // new values and the rest keep the cleared defaults. A null detail is caught the same
            // way.
            JSONObject left = detail.getJSONObject("left").getJSONObject("fmmConfig");
            config.leftSn = left.getString("sn");
            config.leftFmmToken = left.getString("fmmToken");
            config.leftFindingSupport = left.getString("findingSupport");
            config.leftE2e = left.getString("e2e");
            config.leftSecretKey = left.getString("secretKey");
            config.leftIv = left.getString("iv");
            config.leftMaxN = left.getInt("maxN");
            config.leftRegion = left.getInt("region");
            // Lost mode data only exists above version 3; without it the config falls back to version 3.
            try {
                if (config.version > 3) {
                    JSONObject lostMode = left.getJSONObject("lostMode");
                    config.leftLostModeState = lostMode.getString("state");
                    config.leftLostModePrefix = lostMode.getString("prefix");
                    config.leftLostModeLink = lostMode.getString("link");
                }
            } catch (JSONException e) {
                // Setting version to 3 here also makes the right-side helper skip its lost mode
                // block, since that helper runs afterwards and checks the same version.
                config.version = 3;
            } catch (NullPointerException e) {
                config.version = 3;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setRightFmmConfig(FmmConfig config, JSONObject detail) {
        try {
            // Mirrors setLeftFmmConfig for the right side, but its successful path also calls
            // apply().
            JSONObject right = detail.getJSONObject("right").getJSONObject("fmmConfig");
            config.rightSn = right.getString("sn");
            config.rightFmmToken = right.getString("fmmToken");
            config.rightFindingSupport = right.getString("findingSupport");
            config.rightE2e = right.getString("e2e");
            config.rightSecretKey = right.getString("secretKey");
            config.rightIv = right.getString("iv");
            config.rightMaxN = right.getInt("maxN");
            config.rightRegion = right.getInt("region");
            try {
                if (config.version > 3) {
                    JSONObject lostMode = right.getJSONObject("lostMode");
                    config.rightLostModeState = lostMode.getString("state");
                    config.rightLostModePrefix = lostMode.getString("prefix");
                    config.rightLostModeLink = lostMode.getString("link");
                }
            } catch (JSONException e) {
                config.version = 3;
            } catch (NullPointerException e) {
                config.version = 3;
            }
            // apply is reached only when every required right-side field was read. A missing right
            // block or a null detail skips it, and the cleared and left values are not applied
            // here.
            config.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
