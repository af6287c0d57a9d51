/*
 * Maps a switch's checked-state change to one of four handlers, chosen by the case id given at
 * construction. Each handler casts the stored target to the type it expects, writes the new state
 * into in-memory settings, pushes that state to the earbuds or to a settings store, refreshes the
 * dependent views, and logs an analytics event. The case id and the target must be passed as a
 * matching pair, or the cast fails with a ClassCastException the first time the switch changes.
 */
package app.legal;

import android.widget.CompoundButton;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.home.card.CardMainFunction;
import com.samsung.accessory.obsato.module.home.card.CardTouchControl;
import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;

import app.galteto.message.LockTouchpadMsg;
import app.galteto.message.SingleValueMsg;
import app.galteto.message.SpatialAudioSender;
import app.piano.dispatch.CallInfo;
import app.piano.dispatch.FotaHelper;
import app.piano.dispatch.NotificationUtil;
import app.widget.AudioCalibrator;
import earbud.info.EarBudsBatteryInfo;
import common.CommonUtil;

public final class CheckChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    /**
     * Selects the branch in onCheckedChanged: ids 0, 1 and 2 each have their own branch, and every
     * other value falls through to the notification-detail branch.
     */
    public final int caseId;
    /**
     * The screen or card that the chosen branch casts and updates; its runtime type has to match
     * caseId.
     */
    public final Object target;

    public CheckChangeDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton btn, final boolean isChecked) {
        switch (this.caseId) {
            case 2: {
                CardTouchControl control = (CardTouchControl) this.target;
                EarBudsBatteryInfo batteryInfo = control.device.batteryInfo;
                // The flag is stored before the message is built, so batteryInfo holds the same
                // value that is sent.
                batteryInfo.touchControlsEnabled = isChecked;
                // The touchpad message carries the whole set of tap flags, not only the toggled
                // one, so every other flag is read back from the same batteryInfo and sent again
                // unchanged.
                control.device.send(new LockTouchpadMsg(isChecked, batteryInfo.singleTapEnabled, batteryInfo.doubleTapEnabled, batteryInfo.tripleTapEnabled, batteryInfo.renbeLioEnabled, batteryInfo.doubleTapForCallsEnabled, batteryInfo.renbeLioForCallsEnabled));
                control.updateTipsText();
                // Logs the switch view's own state rather than the callback argument, with "b" for
                // on and "a" for off.
                CommonUtil.sendEvent2("SET0007", "102", null, control.holder.switchView.isChecked() ? "b" : "a");
                break;
            }
            case 1: {
                CardMainFunction function = (CardMainFunction) this.target;
                EarBudsBatteryInfo info = function.device.batteryInfo;
                // Updates the shared info object first, then sends its spatial settings, then
                // tells the calibrator separately, and only after that redraws the head-tracking
                // view.
                info.spatialAudioEnabled = isChecked;
                SpatialAudioSender.sendSpatialAudioSettings(info);
                AudioCalibrator.setSpatialAudio(isChecked);
                function.updateHeadTrackingView();
                CommonUtil.sendEvent2(SA.Event._360_AUDIO_SWITCH, "102", null, function.viewHolder.switchView360.isChecked() ? "b" : "a");
                break;
            }
            case 0: {
                // The earbuds get the message before the local gaming-mode flag changes; the value
                // byte is 1 for on and 0 for off.
                Application.coreService.send(new SingleValueMsg((byte) -123, isChecked ? (byte) 1 : (byte) 0));
                LabsActivity activity = (LabsActivity) this.target;
                activity.settings.gamingMode = isChecked;
                CommonUtil.sendEvent2("2338", "264", null, isChecked ? "b" : "a");
                // The status is read back from the flag that was set two lines above, so it
                // records "1" for on and "0" for off.
                CommonUtil.setStatusString2("2339", activity.settings.gamingMode ? "1" : "0");
                break;
            }
            default: {
                // Any id other than 0, 1 or 2 arrives here, so the target has to be a
                // NotificationDetailActivity.
                String pkg = ((NotificationDetailActivity) this.target).appPackageName;
                NotificationUtil.setVnState(pkg, isChecked ? "on" : "off");
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the detail settings show
                // only while this app's notifications are switched on.
                if (isChecked) {
                    ((NotificationDetailActivity) this.target).setDetailSettingsVisibility(0);
                } else {
                    ((NotificationDetailActivity) this.target).setDetailSettingsVisibility(8);
                }
                FotaHelper helper = FotaHelper.getInstance(((NotificationDetailActivity) this.target).activity);
                NotificationDetailActivity activity = (NotificationDetailActivity) this.target;
                // Locks on the helper instance while it reads and writes the static callInfoList.
                // The entry at appIndex changes only when its number equals this package name, so
                // an index pointing at another entry leaves the list untouched.
                synchronized (helper) {
                    if (((CallInfo) FotaHelper.callInfoList.get(activity.appIndex)).number.equals(activity.appPackageName)) {
                        ((CallInfo) FotaHelper.callInfoList.get(activity.appIndex)).ringing = isChecked;
                    }
                }
                // Only tracked packages are logged, as "package;flag". The flag is "a" when the
                // allow switch is checked and "b" when it is not, which is the reverse of the
                // other branches.
                if (NotificationUtil.isTrackedPackage(((NotificationDetailActivity) this.target).appPackageName)) {
                    CommonUtil.sendEvent2("6655", "670", null, ((NotificationDetailActivity) this.target).appPackageName + ";" + (((NotificationDetailActivity) this.target).allowNotificationsSwitch.isChecked() ? "a" : "b"));
                    break;
                }
                break;
            }
        }
    }

}
