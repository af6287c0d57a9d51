/*
 * Robolectric tests of the legal information screen, built on the agreed versions and the consent
 * that setUp stores through AppUtils and CommonUtil. One test checks what is shown and the open
 * source licences dialog. The other two tap the consent switch, either to withdraw it directly or
 * to give it through a dialog, then check the switch and the stored preference.
 */
package com.samsung.accessory.obsato.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.obsato.Application;

import app.resources2.ViewIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import common.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The legal information screen shows what the setup stored: the agreed licence and privacy notice
 * versions and the diagnostic data consent, which the user can withdraw or give there, and the open
 * source licences.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalConsentsTest {

    @Before
    public void setUp() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        // Link state 2 and the saved address are set before each screen is built.
        Application.coreService.sppConnectionManager.state = 2;
        // As the terms step stores them on Agree (TermsAndConditionsFragment, continueToNextStep2).
        AppUtils.putString("terms_and_conditions.version_eula", "1.0");
        AppUtils.putString("terms_and_conditions.version_pn", "2.1");
        // Each test starts with consent given; the test that gives consent overrides this before
        // it builds its screen.
        CommonUtil.setReportDiagnosticInfo2(true);
    }

    @Test
    public void theAgreedVersionsAndTheConsentShow() {
        LegalInformationActivity activity = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();

        // Only the " : 1.0" suffix is checked, so the test does not depend on the label's wording.
        assertTrue(((TextView) activity.findViewById(ViewIds.eula_versions)).getText().toString().endsWith(" : 1.0"));
        assertTrue(((TextView) activity.findViewById(ViewIds.privacy_notices_versions)).getText().toString().endsWith(" : 2.1"));
        assertTrue(activity.reportDiagnosticSwitch.isChecked());
        // The open source licences dialog shows the licences asset.
        activity.findViewById(ViewIds.menu_open_source_license).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Open source licences"));
    }

    @Test
    public void withdrawingTheConsentIsStored() {
        LegalInformationActivity activity = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();

        // When consent is on, one tap turns it off; no dialog is handled on this path.
        activity.reportDiagnosticSwitch.performClick();

        assertFalse(activity.reportDiagnosticSwitch.isChecked());
        assertFalse(CommonUtil.isReportDiagnosticInfo());
        // The default of true ensures that false can only come from the stored value.
        assertEquals(false, AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", true));
    }

    @Test
    public void givingTheConsentInItsDialogIsStored() {
        // Withdrawn before building, so the switch starts unchecked and the tap opens the consent
        // dialog.
        CommonUtil.setReportDiagnosticInfo2(false);
        LegalInformationActivity activity = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();

        activity.reportDiagnosticSwitch.performClick();
        // Running the main looper shows the dialog before it is looked up.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(ViewIds.checkbox_agree)).setChecked(true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper runs so the button's work completes before the switch and the stored
        // consent are read.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.reportDiagnosticSwitch.isChecked());
        assertTrue(CommonUtil.isReportDiagnosticInfo());
    }
}
