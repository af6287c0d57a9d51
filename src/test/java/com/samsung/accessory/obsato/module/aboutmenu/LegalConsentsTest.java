package com.samsung.accessory.obsato.module.aboutmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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

/**
 * The legal information screen shows what the setup stored: the agreed licence and privacy notice
 * versions and the diagnostic data consent, which the user can withdraw there.
 */
@RunWith(RobolectricTestRunner.class)
public class LegalConsentsTest {

    @Before
    public void setUp() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        Application.coreService.sppConnectionManager.state = 2;
        // As the terms step stores them on Agree (TermsAndConditionsFragment, continueToNextStep2).
        AppUtils.putString("terms_and_conditions.version_eula", "1.0");
        AppUtils.putString("terms_and_conditions.version_pn", "2.1");
        CommonUtil.setReportDiagnosticInfo2(true);
    }

    @Test
    public void theAgreedVersionsAndTheConsentShow() {
        LegalInformationActivity activity = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();

        assertTrue(((TextView) activity.findViewById(ViewIds.eula_versions)).getText().toString().endsWith(" : 1.0"));
        assertTrue(((TextView) activity.findViewById(ViewIds.privacy_notices_versions)).getText().toString().endsWith(" : 2.1"));
        assertTrue(activity.reportDiagnosticSwitch.isChecked());
    }

    @Test
    public void withdrawingTheConsentIsStored() {
        LegalInformationActivity activity = Robolectric.buildActivity(LegalInformationActivity.class).setup().get();

        activity.reportDiagnosticSwitch.performClick();

        assertFalse(activity.reportDiagnosticSwitch.isChecked());
        assertFalse(CommonUtil.isReportDiagnosticInfo());
        assertEquals(false, AppUtils.getBoolean("preference_setup_wizard.report_diagnostic_info", true));
    }
}
