/*
 * Mutable holder for the earbuds' reported state and settings. Other code reads and writes most
 * fields directly. Its own logic derives one combined battery level from the two sides and tells
 * whether both earbuds are in the case. calcBatteryIntegrated2 computes the combined value, logs
 * it and stores it in integratedBattery. integratedLeftBattery and integratedRightBattery keep the
 * side levels last accepted, and the next computation compares against them when the two sides
 * differ in placement.
 */
package earbud.info;

import android.util.Log;

import app.resources2.AudioFeature;
import app.resources2.FeatureChecker;

public final class EarBudsBatteryInfo {
    /**
     * Read and written only through getMode and setMode in this class.
     */
    public int mode;
    public boolean flagA;
    public boolean flagB;
    public int valueA0;
    public boolean flagB0;
    public boolean flagC;
    public int valueC0;
    public boolean flagD;
    public int valueE;
    public boolean flagD0;
    public boolean flagE0;
    public boolean flagF;
    public int valueF0;
    public boolean flagG;
    public boolean flagG0;
    public int valueH;
    public String textH0;
    public int valueI;
    public String textI0;
    public boolean flagJ;
    public boolean flagJ0;
    public boolean flagK;
    public boolean flagK0;
    public boolean flagL;
    public boolean flagL0;
    public boolean flagM;
    public boolean flagM0;
    public boolean flagN;
    public int valueO;
    /**
     * Per-side battery levels. A side at 0 or below means no combined level is computed.
     */
    public int leftBattery;
    public int rightBattery;
    public boolean flagR;
    /**
     * Per-side placement. 3 or above counts as in the case, both in isInCase and in the battery
     * check.
     */
    public int leftLevel;
    public int rightLevel;
    /**
     * The side levels accepted by the last successful combination, or -1 after a failed one.
     */
    public int integratedLeftBattery;
    public int integratedRightBattery;
    /**
     * The combined battery level, or -1 when the two sides can't be combined.
     */
    public int integratedBattery;
    /**
     * Starts as an empty string, while the other String fields here start as null.
     */
    public String label = "";
    public String textT;
    public String textU;
    public int valueY;
    public boolean flagV;
    public int valueZ;
    public boolean flagW;
    public boolean flagX;

    public int valueLowerA;
    public int valueLowerA0;
    public boolean flagLowerB0;
    public String textLowerC;
    public int valueLowerC0;
    public String textLowerD;
    public boolean flagLowerD0;
    public String textLowerE;
    public boolean flagLowerE0;
    public String textLowerF;
    public boolean flagLowerF0;
    public boolean flagLowerG0;
    public boolean flagLowerH0;
    public int valueLowerJ;
    public boolean flagLowerJ0;
    public boolean flagLowerK;
    public int valueLowerK0;
    public boolean flagLowerL;
    public int valueLowerL0;
    public boolean flagLowerM;
    public int valueLowerM0;
    public boolean flagLowerN0;
    public boolean flagLowerO0;
    public boolean flagLowerP;
    public boolean flagLowerP0;
    public int valueLowerQ;
    public boolean flagLowerQ0;
    public boolean flagLowerR;
    public boolean flagLowerR0;
    public int valueLowerS;
    public boolean flagLowerS0;
    public int valueLowerT;
    public int valueLowerT0;
    public boolean flagLowerU;
    public boolean flagLowerU0;
    public boolean flagLowerV;
    public int valueLowerV0;
    public boolean flagLowerW;
    public boolean flagLowerW0;
    public boolean flagLowerX;
    public boolean flagLowerX0;
    public int valueLowerY;
    public boolean flagLowerY0;
    public int valueLowerZ;
    public boolean flagLowerI0;
    public boolean flagLowerZ0;

