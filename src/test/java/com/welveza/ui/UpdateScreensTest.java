package com.welveza.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.EarbudsSoftwareUpdateActivity;
import com.welveza.ui.checkingforupdate.XUICheckingForUpdateActivity;
import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import app.support.SupportUtils;
import app.resources2.ViewIds;
import common.CommonUtil;
import fota.FotaDeviceState;
import installscreen.InstallCountdown;
import schedule.ScheduleType;
import torritix.resources.IdRes;
import torritix.resources.StringRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The earbuds' software update screens: each fills its parts of the base layout (title, update
 * information, buttons) from its presenter, and the buttons act on the update; the software update
 * menu's auto update choice.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateScreensTest {
    private static String text(int id) {
        return Application.instance.getString(id);
    }

    @Test
    public void theCheckingScreenShowsTheEarbudsUpdateLabel() {
        XUICheckingForUpdateActivity activity = Robolectric.buildActivity(XUICheckingForUpdateActivity.class).setup().get();
        CollapsingToolbarLayout appBar = activity.findViewById(IdRes.checking_for_update_activity_collapsing_app_bar);
        assertEquals(text(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS), appBar.getTitle().toString());
    }

    @Test
    public void downloadAndInstallShowsTheUpdateItsCautionsAndUpdate() {
        DownloadAndInstallConfirmActivity activity = Robolectric.buildActivity(DownloadAndInstallConfirmActivity.class).setup().get();
        assertEquals(text(StringRes.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_EARBUDS), activity.contentBinding.titleView.getText().toString());
        assertEquals(text(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS), activity.detailsView.titleText.getText().toString());
        String caution = activity.detailsView.cautionText.getText().toString();
        assertTrue(caution.startsWith(text(StringRes.STR_ACCESSORY_CAUTION_EARBUDS) + "\n"));
        assertTrue(caution.endsWith(text(StringRes.STR_ACCESSORY_CAUTION_AUTO_UPDATE_LEGAL_TEXT_WEARABLE_DEVICE)));
        assertEquals(text(StringRes.STR_BTN_UPDATE), activity.bottomBarView.secondButton.getText().toString());
        assertEquals(View.GONE, activity.findViewById(IdRes.button_bottom_content_first).getVisibility());
    }

    @Test
    public void laterOnTheDownloadScreenCancelsTheDownloadAndCloses() {
        SupportUtils.setFumoStatus(10);
        XUIDownloadConfirmActivity activity = Robolectric.buildActivity(XUIDownloadConfirmActivity.class).setup().get();
        assertEquals(text(StringRes.STR_BTN_DOWNLOAD), activity.bottomBarView.secondButton.getText().toString());
        assertEquals(View.GONE, activity.detailsView.container.getVisibility());

        activity.bottomBarView.firstButton.performClick();

        assertEquals(0, SupportUtils.getFumoStatus());
        assertFalse(activity.bottomBarView.secondButton.isEnabled());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aScheduledInstallShowsItsTimeAndHoldsTheCountdown() {
        CommonUtil.saveNextAllowedTime(ScheduleType.SCHEDULE_INSTALL, System.currentTimeMillis() + 3600000L);
        XUIInstallConfirmActivity activity = Robolectric.buildActivity(XUIInstallConfirmActivity.class).setup().get();
        assertEquals(text(StringRes.STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED), activity.contentBinding.titleView.getText().toString());
        assertEquals(View.VISIBLE, activity.contentBinding.extraView.getVisibility());
        assertEquals(text(StringRes.STR_BTN_SCHEDULE_INSTALL), activity.bottomBarView.firstButton.getText().toString());
        assertFalse(InstallCountdown.INSTANCE.running);
    }

    @Test
    public void theLastUpdateAndNoUpdateScreensSayWhereTheEarbudsStand() {
        XUILastUpdateActivity last = Robolectric.buildActivity(XUILastUpdateActivity.class).setup().get();
        assertEquals(text(StringRes.STR_ACCESSORY_LAST_SUCCESSFUL_UPDATE), last.contentBinding.titleView.getText().toString());
        XUINoUpdatableVersionActivity none = Robolectric.buildActivity(XUINoUpdatableVersionActivity.class).setup().get();
        assertEquals(text(StringRes.STR_ACCESSORY_NO_UPDATABLE_VERSION), none.contentBinding.titleView.getText().toString());
        assertEquals(View.GONE, none.contentBinding.extraView.getVisibility());
        assertEquals(View.GONE, none.detailsView.container.getVisibility());
    }

    @Test
    public void theAutoUpdateDialogOpensAndSavesTheChoice() {
        Application.coreService.sppConnectionManager.state = 2;
        EarbudsSoftwareUpdateActivity activity = Robolectric.buildActivity(EarbudsSoftwareUpdateActivity.class).setup().get();
        activity.findViewById(ViewIds.layout_auto_update).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().findViewById(ViewIds.checkbox_never).performClick();

        assertEquals(FotaDeviceState.AutoUpdateState.NEVER, FotaDeviceState.getAutoUpdateState());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
