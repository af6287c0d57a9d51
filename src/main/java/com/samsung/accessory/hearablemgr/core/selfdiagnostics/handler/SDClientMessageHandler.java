package com.samsung.accessory.hearablemgr.core.selfdiagnostics.handler;

import android.os.Handler;
import android.os.Message;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel.ClientRequestFormat;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.interfaces.ConnectionStateListener;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDBudsMessageSenderUtil;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDInstanceHolder;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.utils.SDJsonFormatterUtil;

import app.galteto.message.SelfDiagnosticCommand;

/**
 * Takes a diagnostics client's requests (JSON under the "json" key): each test item's request goes
 * to the earbud named in it, under the id its result comes back with (speaker -23, mic -22,
 * battery -6, cable charging -5, wireless charging -4; a touch or pinch test is the touch test
 * request), and the earbuds' answers go back to the messenger the request came with, through the
 * request processor. A speaker test is kept as the last request, to be stopped when the client
 * leaves. While the earbuds are not connected, and when they disconnect during a speaker test, the
 * client is answered "disconnected".
 */
public class SDClientMessageHandler extends Handler implements ConnectionStateListener {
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
        if (!Application.coreService.isConnected()) {
            answerDisconnected(request);
            return;
        }
        switch (request.getTestItem()) {
            case "speaker":
                holder.lastClientRequest = request;
                sendTestRequest((byte) -23, side);
                break;
            case "mic":
                Application.coreService.sendMessage(new SelfDiagnosticCommand(earByte(side)));
                break;
            case "batteryStatus":
                sendTestRequest((byte) -6, side);
                break;
            case "cableCharging":
                sendTestRequest((byte) -5, side);
                break;
            case "wirelessCharging":
                sendTestRequest((byte) -4, side);
                break;
            case "touchSensor":
            case "pinchSensor":
                holder.pendingClientRequest = null;
                SDBudsMessageSenderUtil.sendTouchTestRequest(side);
                break;
            default:
                SDLog.logMessageWithTag("SDClientMessageHandler", "handleMessage", "not handled: " + request.getTestItem());
                break;
        }
    }

    @Override
    public void onConnected() {
        SDLog.logEnter("SDClientMessageHandler", "onConnected");
    }

    @Override
    public void onDisconnected() {
        SDLog.logEnter("SDClientMessageHandler", "onDisconnected");
        SDInstanceHolder holder = SDInstanceHolder.getInstance();
        ClientRequestFormat request = holder.lastClientRequest;
        if (request != null) {
            holder.lastClientRequest = null;
            answerDisconnected(request);
        }
    }

    private void answerDisconnected(ClientRequestFormat request) {
        if (requestProcessor == null) {
            return;
        }
        int ear = "left".equals(request.getParameters().getEarLocation()) ? 1 : 0;
        requestProcessor.sendMessageToClient(SDBudsMessageHandler.createJsonMessage(
                SDJsonFormatterUtil.getClientTestResponseJsonString(ear, request.getTestItem(), "disconnected")));
    }

    /** The ear byte of the earbuds' test requests: 0 the right earbud, 1 the left. */
    private static byte earByte(String side) {
        return "right".equals(side) ? (byte) 0 : (byte) 1;
    }

    private static void sendTestRequest(byte id, String side) {
        Application.coreService.sendMessage(new SelfDiagnosticCommand(id, earByte(side)));
    }
}
