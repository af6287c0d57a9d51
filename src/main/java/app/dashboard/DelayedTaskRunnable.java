/*
 * Runs one deferred task on the payload given at construction, chosen by taskType. Each type casts
 * the payload to its own class, so a type paired with the wrong payload throws ClassCastException
 * when run. Types 0 to 8 are short UI steps: restoring a device row's connect button, restarting
 * or starting test sounds, sending a sound balance value, a delayed calibration step, and closing
 * progress dialogs that timed out. Any other type runs a yaw search over a YawFinder's three-axis
 * samples. The search first classifies the motion phase, then tries rotations about the z axis
 * until the summed roll or pitch trend turns. It reports the yaw, or -1000 on failure, to the
 * finder's listener and then clears the finder's sample count.
 */
package app.dashboard;

import android.app.Dialog;
import android.util.Log;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.obsato.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.obsato.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;

import app.common.ActionRunnable;
import app.ralvavio.RalvaVioPromptListener;
import app.ralvavio.ModeButtonListener;
import app.headtracking.YawFinder;
import app.headtracking.callback.YawCalibrationListener;
import app.galteto.message.SingleValueMsg;
import app.mainmenu.NeckCalibrationStep;
import app.util2.AppUtils;

import common.CommonUtil;

public final class DelayedTaskRunnable implements java.lang.Runnable {
    /**
     * Selects the branch in run(); the payload's required class follows from it.
     */
    public final int taskType;
    /**
     * For types 1, 2, 3 and 7 this is a listener or step object whose activity field is used. For
     * the default type it is an ActionRunnable wrapping the YawFinder.
     */
    public final Object payload;

