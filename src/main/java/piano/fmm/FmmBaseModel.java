/*
 * Builds and broadcasts a JSON reply describing the result of an operation on the buds. Subclasses
 * supply the operation-specific payload through buildData. A constructor fixes the intent action,
 * operation name and uid, and callers may adjust result, resultCode and extra before calling send.
 * send packs the common fields and the data object into one JSON string. It also adds the sender's
 * package and receiver class so the other side can address a reply, and broadcasts the intent to a
 * single package under a permission.
 */
package piano.fmm;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;

import logging.AppLog;

public abstract class FmmBaseModel {
    public final String action;
    public final String deviceType;
    /**
     * Passed through as the "extra" string extra; null unless a caller sets it.
     */
    public String extra;
    public final String operation;
    /**
     * result and resultCode are the only reply fields that can change after construction; their
     * starting values come from the constructor used.
     */
    public String result;
    public int resultCode;
    public final String uid;

    /**
     * Called once per send; the returned object becomes the "data" member of the JSON body.
     */
    public abstract JsonObject buildData();

    /**
     * This form always uses the OPERATION_RESPONSE action, whatever the operation, and starts with
     * result "success" and the given result code.
     */
    public FmmBaseModel(String operation, String uid, int resultCode) {
        this.action = "com.samsung.android.fmm.OPERATION_RESPONSE";
        this.deviceType = "buds";
        this.operation = operation;
        this.uid = uid;
        this.result = "success";
        this.resultCode = resultCode;
    }

    /**
     * Chooses the action from the operation: REMOVE, UPDATE, STATUS_CHANGE, CONNECTION and
     * RINGSTATUS get WD_CHANGED, and every other name, known or not, gets OPERATION_RESPONSE.
     * resultCode starts at 0. A null operation throws NullPointerException at hashCode.
     */
    public FmmBaseModel(String operation, String uid) {
        String actionTemp;
        // Switching on hashCode and then calling equals is the string-switch pattern; the equals
        // check stops a different string with the same hash from taking that case's action.
        switch (operation.hashCode()) {
            case -2009453160:
                if (operation.equals("MUTE-L")) {
                    actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case -2009453154:
                if (operation.equals("MUTE-R")) {
                    actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case -1881281404:
                if (operation.equals("REMOVE")) {
                    actionTemp = "com.samsung.android.fmm.WD_CHANGED";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case -1785516855:
                if (operation.equals("UPDATE")) {
                    actionTemp = "com.samsung.android.fmm.WD_CHANGED";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case -779858787:
                if (operation.equals("STATUS_CHANGE")) {
                    actionTemp = "com.samsung.android.fmm.WD_CHANGED";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case -290559266:
                if (operation.equals("CONNECTION")) {
                    actionTemp = "com.samsung.android.fmm.WD_CHANGED";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case 2515504:
                if (operation.equals("RING")) {
                    actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case 279402862:
                if (operation.equals("GET_DEVICE_INFO")) {
                    actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case 1809891874:
                if (operation.equals("RINGSTATUS")) {
                    actionTemp = "com.samsung.android.fmm.WD_CHANGED";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            case 1852415178:
                if (operation.equals("CONNECTIONCHECK")) {
                    actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                    break;
                }
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
            default:
                actionTemp = "com.samsung.android.fmm.OPERATION_RESPONSE";
                break;
        }
        this.action = actionTemp;
        this.deviceType = "buds";
        this.operation = operation;
        this.uid = uid;
        this.result = "success";
        this.resultCode = 0;
    }

    /**
     * Reads result, resultCode and extra at call time, so changes made before the call are what
     * get sent; buildData runs inside this call.
     */
    public final void send(Context context) {
        AppLog.log("Piano_FmmBaseModel", "send()");
        Intent intent = new Intent(this.action);
        JsonObject bodyJson = new JsonObject();
        bodyJson.addProperty("type", this.deviceType);
        bodyJson.addProperty("operation", this.operation);
        bodyJson.addProperty("uid", this.uid);
        bodyJson.addProperty("result", this.result);
        bodyJson.addProperty("result_code", this.resultCode);
        bodyJson.add("data", buildData());
        // The whole body travels as one JSON string under "result", e.g.
        // {"type":"buds","operation":"RING","uid":...,"result":"success","result_code":0,"data":{...}}.
        intent.putExtra("result", bodyJson.toString());
        intent.putExtra("extra", this.extra);
        // The sender's package and receiver class name tell the receiving side where to address a
        // response.
        intent.putExtra("plugin_package", context.getPackageName());
        intent.putExtra("plugin_receiver", FmmRequestReceiver.class.getName());
        // setPackage limits delivery to that one package, and the permission argument to
        // sendBroadcast further limits it to receivers holding that permission.
        intent.setPackage("com.samsung.android.fmm");
        // The full payload is logged only in debuggable builds.
        if (Application.isDebuggable) {
            AppLog.log("Piano_FmmBaseModel", "Intent Extra: extra=" + intent.getStringExtra("extra") + "|" + ("result=" + intent.getStringExtra("result")));
        }
        context.sendBroadcast(intent, "com.sec.android.permission.DSMLAWMO");
    }
}
