/*
 * Carries out one Find My Mobile request carried by an intent, reading its operation, uid, status
 * and extra extras. The earbuds' known address must exist and match uid, ignoring case; otherwise
 * a SimpleModel answers "fail" with code 1 or 5. A matching request is then dispatched by
 * operation: mute one side and ring go through FindMyEarbuds, device info is sent to the earbuds
 * as an OptionMsg, and device configuration refills ConfigStore.current from the JSON payload. A
 * null operation, a null uid or an unknown operation gets no answer at all.
 * Application.coreService is used without a null check throughout.
 */
package app.fmm;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;
import java.util.Locale;
import java.util.regex.Pattern;

import accessory.core.CoreService2;
import app.findmy.FindMyEarbuds;
import app.fmm.model.ConnectionCheckModel;
import app.fmm.model.RingModel;
import app.fmm.model.SetDeviceInfoModel;
import app.fmm.model.SimpleModel;
import app.galteto.message.OptionMsg;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.obsato.Application;
import common.LogUtil;
import config.ConfigStore;
import earbud.info.EarBudsBatteryInfo;
import finder.FmmConfig;
import logging.AppLog;
import app.fmm.model.ResultModel;
import org.json.JSONException;
import org.json.JSONObject;
import piano.AddressUtil;
import piano.fmm.FmmBaseModel;

/**
 * Carries out a request that Find My Mobile sent about the earbuds (ring, mute, device info,
 * configuration) and sends its answer (app.receiver.TaskRunnable's kind 21).
 */
public final class FmmRequestTask implements Runnable {
    /**
     * The request intent; its extras say what to do.
     */
    public final Intent target;
    /**
     * The context every answer model is sent with.
     */
    public final Context arg;

