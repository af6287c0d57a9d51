/*
 * Decodes the earbuds' full status frame by reading the payload buffer in a fixed order, one field
 * after another. The first byte, the revision, updates the shared FeatureChecker feature set and
 * is saved per device before any other field is read. Several later fields are read only when
 * FeatureChecker reports their feature as supported, so the byte offsets of everything after them
 * depend on that feature set. applyTo then copies the parsed values into an EarBudsBatteryInfo,
 * recomputes its battery, and sets a flag on the core service.
 */
package app.galteto.message;

import android.util.Log;

import dm.support.AccessoryFotaHelper;
import logging.AppLog;
import earbud.info.EarBudsBatteryInfo;
import debug.DebugLog;
import app.selloff.DeviceUtils;
import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;
import feature.FeatureProvider;
import common.LogUtil;
import app.util2.AppUtils;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.hearablemgr.core.selfdiagnostics.log.SDLog;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Final fields are set once while parsing. Non-final ones are assigned only on feature-gated or
 * guarded reads, so they keep false or 0 when their byte is skipped or cannot be read.
 */
public final class ExtendedStatusUpdate extends SppMessage {
   /** The message id of the earbuds' full status (a guess: the code names none). */
   public static final byte MSG_ID = 97;
   public final byte revision;
   public final int batteryLeft;
   public final int batteryRight;
   public final boolean coupled;
   public final byte primaryEarbud;
   public final int wearingStateLeft;
   public final int wearingStateRight;
   public final boolean wearingLeft;
   public final boolean wearingRight;
   /**
    * Holds -1 when the device reports 101; otherwise it holds the raw signed byte.
    */
   public final int batteryCase;
   public final boolean adjustSoundSync;
   public final int equalizerType;
   public final boolean renbeLioOn;
   public final boolean tripleTapOn;
   public final boolean doubleTapOn;
   public final boolean tapOn;
   public final boolean touchControls;
   public final boolean callsDoubleTapOn;
   public final boolean callsRenbeLioOn;
   public final int noiseLevelLeft;
   public final int noiseLevelRight;
   public final int noiseControls;
   public final boolean statusAuxFlag;
   /**
    * Chosen from two 16-bit values in the frame; see the selection logic in the constructor.
    */
   public final int renbeLioNoiseControlsLevel;
   public final boolean statusExtraFlag;
   public final int statusExtraByte;
   public final boolean noiseControlsOff;
   public final boolean noiseControlsAmbient;
   public final boolean noiseControlsAnc;
   public final boolean noiseControlsBit10;
   public final boolean noiseControlsBit20;
   public final boolean noiseControlsBit40;
   public final boolean voiceRecording;
   public final int statusC;
   public final int statusD;
   public final int statusF;
   public final boolean voiceDetectOn;
   public final int voiceDetectDuration;
   public final boolean statusO;
   public final boolean customizeSoundOn;
   public final int customizeAmbientVolumeLeft;
   public final int customizeAmbientVolumeRight;
   public final int statusS;
   public final boolean statusT;
   public final boolean statusU;
   /**
    * True when the byte read is 0. It is read only when IN_EAR_DETECTION is supported, so it stays
    * false otherwise.
    */
   public boolean inEarDetectionFlag;
   public boolean spatialAudio;
   public final boolean conversationBoost;
   public final int customizeNoiseReductionLevel;
   public boolean neckStretchCalibration;
   public final int bixbyKeyword;
   public final int dallaLinValue;
   public int aeqStatusMode;
   public boolean aeqFitting;
   public boolean soundDetectOn;
   public boolean soundDetectMode1On;
   public boolean soundDetectMode2On;
   public boolean soundDetectMode3On;
   public final boolean autoAdjustSound;
   public boolean spatialAudioHeadTracking;
   public boolean chargingLeft;
   public boolean chargingRight;
   public boolean chargingCase;
   public boolean extraClearCallSound;
   public boolean hearingEnhancementLv5;
   public boolean autoPauseResume;

