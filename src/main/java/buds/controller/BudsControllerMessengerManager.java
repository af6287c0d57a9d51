/*
 * Answers JSON requests from other processes over Android Messengers and pushes state to them.
 * handleRequest reads the JSON from the "string" entry of the message's Bundle. For "set_device"
 * it first applies changes to the shared earbuds info and to the buds. It then calls sendResponse,
 * which replies with a message whose what is 2000; "get_device" replies carry the snapshot from
 * buildDeviceJson, also kept in lastDevice. Registered messengers receive broadcasts, and any
 * messenger whose send throws RemoteException is dropped from the list. getInstance lazily creates
 * the one shared instance and replaces the static context on each call.
 */
package buds.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.widget.AudioCalibrator;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

import app.selloff.DeviceUtils;

import earbud.info.EarBudsBatteryInfo;

import java.util.ArrayList;
import java.util.Iterator;

import logging.AppLog;

import app.galteto.message.SpatialAudioSender;
import app.galteto.message.LockTouchpadMsg;

import noisecontrol.ComposeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import app.receiver.ActionReceiver;

public final class BudsControllerMessengerManager {
   /**
    * Created on the first getInstance call and reused after that.
    */
   public static BudsControllerMessengerManager instance;
   /**
    * Overwritten by every getInstance call, so it holds the context of the most recent caller.
    */
   public static Context context;
   /**
    * Snapshot sent in the latest get_device reply.
    */
   public JSONObject lastDevice;
   /**
    * Registered reply targets; broadcast and send remove an entry once delivery to it throws
    * RemoteException.
    */
   public final ArrayList messengers = new ArrayList<>();
   public final ActionReceiver receiver = new ActionReceiver(9, this);