    public FmmRequestTask(Intent target, Context arg) {
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Intent intent = (Intent) target;
        Context context = (Context) arg;
        // "extra" is echoed back only by the SET_DEVICE_INFO answer; "status" means mute or start
        // for MUTE-L, MUTE-R and RING.
        String operation = intent.getStringExtra("operation");
        String extra = intent.getStringExtra("extra");
        String uid = intent.getStringExtra("uid");
        boolean status = intent.getBooleanExtra("status", false);
        Log.i("Piano_FmmManager", ("operation : " + operation + ", uid : " + AddressUtil.formatAddress(uid) + ", status : " + status));
        if (operation != null) {
            // A device-info request without a uid is aimed at the earbuds now known, so it passes
            // the match below whenever an address is known.
            if (operation.equals("GET_DEVICE_INFO") && uid == null) {
                uid = Application.coreService.earbudsState.address;
            }

            if (uid != null) {
                // With no known earbuds address, any request with a uid fails with code 1, the
                // same code used for a disconnected side.
                if (Application.coreService.earbudsState.address == null) {
                    FmmBaseModel model = new SimpleModel(operation, uid);
                    model.result = "fail";
                    model.resultCode = 1;
                    model.send(context);
                } else {
                    // Both sides are upper-cased with the default locale, so "aa:bb" and "AA:BB"
                    // count as the same device; a mismatch answers code 5.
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
                        int defaultLevel = 4;
                        switch (operation) {
                            // Codes are tried in order: 1 when disconnected or the left battery is
                            // zero or below, 11 when nothing rings, 12 or 13 when the side is
                            // already muted or unmuted as asked, and 14 when unmuting a worn left
                            // earbud without ring-on-wearing support. Only then is the mute
                            // applied and 0 sent. Example: ringing, leftMute false and status true
                            // gives muteLeft(true) and leftResult "success".
                            case "MUTE-L": {
                                Log.i("Piano_FmmManager", "receive : MUTE_L");
                                // Only the left fields of the answer are set.
                                ResultModel muteModel = new ResultModel(uid, "MUTE-L");
                                int code;
                                if (!(Application.coreService.isConnected() && Application.coreService.earbudsState.leftBattery > 0)) {
                                    code = 1;
                                } else if (!FindMyEarbuds.isRinging) {
                                    code = 11;
                                } else {
                                    EarBudsBatteryInfo earbuds = Application.coreService.earbudsState;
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
                                muteModel.leftCode = code;
                                muteModel.leftResult = code == 0 ? "success" : fail;
                                muteModel.send(context);
                                break;
                            }
                            // Same rules and codes as MUTE-L, applied to the right earbud's
                            // battery, mute and wearing state.
                            case "MUTE-R": {
                                Log.i("Piano_FmmManager", "receive : MUTE_R");
                                // Only the right fields of the answer are set.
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
                                Log.i("Piano_FmmManager", "receive : RING");
                                RingModel ringModel = new RingModel(uid);
                                // status true asks to start ringing, false asks to stop.
                                if (status) {
                                    AppLog.log("Piano_FmmModels", "startRing()");
                                    int ringState = FindMyEarbuds.startRing(FmmRequestReceiver.class.getName());
                                    int code;
                                    // Maps startRing's state to an answer code: 1 (disconnected)
                                    // stays 1, 2 (both worn) becomes 9, 3 (in a call) becomes 10,
                                    // 4 becomes 7, and any other value, SUCCESS included, becomes
                                    // 0.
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
                                    // On a refused start both sides carry the same code and
                                    // result2 is not set.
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
                                    // A stop with nothing ringing answers 8 on both sides and
                                    // calls nothing. Otherwise the stop goes through
                                    // FindMyEarbuds.stop with this receiver's name as sender,
                                    // which is not "fromDevice", so the stop message is sent to
                                    // the earbuds.
                                    if (!FindMyEarbuds.isRinging) {
                                        ringModel.rightCode = 8;
                                        ringModel.leftCode = 8;
                                    } else {
                                        ringModel.result2 = "success";
                                        ringModel.rightCode = 0;
                                        ringModel.leftCode = 0;
                                    }
                                    if ("success".equals(ringModel.result2)) {
                                        FindMyEarbuds.stop(FmmRequestReceiver.class.getName());
                                    }
                                }
                                ringModel.send(context);
                                break;
                            }
                            case "GET_DEVICE_INFO": {
                                Log.i("Piano_FmmManager", "receive : GET_DEVICE_INFO");
                                CoreService2 service = Application.coreService;
                                // The level is capped at 4, and zero or below also gives 4.
                                // Examples: 2 sends 2, 7 sends 4, 0 sends 4. No answer model is
                                // sent for this operation.
                                int level = service.earbudsState.infoLevel;
                                int value = level > 0 ? (int) Math.min(level, 4.0) : defaultLevel;
                                service.sendMessage(new OptionMsg(value));
                                break;
                            }
                            case "SET_DEVICE_INFO": {
                                Log.i("Piano_FmmManager", "receive : SET_DEVICE_INFO");
                                FmmConfig config = ConfigStore.current;
                                // active is pointed at the same object that the steps below clear
                                // and refill.
                                ConfigStore.active = config;
                                BaseBundle extras = intent.getExtras();
                                // A missing "data" leaves data null, which the JSON parse below
                                // turns into a null detail.
                                String data = extras.getString("data");
                                config.extra = intent.getStringExtra("extra");

                                // Only a debuggable build logs the raw payload.
                                if (Application.isDebuggable) {
                                    LogUtil.logValue("jsonString : ", data, "Piano_FmmConfig");
                                } else {
                                    // Masks identifiers and keys before the payload is logged.
                                    String masked;
                                    try {
                                        if (TextUtils.isEmpty(data)) {
                                            masked = "";
                                        } else {
                                            // Keeps the first and last three word characters of an
                                            // IMEI and masks the rest, for example
                                            // "IMEI:ABC123456XYZ" becomes "IMEI:ABC*****XYZ". The
                                            // next pattern does the same to the "sn" value.
                                            masked = Pattern.compile("(IMEI:\\w{3})\\w+(\\w{3})").matcher(data).replaceAll("$1*****$2");
                                            masked = Pattern.compile("(\"sn\":\"\\w{3})\\w+(\\w{3}\")").matcher(masked).replaceAll("$1*****$2");
                                            // Token, secret key and iv values are replaced whole
                                            // by the mask.
                                            masked = Pattern.compile("(\"(?:fmmToken|secretKey|iv)\":\")[^\"]*(\")").matcher(masked).replaceAll("$1*****$2");
                                        }
                                    } catch (Exception e) {
                                        Log.e("Piano_FmmConfig", ("hideJsonString error : " + e));
                                        // If masking throws, an empty string is logged instead of
                                        // the payload.
                                        masked = "";
                                    }

                                    AppLog.log("Piano_FmmConfig", "jsonString : ".concat(masked));
                                }
                                // Every field of both sides is reset before parsing, so a side
                                // absent from the payload ends up empty ("" or -1) and never keeps
                                // its old values.
                                AppLog.log("Piano_FmmConfig", "clearFmmConfig()");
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
                                // detail becomes null on malformed JSON, a missing "detail" object
                                // or null data. Both setters then stop at their first step,
                                // leaving the cleared config.
                                JSONObject detail;
                                try {
                                    detail = new JSONObject(data).getJSONObject("detail");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    detail = null;
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                    detail = null;
                                }

                                // Left is parsed before right. Because a failed left lost-mode
                                // read lowers version to 3, the right side's lost mode is then
                                // skipped too.
                                setLeftFmmConfig(config, detail);
                                setRightFmmConfig(config, detail);

                                if (Application.isDebuggable) {
                                    config.logConfig();
                                }
                                // When connected, the new config is published and no answer is
                                // sent here; when disconnected, a SetDeviceInfoModel answers with
                                // code 1 and the request's extra.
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
                                // When connected, the model is sent as constructed; only a
                                // disconnection sets fail and code 1.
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

    }

    /**
     * Reads detail.left.fmmConfig field by field. The first missing or ill-typed field throws and
     * ends the method, so fields before it are kept and the rest stay cleared. Example: with "iv"
     * missing, sn through secretKey are filled while iv, maxN and region stay "" or -1.
     */
    private void setLeftFmmConfig(FmmConfig config, JSONObject detail) {
        try {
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
                // Lost mode is read only when the config version is above 3, and a failure here
                // only lowers the version. The fields read before it are kept.
                if (config.version > 3) {
                    JSONObject lostMode = left.getJSONObject("lostMode");
                    config.leftLostModeState = lostMode.getString("state");
                    config.leftLostModePrefix = lostMode.getString("prefix");
                    config.leftLostModeLink = lostMode.getString("link");
                }
            } catch (JSONException e) {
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

    /**
     * Same reading as setLeftFmmConfig, for detail.right.fmmConfig, using the version as the left
     * side left it.
     */
    private void setRightFmmConfig(FmmConfig config, JSONObject detail) {
        try {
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
            // apply runs only when every right-side field parsed. A left-side failure alone does
            // not stop it, and a right-side failure skips it even if the left side parsed.
            config.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