   public ExtendedStatusUpdate(byte[] payload) {
      super(payload);
      ByteBuffer buffer = this.getPayloadBuffer();
      // The revision must be read first. Every field after it is read by position in the buffer.
      byte revisionByte = buffer.get();
      this.revision = revisionByte;
      FeatureChecker checker = FeatureChecker.getInstance();
      // The nested synchronized on the same checker is reentrant. The features set is changed in
      // place under the checker's lock, so other users of the singleton see the change.
      synchronized (checker) {
         FeatureProvider provider = checker.provider;
         HashSet features;
         synchronized (checker) {
            features = checker.features;
         }

         // throws if the provider is missing or of another type
         ((AccessoryFotaHelper) provider).getClass();
         Log.i("FeatureManagerModel", "onExtendedRevisionUpdated revision " + (int) revisionByte);
         AudioFeature selfDiagnostic = AudioFeature.SELF_DIAGNOSTIC;
         // A signed byte runs from -128 to 127, so SELF_DIAGNOSTIC is added for revisions 0 to 127
         // and removed for negative ones.
         if (revisionByte >= 0) {
            features.add(selfDiagnostic);
         } else {
            features.remove(selfDiagnostic);
         }

         AudioFeature autoPauseResumeFeature = AudioFeature.AUTO_PAUSE_RESUME;
         if (revisionByte >= 9999) {
            features.add(autoPauseResumeFeature);
         } else {
            features.remove(autoPauseResumeFeature);
         }
      }

      // Takes the lock again to log every feature currently in the shared set.
      FeatureChecker currentChecker = FeatureChecker.getInstance();
      synchronized (currentChecker) {
         HashSet currentFeatures;
         synchronized (currentChecker) {
            currentFeatures = currentChecker.features;
         }

         Iterator iterator = currentFeatures.iterator();
         while (iterator.hasNext()) {
            Log.i("Piano_FeatureManager", "feature: " + (AudioFeature) iterator.next());
         }
      }

      byte savedRevision = this.revision;
      String deviceId = DeviceUtils.getDeviceAddress();
      SDLog.logMessageWithDetail("SDUtil ", "saveBudsBinaryRevisionNumberInPref", "deviceId " + deviceId + " revision " + (int) savedRevision);
      // The revision is stored under the current device address, so each paired device keeps its
      // own value.
      AppUtils.putPreference("buds_binary_revision_number_key", (int) savedRevision, deviceId, false);
      // One byte is read and discarded to move past it.
      buffer.get();
      this.batteryLeft = buffer.get();
      this.batteryRight = buffer.get();
      // Coupled only when the byte is exactly 1. The local copy also decides which noise-level
      // value is chosen below.
      boolean isCoupled = buffer.get() == 1;
      this.coupled = isCoupled;
      byte primary = this.primaryEarbud = buffer.get();
      byte wearingState = buffer.get();
      // The high nibble is the left earbud and the low nibble the right. For example, 0x12 gives
      // left 1 and right 2, so wearingLeft is true and wearingRight is false.
      this.wearingStateLeft = (byte) ((wearingState & 0xf0) >> 4);
      this.wearingStateRight = (byte) (wearingState & 0xf);
      this.wearingLeft = this.wearingStateLeft == 1;
      this.wearingRight = this.wearingStateRight == 1;
      int caseBattery = buffer.get();
      // 101 is stored as -1; every other value is kept as is.
      if (caseBattery == 101) {
         caseBattery = -1;
      }

      this.batteryCase = caseBattery;
      this.adjustSoundSync = buffer.get() == 1;
      this.equalizerType = buffer.get();
      // Bit map of this byte: 0x01 renbeLio, 0x02 triple tap, 0x04 double tap, 0x08 tap, 0x10
      // double tap for calls, 0x20 renbeLio for calls, 0x80 touch controls. For example, 0x85 sets
      // touchControls, doubleTapOn and renbeLioOn.
      byte touchFlags = buffer.get();
      this.renbeLioOn = (touchFlags & 1) == 1;
      this.tripleTapOn = (touchFlags & 2) == 2;
      this.doubleTapOn = (touchFlags & 4) == 4;
      this.tapOn = (touchFlags & 8) == 8;
      // The byte is sign-extended when masked, but & 0x80 still yields exactly 128 when the top
      // bit is set, so the comparison holds for negative bytes.
      this.touchControls = (touchFlags & 0x80) == 128;
      this.callsDoubleTapOn = (touchFlags & 0x10) == 16;
      this.callsRenbeLioOn = (touchFlags & 0x20) == 32;
      // Split into nibbles the same way as the wearing state. For example, 0x31 gives left 3 and
      // right 1.
      byte noiseLevels = buffer.get();
      this.noiseLevelLeft = (byte) ((noiseLevels & 0xf0) >> 4);
      this.noiseLevelRight = (byte) (noiseLevels & 0xf);
      this.noiseControls = buffer.get();
      this.statusAuxFlag = buffer.get() == 1;
      // Both shorts are always read, even though only one of them is kept.
      short firstValue = buffer.getShort();
      short secondValue = buffer.getShort();
      // picks one of the two values depending on coupling and on which earbud is primary
      if (isCoupled) {
         // For example, coupled with first 3 and second 0 gives 3, and with second 5 gives 5. When
         // not coupled, primary 0 takes second and any other primary takes first.
         this.renbeLioNoiseControlsLevel = secondValue != 0 ? (int) secondValue : (int) firstValue;
      } else {
         this.renbeLioNoiseControlsLevel = primary == 0 ? (int) secondValue : (int) firstValue;
      }

      // One more byte is skipped here.
      buffer.get();
      // This flag is inverted: it is true when the byte is 0.
      this.statusExtraFlag = buffer.get() == 0;
      this.statusExtraByte = buffer.get();
      // Bits 0x01, 0x02 and 0x04 are the off, ambient and ANC options. Bits 0x10, 0x20 and 0x40
      // are kept separately, and applyTo maps them to left-side options. Bit 0x08 is not read.
      byte noiseControlFlags = buffer.get();
      this.noiseControlsOff = (noiseControlFlags & 1) == 1;
      this.noiseControlsAmbient = (noiseControlFlags & 2) == 2;
      this.noiseControlsAnc = (noiseControlFlags & 4) == 4;
      this.noiseControlsBit10 = (noiseControlFlags & 0x10) == 16;
      this.noiseControlsBit20 = (noiseControlFlags & 0x20) == 32;
      this.noiseControlsBit40 = (noiseControlFlags & 0x40) == 64;
      this.voiceRecording = buffer.get() == 1;
      this.statusC = buffer.get();
      this.statusD = buffer.get();
      this.statusF = buffer.get();
      this.voiceDetectOn = buffer.get() == 1;
      // Values above 2 become 1, so 5 gives 1 while 2 stays 2. Zero and negative values are kept
      // unchanged.
      int duration = buffer.get();
      if (duration > 2) {
         duration = 1;
      }

      this.voiceDetectDuration = duration;
      this.statusO = buffer.get() == 1;
      this.customizeSoundOn = buffer.get() == 1;
      // Nibbles again: the high nibble is the left ambient volume and the low nibble the right.
      byte ambientVolumes = buffer.get();
      this.customizeAmbientVolumeLeft = (byte) ((ambientVolumes & 0xf0) >> 4);
      this.customizeAmbientVolumeRight = (byte) (ambientVolumes & 0xf);
      this.statusS = buffer.get();
      this.statusT = buffer.get() == 1;
      this.statusU = buffer.get() == 1;
      // From here on, reads gated by FeatureChecker must match the device's frame layout. If a
      // feature is wrongly reported, every later field is read from the wrong offset.
      if (FeatureChecker.isSupported(AudioFeature.IN_EAR_DETECTION)) {
         this.inEarDetectionFlag = buffer.get() == 0;
      }

      // If the buffer is exhausted, the exception is logged and spatialAudio stays false.
      try {
         this.spatialAudio = buffer.get() == 1;
      } catch (Throwable error) {
         Log.e("Piano_MsgExtendedStatusUpdated", error.toString());
      }

      this.conversationBoost = buffer.get() == 1;
      this.customizeNoiseReductionLevel = buffer.get();

      try {
         this.neckStretchCalibration = buffer.get() == 1;
      } catch (Throwable error) {
         Log.e("Piano_MsgExtendedStatusUpdated", "parseNeckPostureTracing() : Exception : " + error.toString());
      }

      this.bixbyKeyword = buffer.get();
      // Kept in a local variable because autoAdjustSound falls back to it when its own feature is
      // absent.
      byte dallaLin = buffer.get();
      this.dallaLinValue = dallaLin;
      // Reads two bytes, the mode and then the fitting flag, only when EAR_ADAPTATION is
      // supported.
      if (FeatureChecker.isSupported(AudioFeature.EAR_ADAPTATION)) {
         this.aeqStatusMode = buffer.get();
         boolean fitting;
         if (buffer.get() == 1) {
            fitting = true;
         } else {
            fitting = false;
         }

         this.aeqFitting = fitting;
         AppLog.info("Piano_MsgExtendedStatusUpdated", "aeqStatusMode= " + this.aeqStatusMode + ", aeqFitting=" + fitting);
      }

      if (FeatureChecker.isSupported(AudioFeature.SOUND_DETECT)) {
         this.soundDetectOn = buffer.get() == 1;
         // Bits 0x01, 0x02 and 0x04 are modes 1, 2 and 3. For example, 0x05 turns on modes 1 and
         // 3.
         byte soundDetectFlags = buffer.get();
         boolean mode1 = (soundDetectFlags & 1) == 1;
         this.soundDetectMode1On = mode1;
         boolean mode2 = (soundDetectFlags & 2) == 2;
         this.soundDetectMode2On = mode2;
         boolean mode3 = (soundDetectFlags & 4) == 4;
         this.soundDetectMode3On = mode3;
         LogUtil.logValue(new StringBuilder("soundDetectMode1= ").append(mode1).append("soundDetectMode2 : ").append(mode2).append(", soundDetectMode3 : "), mode3, "Piano_MsgExtendedStatusUpdated");
      }

      // With the feature, the value comes from its own byte. Without it, no byte is read and the
      // value is derived from dallaLin: 0 or 1 gives false, and anything else, such as 2, gives
      // true.
      if (FeatureChecker.isSupported(AudioFeature.AUTO_ADJUST_SOUND)) {
         this.autoAdjustSound = buffer.get() == 1;
      } else {
         this.autoAdjustSound = dallaLin != 0 && dallaLin != 1;
      }

      // One byte is skipped before the head-tracking flag.
      buffer.get();

      try {
         this.spatialAudioHeadTracking = buffer.get() == 1;
      } catch (Throwable error) {
         Log.e("Piano_MsgExtendedStatusUpdated", error.toString());
      }

      try {
         // Bits 0x10, 0x04 and 0x01 are left, right and case charging. For example, 0x15 sets all
         // three and 0x04 sets only the right. Any failure while reading is logged and leaves the
         // three flags false.
         if (FeatureChecker.isSupported(AudioFeature.CHARGING_STATUS)) {
            byte chargingFlags = buffer.get();
            // The logged offset is the position of the byte just read, which is one less than the
            // buffer's current position.
            Log.i("Piano_MsgExtendedStatusUpdated", "positon point charging : " + (buffer.position() - 1) + " " + com.bumptech.glide.d_2.Y(chargingFlags));
            this.chargingLeft = (chargingFlags & 0x10) == 16;
            this.chargingRight = (chargingFlags & 4) == 4;
            this.chargingCase = (chargingFlags & 1) == 1;
         }
      } catch (Throwable error) {
         DebugLog.logWarning("parseChargingStatus() : Exception : ", error, "Piano_MsgExtendedStatusUpdated");
      }

      // The last three fields are each one byte, read in this order and only when their feature is
      // supported.
      if (FeatureChecker.isSupported(AudioFeature.EXTRA_CLEAR_CALL_SOUND)) {
         this.extraClearCallSound = buffer.get() == 1;
      }

      if (FeatureChecker.isSupported(AudioFeature.EXTRA_HEARING_ENHANCEMENT_LV5)) {
         this.hearingEnhancementLv5 = buffer.get() == 1;
      }

      if (FeatureChecker.isSupported(AudioFeature.AUTO_PAUSE_RESUME)) {
         this.autoPauseResume = buffer.get() == 1;
      }

      // The parsed values are logged only after every read has finished.
      AppLog.info("Piano_MsgExtendedStatusUpdated", "revision=" + (int) this.revision + ", batteryLeft=" + this.batteryLeft + ", batteryRight=" + this.batteryRight + ", batteryCase=" + this.batteryCase + ", adjustSoundSync=" + this.adjustSoundSync);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "wearingL=" + this.wearingLeft + ", wearingR=" + this.wearingRight);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "noiseControls= " + this.noiseControls + ", noiseControlsOff=" + this.noiseControlsOff + ", noiseControlsAnc=" + this.noiseControlsAnc + ", noiseControlsAmbient=" + this.noiseControlsAmbient);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "voiceDetect= " + this.voiceDetectOn + "voiceDetectDuration= " + this.voiceDetectDuration);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "spatialAudio= " + this.spatialAudio + ", neckStretchCalibration=" + this.neckStretchCalibration);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "customizeSoundOn= " + this.customizeSoundOn + ", customizeAmbientVolumeLeft=" + this.customizeAmbientVolumeLeft + ", customizeAmbientVolumeRight=" + this.customizeAmbientVolumeRight);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "conversationBoost= " + this.conversationBoost + ", customizeNoiseReductionLevel=" + this.customizeNoiseReductionLevel + ", dallaLinValue=" + this.dallaLinValue);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "autoAdjustSound= " + this.autoAdjustSound + ", spatialAudioHeadTracking=" + this.spatialAudioHeadTracking);
      AppLog.info("Piano_MsgExtendedStatusUpdated", "chargingL= " + this.chargingLeft + ", chargingR : " + this.chargingRight + ", chargingCase : " + this.chargingCase);
      LogUtil.logValue(new StringBuilder("touchControls= ").append(this.touchControls).append(", tapOn : ").append(this.tapOn).append(", doubleTapOn : ").append(this.doubleTapOn).append(", tripleTapOn : ").append(this.tripleTapOn).append(", renbeLioOn : ").append(this.renbeLioOn).append(", callsDoubleTapOn : ").append(this.callsDoubleTapOn).append(", callsRenbeLioOn : ").append(this.callsRenbeLioOn).append(", bixbyKeyword ").append(this.bixbyKeyword).append(", autoPauseResume "), this.autoPauseResume, "Piano_MsgExtendedStatusUpdated");
   }

   /**
    * Copies the parsed fields into info. Some target names differ from the source names, so follow
    * each assignment rather than matching by name.
    */
   public final void applyTo(EarBudsBatteryInfo info) {
      info.primaryEarbud = this.primaryEarbud;
      info.leftBattery = this.batteryLeft;
      info.rightBattery = this.batteryRight;
      info.caseBattery = this.batteryCase;
      info.coupled = this.coupled;
      info.wearingLeft = this.wearingLeft;
      info.wearingRight = this.wearingRight;
      info.wearingStateLeft = this.wearingStateLeft;
      info.wearingStateRight = this.wearingStateRight;
      info.adjustSoundSync = this.adjustSoundSync;
      info.equalizerType = this.equalizerType;
      // This field is always reset to false here, whatever the frame held.
      info.statusExtraFlagC = false;
      // The nibbles after the touch flags are each earbud's touch and hold option.
      info.touchpadOptionLeft = this.noiseLevelLeft;
      info.touchpadOptionRight = this.noiseLevelRight;
      info.revision = this.revision;
      info.renbeLioNoiseControlsLevel = this.renbeLioNoiseControlsLevel;
      info.noiseControlMode = this.noiseControls;
      info.statusAuxFlag = this.statusAuxFlag;
      info.statusExtraFlag = this.statusExtraFlag;
      info.statusExtraByte = this.statusExtraByte;
      info.offOption = this.noiseControlsOff;
      info.ancOption = this.noiseControlsAnc;
      info.ambientOption = this.noiseControlsAmbient;
      info.statusD = this.statusD;
      info.statusC = this.statusC;
      info.spatialAudioEnabled = this.spatialAudio;
      info.voiceRecording = this.voiceRecording;
      info.statusF = this.statusF;
      info.hearingEnhancementLv5 = this.hearingEnhancementLv5;
      info.singleTapEnabled = this.tapOn;
      info.doubleTapEnabled = this.doubleTapOn;
      info.tripleTapEnabled = this.tripleTapOn;
      info.renbeLioEnabled = this.renbeLioOn;
      info.touchControlsEnabled = this.touchControls;
      // The high noise-control bits map as follows: 0x40 to leftAncOption, 0x20 to
      // leftAmbientOption, 0x10 to leftOffOption.
      info.leftAncOption = this.noiseControlsBit40;
      info.leftAmbientOption = this.noiseControlsBit20;
      info.leftOffOption = this.noiseControlsBit10;
      info.statusO = this.statusO;
      info.ambientAmplifyEnabled = this.customizeSoundOn;
      info.ambientLeftLevel = this.customizeAmbientVolumeLeft;
      info.ambientRightLevel = this.customizeAmbientVolumeRight;
      info.statusS = this.statusS;
      info.statusT = this.statusT;
      info.statusU = this.statusU;
      info.inEarDetectionForCalls = this.inEarDetectionFlag;
      info.doubleTapForCallsEnabled = this.callsDoubleTapOn;
      info.renbeLioForCallsEnabled = this.callsRenbeLioOn;
      info.voiceDetect = this.voiceDetectOn;
      info.voiceDetectDuration = this.voiceDetectDuration;
      info.conversationBoost = this.conversationBoost;
      info.customizeNoiseReductionLevel = this.customizeNoiseReductionLevel;
      info.soundDetect = this.soundDetectOn;
      info.soundDetectOption0 = this.soundDetectMode1On;
      info.soundDetectOption1 = this.soundDetectMode2On;
      info.soundDetectOption2 = this.soundDetectMode3On;
      info.neckStretchCalibration = this.neckStretchCalibration;
      info.aeqStatusMode = this.aeqStatusMode;
      info.aeqFitting = this.aeqFitting;
      info.dallaLinValue = this.dallaLinValue;
      info.autoAdjustSound = this.autoAdjustSound;
      info.headTracking = this.spatialAudioHeadTracking;
      info.isLeftCharging = this.chargingLeft;
      info.isRightCharging = this.chargingRight;
      info.isCaseCharging = this.chargingCase;
      info.extraClearCallSound = this.extraClearCallSound;
      // The auto pause/resume flag is stored as inEarMedia.
      info.inEarMedia = this.autoPauseResume;
      // As after the status message, the integrated battery is recomputed once every field is
      // copied.
      info.calcBatteryIntegrated2();
      AudioFeature backgroundAutoFota = AudioFeature.BACKGROUND_AUTO_FOTA;
      AppLog.info("Piano_MsgExtendedStatusUpdated", "Feature.BACKGROUND_AUTO_FOTA : " + FeatureChecker.isSupported(backgroundAutoFota));
      // The shared core-service flag is set true only when BACKGROUND_AUTO_FOTA is supported and
      // the terms have been accepted; otherwise it is set false.
      if (FeatureChecker.isSupported(backgroundAutoFota) && TermsAndConditionsActivity.isAccepted()) {
         Application.coreService.earBudsInfo.flag = true;
      } else {
         Application.coreService.earBudsInfo.flag = false;
      }

   }
}
