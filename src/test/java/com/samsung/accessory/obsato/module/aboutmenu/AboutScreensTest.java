package com.samsung.accessory.obsato.module.aboutmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationHealthActivity;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about screens: the earbuds' and their case's details, the battery figures, and the health
 * debug screen's commands to the earbuds.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Before
    public void setUp() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
    }

    @Test
    public void theCaseRowsShowWhatTheEarbudsReportedAndHideWithout() {
        Application.coreService.earBudsInfo.caseSerialNumber = "C123";
        Application.coreService.earBudsInfo.caseSwVersion = "V2";
        AboutEarbudsActivity activity = Robolectric.buildActivity(AboutEarbudsActivity.class).setup().get();
        assertEquals("C123", c_2.p.getText().toString());
        assertEquals(activity.getString(StringIds.case_version) + " : V2", c_2.r.getText().toString());

        Application.coreService.earBudsInfo.caseSerialNumber = null;
        Application.coreService.earBudsInfo.caseSwVersion = null;
        activity.updateUI2();
        assertEquals(View.GONE, activity.findViewById(ViewIds.layout_case_serial_number).getVisibility());
        assertEquals(View.GONE, c_2.r.getVisibility());
    }

    @Test
    public void theBatteryScreenShowsTheEarbudsAndCaseFigures() {
        BatteryInformationActivity activity = Robolectric.buildActivity(BatteryInformationActivity.class).setup().get();
        assertEquals(activity.getString(StringIds.battery_typical_capacity, 2), text(activity, ViewIds.earbuds_battery_capacity));
        assertEquals(activity.getString(StringIds.battery_typical_capacity, 4), text(activity, ViewIds.charging_case_capacity));
        assertEquals(activity.getString(StringIds.battery_rated, 5, 0.5f), text(activity, ViewIds.charging_case_rated));
        assertEquals(activity.getString(StringIds.rated_capacity_desc, 1, 3), text(activity, ViewIds.text_rated_capacity_description));
    }

    @Test
    public void theHealthScreenSendsTheFeatureSwitchAndAHeartRateToTheEarbuds() {
        VerificationHealthActivity activity = Robolectric.buildActivity(VerificationHealthActivity.class).setup().get();
        activity.hrFeatureButton.performClick();
        assertTrue(activity.hrHighButton.isEnabled());
        activity.hrInput.setText("80");
        activity.hrRightBudsRadio.setChecked(true);
        activity.hrHighButton.performClick();

        List<Intent> sent = shadowOf(Application.instance).getBroadcastIntents();
        assertArrayEquals(new byte[]{54, 8, 2, 0, 1}, sent.get(sent.size() - 2).getByteArrayExtra("KEY_DEVICE_DEBUG_CMD"));
        assertArrayEquals(new byte[]{54, 1, 0, 80}, sent.get(sent.size() - 1).getByteArrayExtra("KEY_DEVICE_DEBUG_CMD"));
    }

    private static String text(BatteryInformationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
