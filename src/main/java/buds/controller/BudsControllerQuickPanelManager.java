/*
 * Exchanges quick-panel state with other processes through Messengers. buildDeviceJson reports
 * connection state and, once the core service is initialized, lists of noise-control and equalizer
 * options whose "name" is localized display text and whose "state" marks the current choice.
 * applyEqualizer and applyNoiseControls read such lists back, match the names against the same
 * strings to choose a mode, and refresh lastDevice. sendChangeMessage pushes a fresh snapshot to
 * the registered messengers (what 1002) only when it differs from lastDevice, dropping any
 * messenger whose send fails.
 */
package buds.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;

import app.resources2.StringIds;

import kotlin.jvm.internal.Intrinsics;

import app.selloff.DeviceUtils;

import earbud.info.EarBudsBatteryInfo;

import equalizer.EqualizerSender;

import java.util.ArrayList;
import java.util.Iterator;

import logging.AppLog;

import message.SoundFeatures;

import noisecontrol.ComposeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.receiver.ActionReceiver;

public final class BudsControllerQuickPanelManager {
   public static BudsControllerQuickPanelManager instance;
   public static Context context;
   /**
    * The most recent snapshot sent or produced by an apply method. Because the apply methods
    * refresh it, a change made from the panel is not echoed back by the next sendChangeMessage.
    */
   public JSONObject lastDevice;
   public final ArrayList messengers = new ArrayList<>();
   public final ActionReceiver receiver = new ActionReceiver(10, this);