   /**
    * Builds the device snapshot. "address" is always present, but every other key is added only
    * once the core service is initialized, so before that the object holds just the address. A
    * JSONException is printed and the partly filled object is still returned.
    */
   public static JSONObject buildDeviceJson() {
      EarBudsBatteryInfo info = Application.coreService.earbudsInfo;
      JSONObject object = new JSONObject();

      try {
         object.put("address", DeviceUtils.getDeviceAddress());
         if (Application.coreService.initialized) {
            // A negative level means the value is unknown; putting null leaves the key out.
            int batteryLeft = info.leftBattery;
            object.put("battery_l", batteryLeft >= 0 ? Integer.valueOf(batteryLeft) : null);
            int batteryRight = info.rightBattery;
            object.put("battery_r", batteryRight >= 0 ? Integer.valueOf(batteryRight) : null);
            int batteryCase = info.caseBattery;
            object.put("battery_c", batteryCase >= 0 ? Integer.valueOf(batteryCase) : null);
            int batteryIntegrated = info.integratedBattery;
            object.put("battery_i", batteryIntegrated >= 0 ? Integer.valueOf(batteryIntegrated) : null);
            String color;
            // Only colour codes 322 and 323 have names; any other code leaves color null, so the
            // key is left out like the unknown battery levels.
            switch (info.deviceColor) {
               case 322:
                  color = "onyx";
                  break;
               case 323:
                  color = "white";
                  break;
               default:
                  color = null;
            }

            object.put("color", color);
            object.put("coupled", info.coupled);
            String placement;
            // Placement codes 1 to 4 map to names and anything else to "unknown"; the same mapping
            // is repeated for the right earbud, reusing the variable.
            switch (info.leftLevel) {
               case 1:
                  placement = "in_ear";
                  break;
               case 2:
                  placement = "outside";
                  break;
               case 3:
                  placement = "in_open_case";
                  break;
               case 4:
                  placement = "in_close_case";
                  break;
               default:
                  placement = "unknown";
            }

            object.put("placement_l", placement);
            switch (info.rightLevel) {
               case 1:
                  placement = "in_ear";
                  break;
               case 2:
                  placement = "outside";
                  break;
               case 3:
                  placement = "in_open_case";
                  break;
               case 4:
                  placement = "in_close_case";
                  break;
               default:
                  placement = "unknown";
            }

            object.put("placement_r", placement);
            String noiseControls;
            // Modes 0, 1 and 2 are the same values handleRequest writes for "off", "anc" and
            // "ambient". Any other mode is written as an empty string, not left out.
            switch (info.noiseControlMode) {
               case 0:
                  noiseControls = "off";
                  break;
               case 1:
                  noiseControls = "anc";
                  break;
               case 2:
                  noiseControls = "ambient";
                  break;
               default:
                  noiseControls = "";
            }

            object.put("noise_controls", noiseControls);
            object.put("touch_controls", info.touchControlsEnabled);
            object.put("one_earbud_noise_controls", info.noiseControlsWithOneEarbud);
            // The charging keys appear only when the charging-status feature is supported, so
            // clients must treat them as optional.
            if (FeatureChecker.isSupported(AudioFeature.CHARGING_STATUS)) {
               object.put("charging_l", info.isLeftCharging);
               object.put("charging_r", info.isRightCharging);
               object.put("charging_c", info.isCaseCharging);
            }

            // Runs as a side effect of every initialized snapshot, including each get_device
            // reply.
            AudioCalibrator.update();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return object;
   }

   public static BudsControllerMessengerManager getInstance(Context context) {
      BudsControllerMessengerManager.context = context;
      if (instance == null) {
         instance = new BudsControllerMessengerManager();
      }

      return instance;
   }

   /**
    * Expects message.obj to be a Bundle whose "string" entry holds JSON with msg_id, req_id and an
    * optional req_node. A missing msg_id or req_id throws JSONException, which is printed, and no
    * reply is sent. A msg_id other than get_device or set_device returns early, also without a
    * reply.
    */
   public final void handleRequest(Messenger messenger, Message message) {
      String request = ((Bundle)message.obj).getString("string");

      try {
         JSONObject object = new JSONObject(request);
         String msgId = object.getString("msg_id");
         int reqId = object.getInt("req_id");
         // An absent req_node stays null, and putting null in sendResponse leaves the key out of
         // the reply.
         String reqNode = object.has("req_node") ? object.getString("req_node") : null;
         if (msgId.equals("set_device")) {
            JSONObject extra = object.getJSONObject("extra");
            if (extra.has("noise_controls")) {
               int mode;
               // This is the inverse of the mapping in buildDeviceJson; an unrecognised string
               // passes -1 to setNoiseControlMode.
               switch (extra.getString("noise_controls")) {
                  case "ambient":
                     mode = 2;
                     break;
                  case "anc":
                     mode = 1;
                     break;
                  case "off":
                     mode = 0;
                     break;
                  default:
                     mode = -1;
               }

               ComposeUtils.setNoiseControlMode(mode);
            }

            EarBudsBatteryInfo info = Application.coreService.earbudsInfo;
            // Updates the local flag and sends the same value to the buds, so later snapshots
            // report it without another read.
            if (extra.has("touch_controls")) {
               boolean touchControls = extra.getBoolean("touch_controls");
               info.touchControlsEnabled = touchControls;
               Application.coreService.sendMessage(new LockTouchpadMsg(touchControls));
            }

            if (extra.has("360_audio")) {
               info.spatialAudioEnabled = extra.getBoolean("360_audio");
            }

            if (extra.has("head_tracking")) {
               info.headTracking = extra.getBoolean("head_tracking");
            }

            // Both spatial flags are updated before this point, so a request that changes both
            // sends one settings message carrying both new values.
            if (extra.has("360_audio") || extra.has("head_tracking")) {
               int launchState = SpatialAudioActivity.launchState;
               SpatialAudioSender.sendSpatialAudioSettings(info);
               AudioCalibrator.setSpatialAudio(info.spatialAudioEnabled);
            }
         } else if (!msgId.equals("get_device")) {
            return;
         }

         // Reached for both get_device and set_device; a set_device reply echoes the request ids
         // but carries no "extra".
         this.sendResponse(messenger, msgId, reqId, reqNode);
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Sends the same Message to every registered messenger. Removing through the iterator lets a
    * failed messenger be dropped mid-loop without a ConcurrentModificationException.
    */
   public final void broadcast(Message message) {
      Iterator iterator = this.messengers.iterator();

      while (iterator.hasNext()) {
         Messenger messenger = (Messenger)iterator.next();

         try {
            messenger.send(message);
            // Logged only after a successful send; send() logs before attempting delivery.
            AppLog.log("Piano_BudsControllerMessengerManager", "Send msg :" + message.what);
         } catch (RemoteException e) {
            e.printStackTrace();
            iterator.remove();
         }
      }

   }

   /**
    * Delivers to one messenger and removes it from the registered list if the send fails; the
    * removal does nothing if it was never registered.
    */
   public final void send(Messenger messenger, Message message) {
      try {
         AppLog.log("Piano_BudsControllerMessengerManager", "Send msg :" + message.what);
         messenger.send(message);
      } catch (RemoteException e) {
         e.printStackTrace();
         this.messengers.remove(messenger);
      }

   }

   /**
    * Sends nothing at all while disconnected. With a null messenger the notice goes to every
    * registered messenger, otherwise only to the given one.
    */
   public final void sendConnectionState(Messenger messenger) {
      if (Application.coreService.isConnected()) {
         JSONObject object = new JSONObject();
         JSONObject extra = new JSONObject();

         try {
            extra.put("connection_state", "connected");
            object.put("msg_id", "changed_connection_state");
            object.put("extra", extra);
         } catch (JSONException e) {
            e.printStackTrace();
         }

         // Uses the same what code and Bundle "string" payload as request replies, so clients
         // parse both the same way.
         Message message = Message.obtain(null, 2000);
         Bundle bundle = new Bundle();
         bundle.putString("string", object.toString());
         message.obj = bundle;
         AppLog.log("Piano_BudsControllerMessengerManager", bundle.toString());
         if (messenger == null) {
            this.broadcast(message);
         } else {
            this.send(messenger, message);
         }
      }

   }

   /**
    * Echoes req_id and req_node so the client can match the reply to its request. A msgId other
    * than the two handled ones sends an empty JSON object "{}".
    */
   public final void sendResponse(Messenger messenger, String msgId, int reqId, String reqNode) {
      JSONObject object = new JSONObject();

      try {
         if (msgId.equals("get_device")) {
            object.put("msg_id", "get_device_rsp");
            object.put("req_id", reqId);
            object.put("req_node", reqNode);
            JSONObject device = buildDeviceJson();
            object.put("extra", device);
            // Remembers the snapshot just sent.
            this.lastDevice = device;
         } else if (msgId.equals("set_device")) {
            object.put("msg_id", "set_device_rsp");
            object.put("req_id", reqId);
            object.put("req_node", reqNode);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      Message message = Message.obtain(null, 2000);
      Bundle bundle = new Bundle();
      bundle.putString("string", object.toString());
      message.obj = bundle;
      AppLog.log("Piano_BudsControllerMessengerManager", bundle.toString());
      this.send(messenger, message);
   }
}
