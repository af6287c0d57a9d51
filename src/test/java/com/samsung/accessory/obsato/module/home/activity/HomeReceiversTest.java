/*
 * Opens each home screen under Robolectric with the core service set by hand into a connected,
 * status-ready state. Each test sends one of the screens' update broadcasts, addressed to the
 * app's package, and checks the dialog or stored preference that follows. The helper runs the same
 * broadcast and check against HomeActivity and then HomeOneUI8xActivity. It resets the dialog
 * record between them, so one screen's dialog cannot satisfy the other's assertion. The last test
 * sends an update-available broadcast to the home screen, then opens the app settings to look for
 * its badge.
 */
package com.samsung.accessory.obsato.module.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.home.AppSettingsActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;

/**
 * The home screens' update broadcasts: earbuds whose two versions differ ask to be updated, and
 * an update copied to the earbuds asks to keep the case open and puts off the auto update tip.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeReceiversTest {
    /**
     * Runs before each test; the fields are set directly, so the screens see a connected link
     * without a real SPP connection.
     */
    @Before
    public void connect() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
        Application.coreService.sppConnectionManager.state = 2;
        Application.coreService.connectionState = 2;
        Application.coreService.extendedStatusReady = true;
    }

    /** Each home screen, opened, gets the broadcast; the dialog it then shows. */
    private static void eachHomeGets(Intent intent, Runnable check) {
        for (Class<? extends Activity> home : Arrays.asList(HomeActivity.class, HomeOneUI8xActivity.class)) {
            Activity activity = Robolectric.buildActivity(home).setup().get();
            // Reset after setup, so a dialog shown while the screen opens is not taken for the one
            // the broadcast causes.
            ShadowDialog.reset();
            // setPackage makes the broadcast explicit to this app. It changes the shared Intent,
            // which is harmless because the package is the same on every pass.
            activity.sendBroadcast(intent.setPackage(activity.getPackageName()));
            // Delivers the broadcast and runs the receiver's work on the main looper before the
            // dialog is checked.
            ShadowLooper.idleMainLooper();
            assertTrue(home.getName(), ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            check.run();
        }
    }

    @Test
    public void versionMismatchAsksForAnUpdate() {
        eachHomeGets(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY"), () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The positive button's label is compared as literal text, not through a string
            // resource.
            assertEquals("update", ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        });
    }

    @Test
    public void updateCopiedToTheEarbudsAsksToKeepTheCaseOpen() {
        // Taken before the broadcast, so any time stored afterwards is at least this value. 30 ×
        // 24 × 3600 × 1000 = 2,592,000,000 ms, which exceeds the int maximum of 2,147,483,647, so
        // the 30L literal keeps the product in long arithmetic.
        long inThirtyDays = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        // The check reads the auto update tip's stored show time, which must have moved at least
        // thirty days ahead.
        eachHomeGets(new Intent("com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT").putExtra("fota_result", 1), () ->
                assertTrue(AppUtils.getLong("preference_tipcards.auto_update_fota_card_show_time") >= inThirtyDays));
    }

    @Test
    public void anUpdateOfThePluginShowsTheBadgeInTheAppSettings() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The extra lists the package names that have an update available.
        home.sendBroadcast(new Intent("com.samsung.uhm.action.UPDATE_AVAILABLE").setPackage(home.getPackageName())
                .putExtra("updateAvailableForApps", new String[] {"com.samsung.accessory.pianomgr"}));
        ShadowLooper.idleMainLooper();

        // A fresh settings screen is built after the broadcast, so its badge can only come from
        // state kept outside the home screen.
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.aboutBadgeDot.getVisibility());
    }
}