   /**
    * Builds the snapshot sendChangeMessage compares and sends; a JSONException is printed and the
    * partial object returned.
    */
   public static JSONObject buildDeviceJson() {
      EarBudsBatteryInfo info = Application.coreService.earbudsInfo;
      JSONObject object = new JSONObject();

      try {
         object.put("connectionState", Application.coreService.isConnected());
         if (Application.coreService.initialized) {
            object.put("noiseControlsList", buildNoiseControlsList());
            object.put("equalizerList", buildEqualizerList());
            object.put("touchControls", info.touchControlsEnabled);
            object.put("wearingL", info.wearingLeft);
            object.put("wearingR", info.wearingRight);
            object.put("oneEarbudNoiseControls", info.noiseControlsWithOneEarbud);
            if (SoundFeatures.isVoiceBoostSupported()) {
               object.put("voiceBoost", info.voiceBoost);
            }

            if (SoundFeatures.isVolumeNormalizationSupported()) {
               object.put("volumeNormalization", info.volumeNormalization);
            }
         } else {
            // Overrides the value written above, so an uninitialized service always reports false
            // even if it is connected.
            object.put("connectionState", false);
         }

         AppLog.log("Piano_BudsControllerQuickPanelManager", "getDeviceJSONObject: " + object);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return object;
   }

   /**
    * Lists the six presets in presetNameIds order, with state true only where the index equals
    * equalizerType. If the type is outside 0 to 5, every state is false. Each index is the preset
    * value that applyEqualizer writes back.
    */
   public static JSONArray buildEqualizerList() {
      ArrayList list = new ArrayList<>();
      int equalizerType = Application.coreService.earbudsInfo.equalizerType;

      try {
         int[] presetNameIds = EqualizerActivity.presetNameIds;

         for (int i = 0; i < 6; i++) {
            JSONObject object = new JSONObject();
            object.put("name", Application.instance.getString(EqualizerActivity.presetNameIds[i]));
            object.put("state", equalizerType == i);
            list.add(object);
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return new JSONArray(list);
   }

   /**
    * The list order is noise reduction, off, ambient, which is not mode order; for mode 1 the
    * first entry is the selected one. On JSONException it returns null, and putting null leaves
    * "noiseControlsList" out of the snapshot.
    */
   public static JSONArray buildNoiseControlsList() {
      int noiseControls = Application.coreService.earbudsInfo.noiseControlMode;
      JSONObject off = new JSONObject();
      JSONObject noiseReduction = new JSONObject();
      JSONObject ambient = new JSONObject();
      ArrayList list = new ArrayList<>();

      try {
         off.put("name", Application.instance.getString(StringIds.va_off));
         off.put("state", noiseControls == 0);
         noiseReduction.put("name", Application.instance.getString(StringIds.settings_noise_reduction_title));
         noiseReduction.put("state", noiseControls == 1);
         ambient.put("name", Application.instance.getString(StringIds.settings_ambient_sound));
         ambient.put("state", noiseControls == 2);
         list.add(noiseReduction);
         list.add(off);
         list.add(ambient);
         return new JSONArray(list);
      } catch (JSONException e) {
         e.printStackTrace();
         return null;
      }
   }

   // Applies the preset whose display name is marked as selected.
   public final void applyEqualizer(JSONObject object) {
      try {
         JSONArray equalizerList = object.getJSONArray("equalizerList");

         // The first selected item whose name equals a preset's display text wins. A selected item
         // with an unknown name does not stop the scan, and if none match, nothing changes. A
         // missing "equalizerList" throws and is only printed.
         for (int i = 0; i < equalizerList.length(); i++) {
            JSONObject item = equalizerList.getJSONObject(i);
            String name = item.getString("name");
            if (item.getBoolean("state")) {
               int[] presetNameIds = EqualizerActivity.presetNameIds;

               for (int preset = 0; preset < 6; preset++) {
                  if (Intrinsics.areEqual(Application.instance.getString(EqualizerActivity.presetNameIds[preset]), name)) {
                     // Order: update local info, send the type to the buds, refresh lastDevice,
                     // then broadcast the update intent.
                     Application.coreService.earbudsInfo.equalizerType = preset;
                     EqualizerSender.sendType(preset);
                     this.lastDevice = buildDeviceJson();
                     DeviceUtils.sendBroadcast(Application.instance,
                             new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED"));
                     return;
                  }
               }
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   // Applies the noise control mode whose display name is marked as selected.
   public final void applyNoiseControls(JSONObject object) {
      // Only the first item with state true is used. A name equal to the noise_control_off text
      // keeps mode 0, and an unrecognised name gives -1. For example, a selected item named with
      // the ambient text sets mode 2.
      try {
         JSONArray noiseControlsList = object.getJSONArray("noiseControlsList");
         int mode = 0;

         for (int i = 0; i < noiseControlsList.length(); i++) {
            JSONObject item = noiseControlsList.getJSONObject(i);
            String name = item.getString("name");
            if (item.getBoolean("state")) {
               Intrinsics.checkNotNull(name);
               if (!Intrinsics.areEqual(name, Application.instance.getString(StringIds.noise_control_off))) {
                  if (Intrinsics.areEqual(name, Application.instance.getString(StringIds.settings_noise_reduction_title))) {
                     mode = 1;
                  } else if (Intrinsics.areEqual(name, Application.instance.getString(StringIds.settings_ambient_sound))) {
                     mode = 2;
                  } else {
                     mode = -1;
                  }
               }

               AppLog.log("Piano_BudsControllerQuickPanelManager", "noiseControls: " + mode);
               ComposeUtils.setNoiseControlMode(mode);
               this.lastDevice = buildDeviceJson();
               return;
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }
   }

   /**
    * Always sends when lastDevice is null. Otherwise it compares the string forms of the snapshots
    * and sends only on a difference. The snapshot goes under "result" in the message's data
    * Bundle, not in obj.
    */
   public final void sendChangeMessage() {
      JSONObject object = buildDeviceJson();
      if (this.lastDevice != null && Intrinsics.areEqual(object.toString(), String.valueOf(this.lastDevice))) {
         AppLog.log("Piano_BudsControllerQuickPanelManager", "No any changed to send");
         return;
      }

      AppLog.log("Piano_BudsControllerQuickPanelManager", "sendChangeMessage");
      Bundle bundle = new Bundle();
      bundle.putString("result", object.toString());
      Message message = Message.obtain(null, 1002);
      message.setData(bundle);
      AppLog.log("Piano_BudsControllerQuickPanelManager", bundle.toString());
      Iterator iterator = this.messengers.iterator();

      while (iterator.hasNext()) {
         Messenger messenger = (Messenger)iterator.next();

         try {
            messenger.send(message);
            AppLog.log("Piano_BudsControllerQuickPanelManager", "Send msg :" + message.what);
         } catch (RemoteException e) {
            e.printStackTrace();
            // Drops the messenger whose send failed without breaking the iteration.
            iterator.remove();
         }
      }

      // Recorded even when no messenger is registered, so an unchanged state is not re-sent to
      // later registrants either.
      this.lastDevice = object;
   }
}
