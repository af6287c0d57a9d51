package app.setup;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.o3_2;
import androidx.appcompat.widget.p3_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z_2;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.setupwizard.PermissionsActivity;

import app.compose.ComposeUtils;

import app.piano.dispatch.NotificationUtil;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.Layout2;
import app.resources2.StringIds;
import app.resources2.Style;
import app.resources2.ViewIds;
import app.dashboard.ResponseHandler;
import app.legal.DialogDismissListener;
import app.receiver.AlertDialogBuilder;
import app.receiver.AlertDialogParams;
import app.elsanor.PianoHelper;
import app.oobe.PrivacyNoticeHelper;
import app.oobe.AgeVerificationUtil;
import app.setup.base.AppContextHolder;
import app.setup.terms.TermsAndConditionsImplAbstract;
import app.setup.terms.UsePersonalInfoFragment;
import strings.ArrayUtils;
import colors.ContextColorUtil;
import common.CommonUtil;
import app.companion.CompanionUtil;
import compat.PreviewFlags;
import debug.DebugLog;
import notice.NoticeContent;
import intents.IntentFilterUtil;
import logging.AppLog;
import app.progress.ProgressCallback;

/*
* This class is used to show the UI of Terms and conditions screen
*
* It handles all the event such as device permissions, device validation, device notification access and EULA agreement etc.
* */
public class TermsAndConditionsFragment extends z_2 implements TermsView {
    private static final String TAG = "Piano_TermsAndConditionsFragment";

    /**
     * Static and shared by all instances: each T() replaces it and J() clears it. O() and
     * handleContinueState() therefore need a view that was created and not yet torn down.
     */
    public static AppContextHolder permissionHelper;

    public TermsAndConditionsImplAbstract deviceConnector;

    /**
     * Read through ArrayUtils.ordinal() in handleContinueState(); the flow starts at 1.
     */
    public int continueState = 1;

    public ConstraintLayout detailsPopup;
    public FrameLayout titleLayout;
    public ScrollView scrollView;
    public ConstraintLayout bottomLayout;
    public AnimatedVectorDrawable progressAnimation;
    public ImageView progressImage;
    public ConstraintLayout noticePopup;
    public ConstraintLayout permissionsPopup;
    public View rootView;
    public Context context;
    public TextView cancelText;
    public Button continueButton;
    public AskParentFragment contentHolder;
    public Dialog notificationDialog;
    public boolean isUnder14 = false;

    /**
     * Registered on the spinner drawable in T() when that drawable is animated.
     */
    public final ProgressCallback progressCallback = new ProgressCallback(2, this);