    // The earbuds' status and settings by name, as the SPP messages fill them and the screens
    // read them; strings are null until the earbuds report them.
    public boolean adaptiveVolume;
    public boolean adjustSoundSync;
    public boolean aeqFitting;
    public int aeqStatusMode;
    public boolean ambientAmplifyEnabled;
    public boolean ambientCustomize;
    public boolean ambientDuringCalls;
    public boolean ambientEnhancementEnabled;
    public int ambientEnhancementLevel;
    public int ambientLeftLevel;
    public boolean ambientOption;
    public int ambientRightLevel;
    public boolean ambientSoundEnabled;
    public int ambientSoundLevel;
    public int ambientSoundTone;
    public int ambientToneLevel;
    public int ambientVolume;
    public int ancLevel;
    public boolean ancOption;
    public boolean aomEnabled;
    public boolean autoAdjustSound;
    public int bixbyKeyword;
    public int caseBattery;
    public String caseSerialNumber;
    public String caseSwVersion;
    public boolean conversationBoost;
    public boolean coupled;
    public int customizeNoiseReductionLevel;
    public int dallaLinValue;
    public int deviceColor;
    /** The earbuds' debug data as text, for the device information screen. */
    public String deviceInfo;
    public boolean doubleTapEnabled;
    public boolean doubleTapForCallsEnabled;
    public boolean doubleTapSide;
    public int equalizerType;
    public boolean extraClearCallSound;
    public boolean extraHighAmbient;
    public int fitResultLeft;
    public int fitResultRight;
    public boolean fittingActive;
    public boolean fittingFlag;
    public int fittingMode;
    public boolean flag;
    public boolean fmmState;
    public boolean gamingMode;
    public boolean headTracking;
    public boolean hearingEnhancementLv5;
    public boolean inEarDetectionForCalls;
    public boolean inEarMedia;
    public boolean isCaseCharging;
    public boolean isLeftCharging;
    public boolean isRightCharging;
    public boolean leftAmbientOption;
    public boolean leftAncOption;
    public boolean leftMute;
    public boolean leftOffOption;
    public boolean leftPlaced;
    public int levelA;
    public int levelB;
    public int levelC;
    public int levelD;
    public boolean neckStretchCalibration;
    public int noiseControlMode;
    public boolean noiseControlsWithOneEarbud;
    public boolean offOption;
    public int primaryEarbud;
    public int ralvaVioMode;
    public boolean renbeLioEnabled;
    public boolean renbeLioForCallsEnabled;
    public int renbeLioNoiseControlsLevel;
    public int revision;
    public boolean rightMute;
    public boolean rightPlaced;
    public boolean seamlessConnection;
    public String serialExtraLeft;
    public String serialExtraRight;
    public String serialNumberLeft;
    public String serialNumberRight;
    public boolean settingsSent;
    public boolean singleTapEnabled;
    public String skuLeft;
    public String skuRight;
    public boolean soundAdjustEnabled;
    public int soundAdjustLevel;
    /**
     * The hearing test (DallaLin) was started, with the sound settings it replaces kept here:
     * levels, mode and switch as SettingsMessage carries them; leaving the test sends them back
     * once (previousSettingsRestored).
     */
    public boolean dallaLinStarted;
    public boolean previousSettingsRestored;
    public int soundLevelFirst;
    public int soundLevelSecond;
    public int soundLevelThird;
    public int soundAdjustMode;
    public boolean soundAdjustOn;
    public int soundBalance;
    public boolean soundDetect;
    public boolean soundDetectOption0;
    public boolean soundDetectOption1;
    public boolean soundDetectOption2;
    public boolean spatialAudioEnabled;
    public boolean status2319;
    public boolean status2324First;
    public boolean status2324Second;
    public boolean status2324Third;
    public boolean status2327First;
    public boolean status2327Second;
    public boolean status2327Third;
    public boolean statusAuxFlag;
    public int statusC;
    public int statusD;
    public int statusExtraByte;
    public boolean statusExtraFlag;
    public boolean statusExtraFlagC;
    public int statusF;
    public boolean statusFlag;
    public boolean statusO;
    public int statusS;
    public boolean statusT;
    public boolean statusU;
    public String swVersion;
    public boolean touchControlsEnabled;
    public int touchpadOptionLeft;
    public int touchpadOptionRight;
    public boolean tripleTapEnabled;
    public boolean voiceBoost;
    public boolean voiceDetect;
    public int voiceDetectDuration;
    public boolean voiceRecording;
    public boolean voiceWakeUp;
    public boolean voiceWakeUpSocketWrite;
    public boolean volumeNormalization;
    public int wakeUpConfig;
    public boolean wearingLeft;
    public boolean wearingRight;
    public int wearingStateLeft;
    public int wearingStateRight;
    /** The connected earbuds' address, kept by the core service. */
    public String address;
    public int infoLevel;
    public boolean fotaInProgress;

    /**
     * The text from calcBatteryIntegrated is always an int turned into a string, so parseInt here
     * cannot fail.
     */
    public final void calcBatteryIntegrated2() {
        String lResult = this.calcBatteryIntegrated();
        Log.i("Piano_EarBudsInfoMain", "calcBatteryIntegrated() : " + lResult + " (batteryL=" + this.leftBattery + ", batteryR=" + this.rightBattery + " / mBatteryIL=" + this.integratedLeftBattery + ", mBatteryIR=" + this.integratedRightBattery + ")");
        this.integratedBattery = Integer.parseInt(lResult);
    }

    /**
     * Returns "-1" unless both sides report a level above 0. When either side is 0 or below, the
     * remembered integrated levels are left untouched.
     */
    private String calcBatteryIntegrated() {
        int integrated = -1;
        if ((this.leftBattery > 0) && (this.rightBattery > 0)) {
            // 3 or above is the same in-case threshold isInCase uses. The two values differ when
            // one earbud is in the case and the other is not.
            int chargingLeft = (this.leftLevel >= 0x03) ? 1 : 0;
            int chargingRight = (this.rightLevel >= 0x03) ? 1 : 0;

            // When this feature is supported, the placement mismatch is ignored and only the level
            // difference counts.
            boolean ignoreChargingCheck = FeatureChecker.isSupported(AudioFeature.DELETED_CHARGING_CONDITION_IN_INTEGRATED_BATTERY);
            if (!ignoreChargingCheck && (chargingLeft != chargingRight)) {
                // only keep an integrated value while both levels are unchanged
                if ((this.integratedLeftBattery == this.leftBattery) && (this.integratedRightBattery == this.rightBattery)) {
                    double diff = Math.abs((double) (this.rightBattery - this.leftBattery));
                    // A difference of 15 or more gives -1. For example, 90 and 76 give 76, while
                    // 90 and 74 (a difference of 16) give -1.
                    if (diff < 15.0D) {
                        integrated = (int) Math.min((double) this.leftBattery, (double) this.rightBattery);
                    }
                }
            } else {
                double diff = Math.abs((double) (this.rightBattery - this.leftBattery));
                if (diff < 15.0D) {
                    integrated = (int) Math.min((double) this.leftBattery, (double) this.rightBattery);
                }
            }

            // Remembers the accepted levels for the next mismatch check, or -1 to mark that no
            // value was accepted.
            this.integratedLeftBattery = (integrated == -1) ? -1 : this.leftBattery;
            this.integratedRightBattery = (integrated == -1) ? -1 : this.rightBattery;
        }
        return String.valueOf(integrated);
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Both earbuds sit in the case: the status message's placement of each side (leftLevel,
     * rightLevel) is an in-case value, 3 or above (below 3 they are worn or lying outside).
     */
    public final boolean isInCase() {
        return this.leftLevel >= 3 && this.rightLevel >= 3;
    }

}
