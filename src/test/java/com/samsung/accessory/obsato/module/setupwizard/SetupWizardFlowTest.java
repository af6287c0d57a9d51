/*
 * Exercises the terms screen, the diagnostic-data consent screen and the final screen under
 * Robolectric. Before each test a paired device and granted notification-listener access are set
 * up. The static agree helper ticks the two required rows, clicks Continue and moves the main
 * looper past the click block, and AgeCheckTest reuses it on terms screens it opens itself. Where
 * Continue leads depends on state each test arranges first. With runtime permissions and
 * notification access granted, it opens the final screen; otherwise it makes the matching system
 * request and stores nothing until access is granted and the screen resumes.
 */
package com.samsung.accessory.obsato.module.setupwizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.companion.CompanionDeviceManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import app.piano.dispatch.NotificationUtil;
import com.samsung.accessory.obsato.module.setupwizard.termsandconditions.UsePersonalInformationForActivity;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The setup wizard's last steps as the app runs them: Continue on the terms screen stores the
 * agreed versions and opens the final screen, which marks setup done and returns RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardFlowTest {
    /**
     * One address serves both as the saved device and as the companion association, so the two
     * agree.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceUtils.saveDeviceAddress(ADDRESS);
        // The association goes into the shadow of the companion device manager, the same manager
        // the notification-access test later checks for the listener request.
        shadowOf((CompanionDeviceManager) app.getSystemService(Context.COMPANION_DEVICE_SERVICE)).addAssociation(ADDRESS);
        // Access starts granted, so only the test that clears the setting reaches the
        // notification-access request.
        allowNotificationAccess();
    }

    private void allowNotificationAccess() {
        // The secure setting lists listener components as package/class; writing the app's own
        // listener service grants access, and writing an empty string takes it away.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationUtil.LISTENER_SERVICE);
    }

    private void grantPermissions() {
        // Without these grants, Continue requests permissions instead of moving on, as
        // withoutThePermissionsContinueAsksForThemAndStoresNothing shows.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.BLUETOOTH_CONNECT",
                "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
    }

    private static void tick(Activity activity, int item) {
        // Each checklist row wraps its own checkbox, so the click goes to the checkbox inside the
        // row found by id. The all-row works the same way, and two clicks on it toggle all on and
        // then off.
        activity.findViewById(item).findViewById(ViewIds.checkbox).performClick();
    }

    /** Ticks the licence and the privacy notice, then taps Agree (clicks stay blocked for 500 ms). */
    private TermsAndConditionsActivity agree() {
        // Builds a fresh terms screen with no intent extras and hands it to the static helper.
        return agree(Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get());
    }

    /**
     * Package-visible so that tests which open the terms with a real intent from the account step
     * can run the same agreement.
     */
    static TermsAndConditionsActivity agree(TermsAndConditionsActivity activity) {
        tick(activity, ViewIds.checkbox_item_eula);
        tick(activity, ViewIds.checkbox_item_privacy_notice);
        activity.findViewById(ViewIds.button_continue).performClick();
        // Moving the fake clock 600 ms covers the 500 ms click block with room to spare and runs
        // whatever the Continue click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    @Test
    public void continueStoresTheAgreementAndOpensTheLastStep() {
        grantPermissions();
        TermsAndConditionsActivity activity = agree();

        // The agreement is read back through static accessors, so it is stored outside the
        // activity instance, with 1.0 as the recorded licence version.
        assertTrue(TermsAndConditionsActivity.isAgreed());
        assertEquals("1.0", TermsAndConditionsActivity.getEulaVersion());
        // getNextStartedActivity returns null when nothing was started, so the null check comes
        // before reading the component.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(YouAreAllSetActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutThePermissionsContinueAsksForThemAndStoresNothing() {
        // No grantPermissions call here, so Continue takes the permission-request branch.
        TermsAndConditionsActivity activity = agree();

        assertFalse(TermsAndConditionsActivity.isAccepted());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        // The system's permission screen is all that opens.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // Nothing after the permission screen means the final screen was not started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutNotificationAccessAgreeAsksForItAndGoesOnWhenTheUserComesBack() {
        grantPermissions();
        // Permissions stay granted and only listener access is cleared, which isolates the
        // notification-access branch.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        // The controller is kept so the same activity can be paused and resumed later.
        ActivityController<TermsAndConditionsActivity> controller = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup();
        TermsAndConditionsActivity activity = agree(controller.get());

        CompanionDeviceManager companion = (CompanionDeviceManager) app.getSystemService(Context.COMPANION_DEVICE_SERVICE);
        assertEquals(NotificationUtil.LISTENER_SERVICE, shadowOf(companion).getLastRequestedNotificationAccess().getClassName());
        assertFalse(TermsAndConditionsActivity.isAccepted());

        allowNotificationAccess();
        // Pausing and resuming plays the user's return from the system screen; on resume the
        // screen finds access granted, stores the agreement and opens the final screen.
        controller.pause().resume();

        assertTrue(TermsAndConditionsActivity.isAgreed());
        assertEquals(YouAreAllSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeStaysOffUntilBothTheLicenceAndThePrivacyNoticeAreTicked() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();
        View agree = activity.findViewById(ViewIds.button_continue);
        tick(activity, ViewIds.checkbox_item_eula);
        // One tick is not enough; Agree turns on only once both required rows are ticked.
        assertFalse(agree.isEnabled());
        tick(activity, ViewIds.checkbox_item_privacy_notice);
        assertTrue(agree.isEnabled());
        // Agree to all unticks both again.
        tick(activity, ViewIds.layout_checkbox_item_all);
        tick(activity, ViewIds.layout_checkbox_item_all);
        assertFalse(agree.isEnabled());
    }

    @Test
    public void theDiagnosticDataRowTogglesContinueWhichStoresTheConsent() {
        // This consent screen exposes its continue button and check item as fields, so the test
        // reads their state directly.
        UsePersonalInformationForActivity activity = Robolectric.buildActivity(UsePersonalInformationForActivity.class).setup().get();
        View row = activity.findViewById(ViewIds.checkbox_item_personal_info);
        assertFalse(activity.continueButton.isEnabled());
        // The click goes to the row's layout, not its checkbox, and must still check the item and
        // turn Continue on.
        row.findViewById(ViewIds.layout_checkbox_item).performClick();
        assertTrue(activity.personalInfoCheckItem.isChecked());
        assertTrue(activity.continueButton.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.continueButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The consent is read from the app's preferences under the setup wizard key, with false as
        // the default when nothing was stored.
        assertTrue(AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", false));
        assertEquals(YouAreAllSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLastStepMarksSetupDoneAndFinishesWithOk() {
        Activity activity = Robolectric.buildActivity(YouAreAllSetActivity.class).setup().get();
        // The done flag is already set right after setup, before the clock moves.
        assertTrue(AppUtils.getBoolean("preference_setup_wizard.done", false));

        // Not connected: the animation's finish step ends the wizard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The five seconds of fake time must carry the animation through to the finish, with
        // RESULT_OK as the wizard's result.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