    /*
     * This method creates and returns the View hierarchy of this fragment, sized to two thirds of the screen height
     * */
    @Override
    public final View I(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(Layout2.terms_and_conditions_popup, viewGroup, false);
        int windowHeight = w().getDisplayMetrics().heightPixels;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Multiplying before dividing keeps the fraction: a 2400 px screen gives 2400 * 2 / 3 =
        // 1600 px. With no parent the inflated view has no layout params, so a container is
        // required.
        layoutParams.height = windowHeight * 2 / 3;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /*
     *
     * If you have a layout that contains views that you want to cache,
     * this can be used to clear any references to those views that you may be holding on to.
     * */
    @Override
    public final void J() {
        // Also clears the static permissionHelper shared with other instances.
        d0 = true;
        this.cancelText = null;
        this.continueButton = null;
        this.progressImage = null;
        permissionHelper = null;
        this.deviceConnector = null;
        this.progressAnimation = null;
        this.detailsPopup = null;
        this.noticePopup = null;
        this.permissionsPopup = null;
        this.titleLayout = null;
        this.scrollView = null;
        this.bottomLayout = null;
        this.rootView = null;
        this.contentHolder = null;
    }

    @Override
    public final void O(int requestCode, String[] permissions, int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult()");
        // requestCode is ignored; every result goes to the shared helper.
        permissionHelper.onRequestPermissionsResult(permissions, grantResults);
    }

    /*
     * This method is used to update the UI
     * */
    @Override
    public final void P() {
        d0 = true;
        Log.i(TAG, "updateUI()");
        this.deviceConnector.onResume();

        // The continue flow leaves the spinner running and the button unclickable while it waits
        // on other screens. Both are reset here before the flow resumes from the stored state.
        if (this.progressAnimation != null) {
            this.progressAnimation.stop();
            this.progressImage.setVisibility(8);
            this.continueButton.setClickable(true);
        }
        handleContinueState();
    }

    /*
     * Sets up the views once the layout has been created
     * */
    @Override
    public final void T(View view, Bundle bundle) {
        this.rootView = view;

        detailsPopup = view.findViewById(ViewIds.layout_details_popup);

        titleLayout = view.findViewById(ViewIds.app_name_title_tac);
        scrollView = view.findViewById(ViewIds.scroll_view_tac);
        bottomLayout = view.findViewById(ViewIds.layout_bottom_tac);

        noticePopup = view.findViewById(ViewIds.popup_notice);
        permissionsPopup = view.findViewById(ViewIds.layout_popup_permissions);

        // All popups start hidden; the onClick methods show one at a time over the terms panels.
        this.noticePopup.setVisibility(8);
        this.permissionsPopup.setVisibility(8);
        this.detailsPopup.setVisibility(8);

        this.context = X();
        permissionHelper = new AppContextHolder(W());
        permissionHelper.autoRequest = false;

        this.cancelText = this.rootView.findViewById(ViewIds.text_cancel);
        this.continueButton = this.rootView.findViewById(ViewIds.button_continue);
        this.rootView.findViewById(ViewIds.view_divider_popup_bottom_sheet);
        TextView textView = this.cancelText;
        Context context = X();
        int gray_scale_text_color1 = ColorIds.gray_scale_text_color1;
        Object lock = PreviewFlags.lock;
        textView.setTextColor(ContextColorUtil.getColor(context, gray_scale_text_color1));

        this.progressImage = rootView.findViewById(ViewIds.image_button_progress);
        Drawable drawable = this.progressImage.getDrawable();
        // Only an animated drawable gets the callback. Otherwise progressAnimation stays null, and
        // every spinner start, stop and button lock is skipped.
        if (drawable instanceof AnimatedVectorDrawable) {
            this.progressAnimation = (AnimatedVectorDrawable) drawable;
            this.progressAnimation.registerAnimationCallback(this.progressCallback);
        }

        //attach the View.OnClickListener with the "Continue" button
        this.continueButton.setOnClickListener(new ButtonClickRouter(this, 0, view));

        // The connector gets this fragment as its TermsView. Its layout goes into layout_linear
        // before onCreate(bundle) runs.
        this.deviceConnector = ComposeUtils.createTermsImpl(W(), this);
        ViewGroup linearLayout = this.rootView.findViewById(ViewIds.layout_linear);
        LayoutInflater layoutInflater = LayoutInflater.from(X());
        linearLayout.addView(layoutInflater.inflate(this.deviceConnector.getLayoutResId(), null));

        this.deviceConnector.onCreate2(bundle);

        Log.i(TAG, "requestConnectToDevice()");
        // With auto-connect off and Bluetooth disabled, no connection is attempted.
        if (DeviceUtils.isAutoConnectEnabled()) {
            Application.coreService.connectDevice();
        } else if (Application.bluetoothManager.isBluetoothOn()) {
            Application.coreService.reconnectDevice();
        }

        // When the stored flag is false, the age check runs now with false. For a signed-out user
        // that does nothing and never starts the continue flow.
        this.isUnder14 = AppUtils.getPrefBoolean("preference_setup_wizard.under.14", false);
        if (!this.isUnder14) {
            onClickButtonContinueUnder14(false);
        }
    }

    @Override
    public final void onClickPrivacyPolicy2() {
        Log.i(TAG, "onClickPrivacyPolicy()");
        String title = x(StringIds.privacy_policy);
        String privacyNoticeText = PrivacyNoticeHelper.getPrivacyNoticeText(Application.instance);
        showDetailPopup(true, title, privacyNoticeText);
    }

    @Override
    public final void onClickAufGalaxyBudsInfo() {
        Log.i(TAG, "onClickAUFGalaxyBudsInfor()");
        // Passed as the format argument of automatic_updates_description1.
        final int START_UPDATES_AUTOMATICALLY_FOR_GALAXY_WEARABLE_VERSION = 15;
        String description1 = y(StringIds.automatic_updates_description1, Integer.valueOf(START_UPDATES_AUTOMATICALLY_FOR_GALAXY_WEARABLE_VERSION));
        String description2 = x(StringIds.automatic_updates_description2_galaxy_buds);
        String description3 = x(StringIds.automatic_updates_description3);
        String title = x(StringIds.updates_automatic_title);

        // Joined as description1, a space, description2, a line break, then description3.
        String description = description1 + " " + description2 + "\n" + description3;
        showDetailPopup(false, title, description);
    }

    public final boolean hasNotificationAccessPermission2() {
        boolean hasAccess = NotificationUtil.hasNotificationAccess();
        DebugLog.logBoolean("hasNotificationAccessPermission() : ", hasAccess, TAG);
        return hasAccess;
    }

    @Override
    public final Button getContinueButton() {
        return this.continueButton;
    }

    /**
     * Runs the step for the stored state. Steps that finish at once store the next state and
     * recurse. Steps that wait on a permission request, an association or a settings screen return
     * early. The flow picks up from the stored state the next time this runs, as P() does.
     */
    public final void handleContinueState() {
        Log.i(TAG, "nextToOnClickButtonAgree() : ".concat(IntentFilterUtil.nameOf(continueState)));
        switch (ArrayUtils.ordinal(continueState)) {
            case 1:
                boolean allowed = permissionHelper.isAllPermissionsAllowed();
                DebugLog.logBoolean("isAllPermissionsAllowed() : ", allowed, TAG);
                if (allowed) {
                    setContinueState2(5);
                } else {
                    setContinueState2(3);
                }
                handleContinueState();
                return;
            case 2:
                // The next state is stored before asking, so when the flow resumes it checks the
                // outcome instead of asking again.
                setContinueState2(4);
                Log.i(TAG, "checkRuntimePermissions()");
                permissionHelper.checkRuntimePermissions();
                return;
            case 3:
                boolean allowedAfterCheck = permissionHelper.isAllPermissionsAllowed();
                DebugLog.logBoolean("isAllPermissionsAllowed() : ", allowedAfterCheck, TAG);
                if (allowedAfterCheck) {
                    setContinueState2(5);
                } else {
                    setContinueState2(11);
                }
                handleContinueState();
                return;
            case 4:
                // Stored before association so the flow resumes past it; a device that needs none
                // continues immediately.
                setContinueState2(6);
                if (CompanionUtil.needsAssociation(DeviceUtils.getDeviceAddress())) {
                    CompanionUtil.associate(W(), new ResponseHandler(7, this),
                            DeviceUtils.getDeviceAddress());
                    return;
                } else {
                    handleContinueState();
                    return;
                }
            case 5:
                if (hasNotificationAccessPermission2()) {
                    setContinueState2(9);
                } else {
                    setContinueState2(7);
                }
                handleContinueState();
                return;
            case 6:
                // The next state is stored first. The branches below either jump to 9 when access
                // already exists, or leave the user in a system request or the dialog.
                setContinueState2(8);
                if (DeviceUtils.shouldEnableNotificationService()) {
                    int serviceMode = NotificationUtil.serviceMode;
                    AppLog.info("Piano_NotificationUtil", "enableNotificationService:: NLS/ACCESSIBILITY");
                }
                if (hasNotificationAccessPermission2()) {
                    setContinueState2(9);
                    handleContinueState();
                    return;
                }
                // A direct request is made only on API 33 or later with an associated device; any
                // exception falls back to the dialog.
                if (CompanionUtil.isAssociated(DeviceUtils.getDeviceAddress()) && Build.VERSION.SDK_INT >= 33) {
                    try {
                        Log.i(TAG, "requestNotificationAccess()");
                        String packageName = Application.instance.getPackageName();
                        String serviceName = NotificationUtil.getListenerServiceName();
                        CompanionUtil.requestNotificationAccess(new ComponentName(packageName, serviceName));
                        return;
                    } catch (Exception e) {
                        showAllowNotificationAccessDialog2();
                        return;
                    }
                }
                showAllowNotificationAccessDialog2();
                return;
            case 7:
                if (hasNotificationAccessPermission2()) {
                    setContinueState2(9);
                } else {
                    setContinueState2(1);
                }
                handleContinueState();
                return;
            case 8:
                setContinueState2(10);
                Log.i(TAG, "onClickButtonContinue()");
                // The privacy notice and EULA versions are stored before onAgree().
                // NoticeContent(1) is the same document onClickEula() shows.
                AppUtils.putPref("terms_and_conditions.version_pn", PrivacyNoticeHelper.getPrivacyVersion(Application.instance));
                CommonUtil.logDebugEmpty();
                CommonUtil.updateAnalyticsConfig();
                AppUtils.putPref("terms_and_conditions.version_eula", new NoticeContent(1).getVersion());
                this.deviceConnector.onClickContinue2();
                // The terms container is replaced by the personal-info screen on models with
                // notification access support, otherwise by SetupFragment.
                if (DeviceUtils.supportsNotificationAccess(DeviceUtils.getModelName())) {
                    UsePersonalInfoFragment useInfoFragment = new UsePersonalInfoFragment();
                    FragmentManager fragmentManager = W().getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.h(ViewIds.fm_terms_and_conditions, useInfoFragment);
                    transaction.d(false);
                } else {
                    Log.i(TAG, "MoreUsefulFeaturesFragment");
                    SetupFragment setupFragment = new SetupFragment();
                    FragmentManager fragmentManager = W().getSupportFragmentManager();
                    fragmentManager.getClass();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                    transaction.h(ViewIds.fm_terms_and_conditions, setupFragment);
                    transaction.d(false);
                }
                return;
            case 10:
                DeviceUtils.handlePermissionsDenied();
                return;
            default:
        }
    }

    @Override
    public final void onClickPermissions2() {
        Log.i(TAG, "onClickPermissions()");
        // Same panel swap as showDetailPopup(), but showing the permissions popup.
        this.detailsPopup.setVisibility(0);
        this.titleLayout.setVisibility(8);
        this.scrollView.setVisibility(8);
        this.bottomLayout.setVisibility(8);
        this.permissionsPopup.setVisibility(0);
        TextView textView = this.rootView.findViewById(ViewIds.back_button_popup_permissions);
        Context context = X();
        int gray_scale_text_color1 = ColorIds.gray_scale_text_color1;
        Object lock = PreviewFlags.lock;

        textView.setTextColor(ContextColorUtil.getColor(context, gray_scale_text_color1));
        this.rootView.findViewById(ViewIds.back_button_popup_permissions).setOnClickListener(new o3_2(20, this));

        String title = CommonUtil.capitalize(y(StringIds.uses_these_permissions, x(StringIds.app_name)));
        String description = x(StringIds.required_permissions);
        ((TextView) this.rootView.findViewById(ViewIds.text_title_popup_permissions)).setText(title);
        ((TextView) this.rootView.findViewById(ViewIds.text_description1_popup_permissions)).setText(description);
        boolean supportsNotificationAccess = DeviceUtils.supportsNotificationAccess(DeviceUtils.getModelName());
        this.rootView.findViewById(ViewIds.layout_notification_access).setVisibility(!supportsNotificationAccess ? 8 : 0);
        // Nearby devices permissions exist from API 31, so the row is hidden below it.
        if (Build.VERSION.SDK_INT < 31) {
            this.rootView.findViewById(ViewIds.nearbydevice_layout).setVisibility(8);
        } else {
            ((TextView) this.rootView.findViewById(ViewIds.nearbydevice_description)).setText(PermissionsActivity.getPermissionsContent(W()));
        }
        String str = "android.permission-group.STORAGE";

        // A label id of 0 falls back to eula_permissions_content3.
        int storageLabel = DeviceUtils.getPermissionGroupLabel(X(), str);
        ((TextView) this.rootView.findViewById(ViewIds.text_permissions_name_1)).setText(x(storageLabel == 0 ? StringIds.eula_permissions_content3 : storageLabel));

    }

    public final void onClickButtonContinueStart2() {
        Log.i(TAG, "onClickButtonContinueStart() : true");
        // Writes the field directly, skipping setContinueState2()'s log and its state-1 spinner
        // reset.
        this.continueState = 2;
        handleContinueState();
    }

    /*
     * Continues directly when the under-14 preference is set, otherwise runs the age verification
     * for a signed-in user, or continues when requested.
     * */
    public final void onClickButtonContinueUnder14(boolean z) {
        Log.i(TAG, "onClickButtonContinueUnder14YearsOld()");
        if (this.isUnder14) {
            onClickButtonContinueStart2();
        } else if (PianoHelper.isSignedIn2(this.context)) {
            AgeVerificationUtil.checkAgeVerification(this.context, new BooleanResultCallback(1, this, z));
        } else if (z) {
            onClickButtonContinueStart2();
        }
    }

    public final void showDetailPopup(Boolean bool, String str, String str2) {
        this.detailsPopup.setVisibility(0);
        this.titleLayout.setVisibility(8);
        this.scrollView.setVisibility(8);
        this.bottomLayout.setVisibility(8);
        this.noticePopup.setVisibility(0);
        if (bool) {
            this.rootView.findViewById(ViewIds.image_view_detail_pop_up_notice).setVisibility(0);
            ((ImageView) this.rootView.findViewById(ViewIds.image_view_detail_pop_up_notice)).setImageResource(DrawableIds.privacy_blue);
        }
        ((TextView) this.rootView.findViewById(ViewIds.text_title_detail_popup_notice)).setText(str);
        ((TextView) this.rootView.findViewById(ViewIds.text_description_detail_popup_notice)).setText(str2);
        TextView textView = this.rootView.findViewById(ViewIds.back_button_popup_notice);
        Context context = X();
        int gray_scale_text_color1 = ColorIds.gray_scale_text_color1;
        Object lock = PreviewFlags.lock;
        textView.setTextColor(ContextColorUtil.getColor(context, gray_scale_text_color1));
        this.rootView.findViewById(ViewIds.back_button_popup_notice).setOnClickListener(new p3_2(this, 9, bool));
    }

    @Override
    public final void onClickReportDiagnosticInfo2() {
        Log.i(TAG, "onClickReportDiagnosticInfo()");
        String title = x(StringIds.report_diagnostic_info);
        String text = new NoticeContent(0).toString();
        showDetailPopup(false, title, text);
    }

    public final void setContinueState2(int i) {
        Log.i(TAG, "setContinueState() : ".concat(IntentFilterUtil.nameOf(i)));

        // Only a reset to state 1 stops the spinner and re-enables Continue; other states leave
        // both as they are.
        if (i == 1 && this.progressAnimation != null) {
            this.progressAnimation.stop();
            this.progressImage.setVisibility(8);
            this.continueButton.setClickable(true);
        }
        this.continueState = i;
    }

    //Shows a dialog asking the user to allow notification access.
    public final void showAllowNotificationAccessDialog2() {
        Log.i(TAG, "showAllowNotificationAccessDialog()");

        // A dialog still showing is cancelled first, so two never stack.
        if (this.notificationDialog != null && this.notificationDialog.isShowing()) {
            this.notificationDialog.cancel();
            this.notificationDialog = null;
        }

        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(W(), Style.CustomDialogTheme);
        String title = y(StringIds.turn_on_notifications_dialog_title, x(StringIds.app_name));
        AlertDialogParams alertDialogParams = alertDialogBuilder.params;
        alertDialogParams.title = title;

        alertDialogParams.message = y(StringIds.turn_on_notifications_dialog_content, x(StringIds.app_name));

        // The positive button, labelled back, opens notification listener settings (which 0); the
        // negative one (which 1) cancels.
        alertDialogBuilder.setPositiveButton(StringIds.back, new NotificationDialogListener(this,
                0));

        alertDialogBuilder.setNegativeButton(StringIds.cancel, new NotificationDialogListener(this,
                1));

        alertDialogParams.onDismissListener = new DialogDismissListener(3, this);

        alertDialogParams.onCancelListener = new TermsCancelListener(1, this);
        alertDialogParams.cancelable = false;

        notificationDialog = alertDialogBuilder.create();
        this.notificationDialog.show();
    }

    @Override
    public final void onClickEula() {
        Log.i(TAG, "onClickEULA()");
        String title = x(StringIds.end_user_license_agreement);
        String text = new NoticeContent(1).toString();
        showDetailPopup(false, title, text);
    }

    @Override
    public final TextView getCancelText() {
        return this.cancelText;
    }

    @Override
    public final void onClickAufGalaxyWearableInfo() {
        Log.i(TAG, "onClickAUFGalaxyWearableInfor()");
        String description = y(StringIds.updates_automatic_keep_the_app_on_your_phone_up_to_date_galaxy_buds, x(StringIds.app_name));
        String title = x(StringIds.updates_automatic_title);
        StringBuilder sb = new StringBuilder();

        sb.append(description);
        String text = sb.toString();
        showDetailPopup(false, title, text);
    }
}
