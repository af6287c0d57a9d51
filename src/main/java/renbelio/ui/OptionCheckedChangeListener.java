/*
 * Reacts to checkbox changes for two screens, chosen by checkBoxKind. Kinds 0, 1 and 2 drive
 * RenbeLioActivity: each acts only when a box becomes checked and passes its own fixed boolean
 * triples to applyCycleOptions and updateCheckBoxes. Any other kind drives SoundDetectActivity: it
 * keeps at least one of three detect options on, stores the result and sends the whole option list
 * to the core service.
 */
package renbelio.ui;

import android.widget.CompoundButton;

import common.CommonUtil;
import app.galteto.message.BooleanListMessage;
import common.LogUtil;
import app.piano.PianoUtil;
import app.resources2.StringIds;
import app.setup.base.ConnectionActivity;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.obsato.module.touchcontrols.RenbeLioActivity;

import java.util.ArrayList;

public final class OptionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int checkBoxKind;
    public final ConnectionActivity target;
    public final int optionIndex;

    public OptionCheckedChangeListener(ConnectionActivity target, int optionIndex, int checkBoxKind) {
        this.checkBoxKind = checkBoxKind;
        this.target = target;
        this.optionIndex = optionIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        boolean TAH_checked;
        switch (this.checkBoxKind) {
            default:
                SoundDetectActivity activity = (SoundDetectActivity) this.target;
                TAH_checked = false;
                // The count is read before this change is stored, so it still includes the option
                // being unchecked. Example: only option 0 on and the user unchecks it gives 1 <= 1
                // and !checked, so a toast is shown and the change is reverted. With two options
                // on, the count is 2 and the uncheck is allowed.
                if (     (activity.settings.soundDetectOption0?1:0)
                            + (activity.settings.soundDetectOption1?1:0)
                            + (activity.settings.soundDetectOption2?1:0) <= 1 && !checked) {
                    app.ui.UiUtil.showToast(activity, Application.instance.getString(StringIds.sound_detect_options_toast));
                    TAH_checked = true;
                }

                if (TAH_checked) {
                    checked = true;
                }

                ArrayList optionStates = activity.optionStates;
                // optionIndex must be a valid index in optionStates, or set throws.
                optionStates.set(this.optionIndex, checked);
                switch (this.optionIndex) {
                    case 0:
                        activity.settings.soundDetectOption0 = checked;
                        break;
                    case 1:
                        activity.settings.soundDetectOption1 = checked;
                        break;
                    case 2:
                        activity.settings.soundDetectOption2 = checked;
                    default:
                }

                // Re-syncs the switch, which turns a refused uncheck visibly back on.
                activity.setOptionSwitch(this.optionIndex, checked);
                // The message is sent even when the change was refused, carrying the soundDetect
                // flag and the full state list.
                Application.coreService.sendMessage(new BooleanListMessage(activity.settings.soundDetect, optionStates));
                break;
            case 0:
                LogUtil.logValue("checkBox3 : ", checked, "Piano_RenbeLioActivity");
                // Unchecking does nothing here beyond the log line; only a newly checked box
                // changes state.
                if (checked) {
                    RenbeLioActivity touchActivity = (RenbeLioActivity) this.target;
                    // In each case the updateCheckBoxes triple has one true value, in a different
                    // position per case; the event label ("c", "a", "b") also follows the case.
                    RenbeLioActivity.applyCycleOptions(touchActivity, this.optionIndex, false, true, true);
                    RenbeLioActivity.updateCheckBoxes(touchActivity, this.optionIndex, false, false, true);
                    CommonUtil.sendEvent2("SET0004", "268", null, "c");
                }
                break;
            case 1:
                LogUtil.logValue("checkBox1 : ", checked, "Piano_RenbeLioActivity");
                if (checked) {
                    RenbeLioActivity touchActivity = (RenbeLioActivity) this.target;
                    RenbeLioActivity.applyCycleOptions(touchActivity, this.optionIndex, true, true, false);
                    RenbeLioActivity.updateCheckBoxes(touchActivity, this.optionIndex, true, false, false);
                    CommonUtil.sendEvent2("SET0004", "268", null, "a");
                }
                break;
            case 2:
                LogUtil.logValue("checkBox2 : ", checked, "Piano_RenbeLioActivity");
                if (checked) {
                    RenbeLioActivity touchActivity = (RenbeLioActivity) this.target;
                    RenbeLioActivity.applyCycleOptions(touchActivity, this.optionIndex, true, false, true);
                    RenbeLioActivity.updateCheckBoxes(touchActivity, this.optionIndex, false, true, false);
                    CommonUtil.sendEvent2("SET0004", "268", null, "b");
                }
        }

    }
}