    public DelayedTaskRunnable(int i, Object obj) {
        this.taskType = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = taskType;
        Object obj = payload;
        switch (i) {
            case 0: {
                DeviceViewHolder viewHolder = (DeviceViewHolder) obj;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the progress indicator keeps its
                // space in the layout while hidden.
                viewHolder.connectionButton.setVisibility(0);
                viewHolder.connectionProgress.setVisibility(4);
                break;
            }
            case 1:
                RalvaVioActivity.resetTest(((RalvaVioPromptListener) obj).activity);
                break;
            case 2: {
                RalvaVioActivity activity = ((ModeButtonListener) obj).activity;
                int state = RalvaVioActivity.INITIAL_STATE;
                // Types 2 and 3 differ only in the argument passed to startTestSound, 1 or 2.
                activity.startTestSound(1);
                break;
            }
            case 3: {
                RalvaVioActivity activity2 = ((ModeButtonListener) obj).activity;
                int state2 = RalvaVioActivity.INITIAL_STATE;
                activity2.startTestSound(2);
                break;
            }
            case 4:
                ((HomeOneUI8xActivity) obj).onCardAction();
                break;
            case 5: {
                Log.i("Piano_ConnectionsActivity", "resetProgressDialogTimeOut run");
                ConnectionsActivity activity2 = (ConnectionsActivity) obj;
                // The flag is cleared even when no dialog is showing. The dialog is cancelled and
                // its reference dropped only if it is still visible. Type 8 does the same for
                // SettingsActivity.
                activity2.awaitingResult = false;
                Dialog dialog = activity2.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    activity2.progressDialog.cancel();
                    activity2.progressDialog = null;
                    break;
                }
                break;
            }
            case 6: {
                HearingEnhancementsActivity activity3 = (HearingEnhancementsActivity) obj;
                // The counter is cast to a byte, so values outside -128..127 wrap; for example,
                // 200 is sent as -56. The full int is still stored locally on the next line.
                Application.coreService.sendMessage(new SingleValueMsg((byte) -113, (byte) activity3.counter));

                activity3.settings.soundBalance = activity3.counter;
                // The status entry "2711" gets the formatted offset of the same counter value that
                // was just sent.
                CommonUtil.setStatusString2("2711", CommonUtil.formatOffset(activity3.counter));
                break;
            }
            case 7: {
                NeckCalibrationActivity activity4 = ((NeckCalibrationStep) obj).activity;
                int defaultValue = NeckCalibrationActivity.DEFAULT_VALUE;
                // Delay 0 queues message 3 to run at once.
                activity4.sendDelayedMessage(3, 0L);
                break;
            }
            case 8: {
                Log.i("Piano_SettingsActivity", "resetProgressDialogTimeOut run");
                SettingsActivity activity3 = (SettingsActivity) obj;
                // Mirrors type 5 for SettingsActivity: the flag is always cleared, and the dialog
                // is cancelled and nulled only while it is showing.
                activity3.dialogShowing = false;
                Dialog dialog2 = activity3.progressDialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    activity3.progressDialog.cancel();
                    activity3.progressDialog = null;
                    break;
                }
                break;
            }
            default: {
                // The finder's samples, reference values, matrices and previous-step fields are
                // all read and overwritten below. Two runs on the same finder must not overlap.
                YawFinder finder = (YawFinder) ((ActionRunnable) obj).payload;
                boolean firstAverage = true;
                // Phase state: 1 at start, 2 after a rise, 3 after a high plateau. The negative
                // values -3, -4 and -5 stop further phase changes but do not end the scan. Only a
                // sustained fall sets found to false.
                int iPste = 1;
                int fallingCount = 0;
                int sampleIndex = 0;
                int sampleCounter = 0;
                int risingCount = 0;
                int stableCount = 0;
                float average = 0.0F;
                float sumX = 0.0F;
                float sumY = 0.0F;
                float previousAverage = 0.0F;
                float averageY = 0.0F;
                float[][] samples;
                boolean found;
                // detect the motion phase from averages over every 5 samples
                while (true) {
                    int sampleCount = finder.sampleCount;
                    samples = finder.samples;
                    // Running out of samples ends the scan with found = true, whatever phase was
                    // reached.
                    if (sampleIndex >= sampleCount) {
                        found = true;
                        break;
                    }
                    float[] sample = samples[sampleIndex];
                    float x = sample[0];
                    float y = sample[1];
                    sumX += x;
                    sumY += y;
                    sampleCounter++;
                    Math.atan2(y, sample[2]);
                    double first = sample[0];
                    double pow = Math.pow(sample[1], 2.0);
                    Math.atan2(first, Math.sqrt(Math.pow(sample[2], 2.0) + pow));
                    // Every fifth sample closes a block. The first block sets average and
                    // previousAverage to the same value, so its delta is 0. Between block ends,
                    // delta, offset and deviation keep the last block's values, so the counters
                    // below advance once per sample, not per block. For example, blocks with x
                    // sums 5 and 10 give averages 1 and 2, and every following sample sees delta 1
                    // until the next block ends.
                    if (sampleCounter % 5 == 0) {
                        float newAverage;
                        if (firstAverage) {
                            average = sumX / 5.0F;
                            newAverage = average;
                            firstAverage = false;
                        } else {
                            newAverage = sumX / 5.0F;
                        }
                        averageY = sumY / 5.0F;
                        previousAverage = average;
                        average = newAverage;
                        sumX = 0.0F;
                        sumY = 0.0F;
                    }
                    // offset is the x average's distance from the finder's reference x; deviation
                    // is the y average's distance from the reference y.
                    float delta = average - previousAverage;
                    float offset = average - finder.referenceX;
                    float deviation = Math.abs(averageY - finder.referenceY);
                    if (delta > 0.0F) {
                        // In phase 1 with offset at least 1, five rising samples fill risingCount.
                        // The sixth sets phase 2 if the y deviation is at most 5, or -4 otherwise.
                        // Because delta holds for a whole block, one rising block plus one sample
                        // of the next is enough.
                        if (offset >= 1.0F && iPste == 1) {
                            if (risingCount < 5) {
                                risingCount++;
                            } else if (risingCount == 5 && deviation <= 5.0F) {
                                iPste = 2;
                            } else if (risingCount == 5 && deviation > 5.0F) {
                                iPste = -4;
                            }
                        }
                        fallingCount = 0;
                    } else if (delta < 0.0F) {
                        if (offset <= -1.0F && iPste == 1) {
                            // Five falling samples with offset at or below -1 fill fallingCount.
                            // The sixth ends the scan with found = false, and the yaw search is
                            // skipped.
                            if (fallingCount < 5) {
                                fallingCount++;
                            } else if (fallingCount == 5) {
                                AppUtils.logDebug("hpt_FindPsi", "FailD Phase -2");
                                found = false;
                                break;
                            }
                        }
                        risingCount = 0;
                    } else {
                        risingCount = 0;
                        fallingCount = 0;
                    }
                    // stableCount only counts flat samples with offset above 1 and is never
                    // cleared by other samples, so the 10 need not be consecutive. At 10, offset
                    // 1.5 or more with deviation up to 5 gives phase 3, with a larger deviation
                    // -5, and a smaller offset gives -3. The count then starts over.
                    if (Math.abs(delta) <= 0.1 && (iPste == 2 || iPste == 1)) {
                        if (stableCount < 10 && offset > 1.0F) {
                            stableCount++;
                        }
                        if (stableCount == 10) {
                            double offsetValue = offset;
                            if (offsetValue >= 1.5 && deviation <= 5.0F) {
                                iPste = 3;
                            } else if (offsetValue >= 1.5 && deviation > 5.0F) {
                                iPste = -5;
                            } else {
                                AppUtils.logDebug("hpt_FindPsi", "Fail Phase -3");
                                iPste = -3;
                            }
                            stableCount = 0;
                        }
                    }
                    AppUtils.logDebug("hpt_FindPsi", "Phase data, " + x + ", " + y + ", " + iPste);
                    sampleIndex++;
                }

                YawCalibrationListener listener = finder.listener;
                if (found) {
                    // try yaw angles in 0.5 degree steps until pitch or roll trend flips
                    for (int iPsi = 1; iPsi <= 180.0F; iPsi++) {
                        float angle = -iPsi * 0.5F * 0.017453292F;
                        float[][] r = finder.rotation;
                        // r is a rotation about the z axis by angle. It is written into the
                        // finder's preallocated matrix rather than a new one.
                        r[0][0] = (float) Math.cos(angle);
                        r[0][1] = (float) Math.sin(angle);
                        r[0][2] = 0.0F;
                        r[1][0] = -(float) Math.sin(angle);
                        r[1][1] = (float) Math.cos(angle);
                        r[1][2] = 0.0F;
                        r[2][0] = 0.0F;
                        r[2][1] = 0.0F;
                        r[2][2] = 1.0F;

                        float[][] ts = finder.rotated;
                        float[][] qa = finder.baseMatrix;
                        // ts = baseMatrix × r. The first row writes r's third row as the literals
                        // 0, 0, 1, which are the values r[2] holds.
                        ts[0][0] = qa[0][0] * r[0][0] + qa[0][1] * r[1][0] + qa[0][2] * 0.0F;
                        ts[0][1] = qa[0][0] * r[0][1] + qa[0][1] * r[1][1] + qa[0][2] * 0.0F;
                        ts[0][2] = qa[0][0] * r[0][2] + qa[0][1] * r[1][2] + qa[0][2] * 1.0F;
                        ts[1][0] = qa[1][0] * r[0][0] + qa[1][1] * r[1][0] + qa[1][2] * r[2][0];
                        ts[1][1] = qa[1][0] * r[0][1] + qa[1][1] * r[1][1] + qa[1][2] * r[2][1];
                        ts[1][2] = qa[1][0] * r[0][2] + qa[1][1] * r[1][2] + qa[1][2] * r[2][2];
                        ts[2][0] = qa[2][0] * r[0][0] + qa[2][1] * r[1][0] + qa[2][2] * r[2][0];
                        ts[2][1] = qa[2][0] * r[0][1] + qa[2][1] * r[1][1] + qa[2][2] * r[2][1];
                        ts[2][2] = qa[2][0] * r[0][2] + qa[2][1] * r[1][2] + qa[2][2] * r[2][2];

                        // tt is the transpose of ts and maps each sample into the rotated frame.
                        float[][] tt = finder.transposed;
                        tt[0][0] = ts[0][0];
                        tt[0][1] = ts[1][0];
                        tt[0][2] = ts[2][0];
                        tt[1][0] = ts[0][1];
                        tt[1][1] = ts[1][1];
                        tt[1][2] = ts[2][1];
                        tt[2][0] = ts[0][2];
                        tt[2][1] = ts[1][2];
                        tt[2][2] = ts[2][2];

                        // The sums are rebuilt for each angle and compared with the previous
                        // angle's sums after the sample loop.
                        finder.pitchSum = 0.0F;
                        finder.rollSum = 0.0F;
                        // pitchCode and rollCode record the sign order of swings beyond 20°. Each
                        // new swing adds 1 (positive) or 2 (negative) times 10^digits, so the
                        // first swing fills the ones digit and the second the tens. For example,
                        // positive then negative gives 1 + 20 = 21 (0x15), and negative then
                        // positive gives 2 + 10 = 12 (0x0C). Recording stops once a code reaches
                        // 10.
                        int pitchSign = 0;
                        int pitchDigits = 0;
                        int rollSign = 0;
                        int pitchCode = 0;
                        int rollCode = 0;
                        int rollDigits = 0;
                        for (int index = 0; index < finder.sampleCount; index++) {
                            float[] sample = samples[index];
                            float[] vector = finder.vector;
                            vector[0] = tt[0][0] * sample[0] + tt[0][1] * sample[1] + tt[0][2] * sample[2];
                            vector[1] = tt[1][0] * sample[0] + tt[1][1] * sample[1] + tt[1][2] * sample[2];
                            vector[2] = tt[2][0] * sample[0] + tt[2][1] * sample[1] + tt[2][2] * sample[2];
                            // 57.295776 is 180/π. Roll comes from the y and z components and pitch
                            // from x against the y–z magnitude, both in degrees.
                            finder.roll = (float) Math.atan2(vector[1], vector[2]) * 57.295776F;
                            finder.pitch = (float) Math.atan2(vector[0], Math.sqrt(Math.pow(vector[2], 2.0) + Math.pow(vector[1], 2.0))) * 57.295776F;
                            // A pitch swing is recorded only while no pitch or roll swing is open.
                            // A roll swing needs no open swing of either kind.
                            if (Math.abs(finder.pitch) > 20.0F && pitchSign == 0 && pitchDigits >= 0 && rollSign == 0 && pitchCode < 10) {
                                if (finder.pitch < 0.0F) {
                                    pitchCode = (int) Math.pow(10.0, pitchDigits) * 2 + pitchCode;
                                    pitchDigits++;
                                    pitchSign = -1;
                                } else {
                                    pitchCode = (int) Math.pow(10.0, pitchDigits) + pitchCode;
                                    pitchDigits++;
                                    pitchSign = 1;
                                }
                            } else if (Math.abs(finder.roll) > 20.0F && rollSign == 0 && rollDigits >= 0 && pitchSign == 0 && rollCode < 10) {
                                if (finder.roll < 0.0F) {
                                    rollCode = (int) Math.pow(10.0, rollDigits) * 2 + rollCode;
                                    rollDigits++;
                                    rollSign = -2;
                                } else {
                                    rollCode += (int) Math.pow(10.0, rollDigits);
                                    rollDigits++;
                                    rollSign = 2;
                                }
                            } else if (Math.abs(finder.roll) < 5.0F && Math.abs(rollSign) == 2) {
                                rollSign = 0;
                            } else if (Math.abs(finder.pitch) < 5.0F && Math.abs(pitchSign) == 1) {
                                pitchSign = 0;
                            }
                            // The absolute angles of all samples are summed for this rotation and
                            // compared between steps.
                            finder.rollSum = Math.abs(finder.roll) + finder.rollSum;
                            finder.pitchSum = Math.abs(finder.pitch) + finder.pitchSum;
                        }
                        if (iPsi > 0.5) {
                            // A trend is 1 when the sum grew since the previous angle and -1
                            // otherwise, which includes equal sums.
                            if (finder.prevRollSum < finder.rollSum) {
                                finder.rollTrend = 1;
                            } else {
                                finder.rollTrend = -1;
                            }

                            if (finder.prevPitchSum < finder.pitchSum) {
                                finder.pitchTrend = 1;
                            } else {
                                finder.pitchTrend = -1;
                            }
                        }
                        boolean gotYaw;
                        // A roll trend turning from -1 to 1 marks a minimum at the previous angle.
                        // Pitch code 21 gives prevAngle - π and code 12 gives prevAngle. Any other
                        // code is logged, and the search goes on. The roll turn is checked first;
                        // a pitch turn is used only when roll did not turn.
                        if (finder.rollTrend == 1 && finder.prevRollTrend == -1) {
                            if (pitchCode == 0x15) {
                                // For example, prevAngle -10° (-0.1745 rad) with code 21 gives a
                                // yaw of about -3.316 rad, which is -190°.
                                finder.yaw = finder.prevAngle - 3.1415927F;
                                gotYaw = true;
                            } else if (pitchCode != 0x0C) {
                                AppUtils.logDebug("hpt_FindPsi", "Something wrong for PTICH calc (" + pitchCode + ")");
                                gotYaw = false;
                            } else {
                                finder.yaw = finder.prevAngle;
                                gotYaw = true;
                            }
                        } else if (finder.pitchTrend != 1 || finder.prevPitchTrend != -1) {
                            gotYaw = false;
                        } else if (rollCode == 0x15) {
                            finder.yaw = finder.prevAngle + 1.5707964F;
                            gotYaw = true;
                        } else if (rollCode != 12) {
                            AppUtils.logDebug("hpt_FindPsi", "Something wrong for ROLL calc (" + rollCode + ")");
                            gotYaw = false;
                        } else {
                            finder.yaw = finder.prevAngle - 1.5707964F;
                            gotYaw = true;
                        }
                        if (gotYaw) {
                            AppUtils.logDebug("hpt_FindPsi", "GET CALI YAW " + finder.yaw * 57.295776F + String.format(", iPsi(%d)", Integer.valueOf(iPsi)));
                            // The yaw is passed in radians. Clearing sampleCount and returning
                            // skip the failure report below.
                            listener.onYawCalibrated(finder.yaw);
                            finder.sampleCount = 0;
                            return;
                        }
                        // This step's values become the previous ones for the next angle, which is
                        // why a found yaw is based on the angle one step before the turn.
                        finder.prevAngle = angle;
                        finder.prevRollSum = finder.rollSum;
                        finder.prevPitchSum = finder.pitchSum;
                        finder.prevRollTrend = finder.rollTrend;
                        finder.prevPitchTrend = finder.pitchTrend;
                    }
                }
                // Reached when the phase scan failed or all 180 angles gave no yaw. -1000 tells
                // the listener no yaw was found, and the samples are cleared in both cases.
                AppUtils.logDebug("hpt_FindPsi", "CANNNOT FIND CALI YAW. SOMETHING WRONG, " + found);
                listener.onYawCalibrated(-1000.0F);
                finder.sampleCount = 0;
                break;
            }
        }
    }
}
