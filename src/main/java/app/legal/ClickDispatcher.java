/*
 * Maps a click on a view to one of nineteen actions, selected by a case id fixed at construction.
 * The handler casts the stored target to whatever that action needs. Most branches log an
 * analytics event and then start another screen from the target's fragment or activity. Some
 * branches first check the call state, the battery level or an open dialog, and show a snackbar or
 * dialog instead. Case 18 drives the continue step of the terms screen. Any id outside 0 to 18
 * only logs an event.
 */
package app.legal;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.bigdata.SA;
import com.samsung.accessory.obsato.module.aboutmenu.LabsActivity;
import com.samsung.accessory.obsato.module.home.card.CardAccessibility;
import com.samsung.accessory.obsato.module.mainmenu.AmbientDuringCallsActivity;
import com.samsung.accessory.obsato.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.obsato.module.mainmenu.FitTestActivity;
import com.samsung.accessory.obsato.module.mainmenu.GamingModeActivity;
import com.samsung.accessory.obsato.module.mainmenu.GyroCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.HearingEnhancementsActivity;
import com.samsung.accessory.obsato.module.mainmenu.InEarDetectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchGuideActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.obsato.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.obsato.module.mainmenu.SoundDetectActivity;
import com.samsung.accessory.obsato.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity;
import com.samsung.accessory.obsato.module.notification.NotificationDetailActivity;
import com.samsung.accessory.obsato.module.settings.SettingsActivity;
import com.samsung.accessory.obsato.module.setupwizard.TermsAndConditionsActivity;

import app.mainmenu.GyroCalibrationDialogListener;
import app.mainmenu.GyroCalibrationHandler;
import app.mainmenu.MainMenuFragment;
import app.menu.AmbientCallsItemBinder;
import app.menu.FitTestItemBinder;
import app.menu.InEarDetectItemBinder;
import app.menu.LabsItemBinder;
import app.core.MultiTypeHolder;
import app.piano.PianoUtil;
import app.selloff.DeviceUtils;
import app.resources2.StringIds;
import app.ui3.DialogButtonListener;
import app.ui3.DebouncedClickListener;
import earbud.info.EarBudsBatteryInfo;
import logging.AppLog;
import common.CommonUtil;

public final class ClickDispatcher extends DebouncedClickListener {

