package com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler;

import android.os.Handler;
import android.os.Message;

import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDJsonFormatterUtil;

/**
 * Takes a diagnostics client's requests (JSON under the "json" key): the earbuds' answers go back
 * to the messenger the request came with, through the request processor. A speaker test is kept
 * as the last request, to be stopped when the client leaves; a touch test is sent to the earbuds
 * at once.
 */
public class SDClientMessageHandler extends Handler {
    public SDBudsMessageHandler requestProcessor;

    @Override
    public void handleMessage(Message message) {
        SDLog.logMessageWithTag("SDClientMessageHandler", "handleMessage", "msg.what: " + message.what);
        ClientRequestFormat request = SDJsonFormatterUtil.getClientRequestedJson(message.getData().getString("json"));
        if (request == null || request.getTestItem() == null) {
            SDLog.logError("SDClientMessageHandler", "handleMessage", "no request");
            return;
        }
        if (requestProcessor != null && message.replyTo != null) {
            requestProcessor.clientMessenger = message.replyTo;
        }
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        holder.deviceAddress = request.getParameters().getDeviceAddress();
        String side = "left".equals(request.getParameters().getEarLocation()) ? "left" : "right";
        switch (request.getTestItem()) {
            case "speaker":
                holder.lastClientRequest = request;
                break;
            case "touchSensor":
                holder.pendingClientRequest = null;
                SDBudsMessageSenderUtil.sendTouchTestRequest(side);
                break;
            default:
                SDLog.logMessageWithTag("SDClientMessageHandler", "handleMessage", "not handled: " + request.getTestItem());
                break;
        }
    }
}