    /**
     * Picks the branch in onSingleClick: 0 to 18 each have an action, and any other value reaches
     * the default branch, which only logs an event.
     */
    public final int caseId;
    /**
     * The object the branch casts. Its expected type depends on caseId, and a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public ClickDispatcher(final int caseId, final Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onSingleClick(final View view) {
        switch (this.caseId) {
            case 18: {
                TermsAndConditionsActivity activity = (TermsAndConditionsActivity) this.target;
                // The spinner is shown only when the animated drawable exists. The branch hides
                // the button text and makes the button unclickable, so a second tap cannot start
                // the step again while the animation runs.
                if (activity.animatedDrawable != null) {
                    activity.animatedDrawable.start();
                    activity.progressView.setVisibility(View.VISIBLE);
                    activity.continueButton.setTextColor(Color.TRANSPARENT);
                    activity.continueButton.setClickable(false);
                }
                Log.i("Piano_TermsAndConditionsActivity", "onClickButtonContinuePre()");
                // Models that need an age check or age consent go through continueSetup(true). All
                // other models call proceed() directly.
                if (DeviceUtils.requiresAgeCheck(DeviceUtils.getModelName()) || DeviceUtils.requiresAgeConsent(DeviceUtils.getModelName())) {
                    activity.continueSetup(true);
                    return;
                }
                activity.proceed();
                return;
            }
            case 17: {
                NotificationDetailActivity activity = (NotificationDetailActivity) this.target;
                // Opens the system app-details page only when the app was not found and the entry
                // is neither of the two call pseudo-packages. In every other case the click does
                // nothing.
                if (!activity.appFound && !activity.appPackageName.equals("incoming call") && !activity.appPackageName.equals("missed call")) {
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The data URI has the form "package:<name>", which is the format the
                    // app-details settings action expects.
                    intent.setData(Uri.parse("package:" + activity.appPackageName));
                    activity.startActivityForResult(intent, 0);
                    return;
                }
                return;
            }
            case 16: {
                InEarDetectItemBinder binder = (InEarDetectItemBinder) this.target;
                // Starts from the binder's fragment, so the fragment has to be attached for
                // getActivity() to supply a context.
                binder.fragment.startActivity(new Intent(binder.fragment.getActivity(), SoundDetectActivity.class));
                return;
            }
            case 15: {
                CommonUtil.sendEvent2(SA.Event.SEAMLESS_EARBUDS_CONNECTION_SWITCH, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                FitTestItemBinder binder = (FitTestItemBinder) this.target;
                binder.fragment.startActivity(new Intent(binder.fragment.getActivity(), SeamlessConnectionActivity.class));
                return;
            }
            case 14: {
                CommonUtil.sendEvent2(SA.Event.RESET_EARBUDS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                AmbientCallsItemBinder binder = (AmbientCallsItemBinder) this.target;
                // The fragment's host activity is cast to SettingsActivity, because the reset and
                // low-battery dialogs both live there.
                SettingsActivity act = (SettingsActivity) binder.fragment.getActivity();
                // Reads the core service's live battery info, not a copy held by the binder.
                EarBudsBatteryInfo info = Application.coreService.batteryInfo;
                act.getClass();
                int battery = info.integratedBattery;
                // -1 means no combined level is known, so the single earbud levels decide
                if ((battery == -1 && (info.leftBattery >= 15 || info.rightBattery >= 15)) || (battery != -1 && battery >= 15)) {
                    // Example: combined -1 with left 10 and right 20 passes, because right is at
                    // least 15, so the reset dialog opens. Combined 12 fails whatever the single
                    // earbud levels are, so the low-battery dialog opens instead.
                    act.resetDialog(view);
                    return;
                }
                act.batteryLowDialog(view);
                return;
            }
            case 13: {
                CommonUtil.sendEvent2(SA.Event.NOTIFICATIONS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                androidx.fragment.app.p_2 holder = (androidx.fragment.app.p_2) this.target;
                Fragment fragment = (Fragment) holder.B;
                Intent intent = new Intent(((Fragment) holder.B).getActivity(), NewNotificationActivity.class);
                // The same fragment supplies both the Intent context and the call to
                // startActivity.
                fragment.startActivity(intent);
                return;
            }
            case 12: {
                CommonUtil.sendEvent2(SA.Event.LABS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                LabsItemBinder helper = (LabsItemBinder) this.target;
                Fragment fragment = (Fragment) helper.fragment;
                Intent intent = new Intent(((Fragment) helper.fragment).getActivity(), LabsActivity.class);
                fragment.startActivity(intent);
                return;
            }
            case 11: {
                CommonUtil.sendEvent2(SA.Event.IN_EAR_DETECTION, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                Application.coreService.batteryInfo.getClass();
                // During a call the screen is not opened; a snackbar says the setting can't be
                // changed.
                if (DeviceUtils.isInCall()) {
                    PianoUtil.showSnackbar(((InEarDetectItemBinder) this.target).fragment.getActivity(), StringIds.cant_change_settings_during_a_call);
                    return;
                }
                InEarDetectItemBinder binder = (InEarDetectItemBinder) this.target;
                binder.fragment.startActivity(new Intent(binder.fragment.getActivity(), InEarDetectionActivity.class));
                return;
            }
            case 10: {
                CommonUtil.sendEvent2(SA.Event.EQUALIZER, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                MultiTypeHolder holder = (MultiTypeHolder) this.target;
                Fragment fragment = (Fragment) holder.first;
                Intent intent = new Intent(((Fragment) holder.first).getActivity(), EqualizerActivity.class);
                fragment.startActivity(intent);
                return;
            }
            case 9: {
                CommonUtil.sendEvent2(SA.Event.EARBUDS_FIT_TEST, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                FitTestItemBinder binder = (FitTestItemBinder) this.target;
                binder.fragment.startActivity(new Intent(binder.fragment.getActivity(), FitTestActivity.class));
                return;
            }
            case 8: {
                CommonUtil.sendEvent2("SET0018", com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                // Same in-call guard as case 11, with the snackbar shown from the binder's
                // fragment activity.
                if (DeviceUtils.isInCall()) {
                    PianoUtil.showSnackbar(((AmbientCallsItemBinder) this.target).fragment.getActivity(), StringIds.cant_change_settings_during_a_call);
                    return;
                }
                AmbientCallsItemBinder binder = (AmbientCallsItemBinder) this.target;
                binder.fragment.startActivity(new Intent(binder.fragment.getActivity(), AmbientDuringCallsActivity.class));
                return;
            }
            case 7: {
                AppLog.log("Piano_SpatialAudioActivity", "onClickDescUHQ");
                SpatialAudioActivity activity = (SpatialAudioActivity) this.target;
                activity.getClass();
                try {
                    Log.i("Piano_SpatialAudioActivity", "handle Click Desc UQH");
                    // The target screen is looked up by class name at runtime. If the class is
                    // missing, the catch below only prints the stack trace and nothing opens.
                    Class<?> _UQHClass = Class.forName("com.samsung.accessory.obsato.module.soundeffect.AdvancedSoundQualityActivity");
                    Intent intent = new Intent(Application.instance, _UQHClass);
                    // The extras tell the started screen that it was launched from spatial audio,
                    // and pass the name of its own class.
                    intent.putExtra("LAUNCH_BY_SPATIAL", true);
                    intent.putExtra("class", _UQHClass.getName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    // The new task is needed because the start goes through the application
                    // context, not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Application.instance.startActivity(intent);
                    return;
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 6: {
                CommonUtil.sendEvent2(SA.Event.HEARING_ENHANCEMENTS, com.samsung.accessory.obsato.core.bigdata.Screen.EARBUDS_SETTINGS, null, null);
                MainMenuFragment fragment = (MainMenuFragment) this.target;
                // Case 1 opens the same hearing screen, but from a card's activity instead of this
                // fragment.
                fragment.startActivity(new Intent(fragment.getActivity(), HearingEnhancementsActivity.class));
                return;
            }
            case 5: {
                CommonUtil.sendEvent2("SET137", "SET010", null, null);
                NeckStretchReminderActivity activity = (NeckStretchReminderActivity) this.target;
                // Opens the guide with the reminder activity itself as the context.
                activity.startActivity(new Intent(activity, NeckStretchGuideActivity.class));
                return;
            }
            case 4: {
                NeckCalibrationActivity activity = (NeckCalibrationActivity) this.target;
                // Cases 4 and 2 both call sendDelayedMessage(1, 0), on a neck-calibration activity
                // here and on a gyro-calibration activity there.
                activity.sendDelayedMessage(1, 0);
                return;
            }
            case 3: {
                CommonUtil.sendEvent2("SET0081", "SET008", null, null);
                // The target here is the handler, not the activity, so its activity field is
                // unwrapped first.
                GyroCalibrationActivity activity = ((GyroCalibrationHandler) this.target).activity;
                activity.getClass();
                CommonUtil.logDebugEmpty();
                // A new dialog is built only when none exists or the previous one is no longer
                // showing, so repeated clicks don't stack dialogs. The shown dialog is stored back
                // in errorDialog for that check.
                if (activity.errorDialog == null || !activity.errorDialog.isShowing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(StringIds.if_you_are_shome_where_that_moves_or_vibrates);
                    // The negative "contact us" button goes to GyroCalibrationDialogListener with
                    // id 1, and the positive "close" button to DialogButtonListener with id 8.
                    builder.setNegativeButton(StringIds.contact_us, new GyroCalibrationDialogListener(activity, 1));
                    builder.setPositiveButton(StringIds.close, new DialogButtonListener(8));
                    activity.errorDialog = builder.show();
                    return;
                }
                return;
            }
            case 2: {
                CommonUtil.logDebugEmpty();
                GyroCalibrationActivity activity = (GyroCalibrationActivity) this.target;
                activity.sendDelayedMessage(1, 0);
                return;
            }
            case 1: {
                CardAccessibility card = (CardAccessibility) this.target;
                AppLog.log(card.logTag, "mOnClickItemAccessibility");
                // Logs with the card's own tag, then starts the screen from the card's activity.
                card.activity.startActivity(new Intent(card.activity, HearingEnhancementsActivity.class));
                return;
            }
            case 0: {
                CommonUtil.sendEvent2("2353", "264", null, null);
                LabsActivity activity = (LabsActivity) this.target;
                activity.startActivity(new Intent(activity, GamingModeActivity.class));
                return;
            }
            default:
                // Reached by any id outside 0 to 18; nothing is opened.
                CommonUtil.sendEvent2("SET0011", "SET003", null, null);
                return;
        }
    }
}
