/*
 * Robolectric tests of two toolbar or popup menus and one tips animation. The menu tests invoke an
 * item by its id with performIdentifierAction and then read the activity that the shadow recorded
 * as started next. The animation test opens the tips screen on a given page, polls until the
 * animation has loaded and makes its drawable visible.
 */
package com.samsung.accessory.obsato.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.obsato.module.dashboard.DeviceDashboardBottomSheetActivity;
import com.samsung.accessory.obsato.module.home.GalaxyWearableSettingActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckCalibrationActivity;
import com.samsung.accessory.obsato.module.mainmenu.NeckStretchReminderActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.obsato.module.tipsmanual.TipsHowToWearFragment;

import app.resources2.ViewIds;
import app.selloff.DeviceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

/** Screens' menus (from res/menu) and the tips' animations (from res/raw) doing their part. */
@RunWith(RobolectricTestRunner.class)
public class MenusAndAnimationsTest {
    /**
     * The screens read the saved device address when they are created, so it is stored before each
     * test.
     */
    @Before
    public void setUp() {
        DeviceUtils.saveDeviceAddress("00:11:22:33:44:55");
    }

    @Test
    public void theNeckStretchReminderMenuOpensTheRecalibration() {
        NeckStretchReminderActivity activity = Robolectric.buildActivity(NeckStretchReminderActivity.class).setup().get();
        // Runs the work that creation posted to the main looper before the toolbar's menu is used.
        ShadowLooper.idleMainLooper();

        // performIdentifierAction returns true only when an item with that id is found and its
        // action is performed, so a menu without the recalibrate item fails here.
        assertTrue(((Toolbar) activity.findViewById(ViewIds.toolbar)).getMenu().performIdentifierAction(ViewIds.menu_recalibrate, 0));

        assertEquals(NeckCalibrationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theDashboardItemMenuOpensTheSettings() {
        DeviceDashboardBottomSheetActivity activity = Robolectric.buildActivity(DeviceDashboardBottomSheetActivity.class).setup().get();
        activity.optionMenuButton.performClick();
        // The shadow keeps the popup menu shown most recently, the one the option button's tap
        // just opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();

        assertTrue(popup.getMenu().performIdentifierAction(ViewIds.item_settings, 0));

        assertEquals(GalaxyWearableSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHowToWearTipPlaysItsAnimation() throws InterruptedException {
        // The tips list opens the page by its id (ListScreensTest).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipsAndUserManualActivity.class).putExtra("idpage", 1);
        // Page id 1 matches the extra that the tips list sends for its first row.
        TipsAndUserManualActivity activity = Robolectric.buildActivity(TipsAndUserManualActivity.class, intent).setup().get();
        // The fragment at the pager's current item is cast to the how-to-wear page; any other page
        // there throws a ClassCastException.
        TipsHowToWearFragment page = (TipsHowToWearFragment) activity.adapter.fragments.get(activity.viewPager.getCurrentItem());
        // Lottie reads the animation on its own thread and hands it to the main looper.
        for (int i = 0; i < 200 && page.animationView.getComposition() == null; i++) {
            // Each pass sleeps 10 ms for the loader thread and then runs the main looper, so the
            // wait is limited to about 200 times 10 ms, two seconds.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        // Still null here means the two-second bound ran out before the composition arrived.
        assertNotNull(page.animationView.getComposition());
        // Robolectric leaves its windows' visibility at GONE; the phone shows the window, and with
        // it the animation's drawable, which then plays.
        page.animationView.getDrawable().setVisible(true, false);
        assertTrue(page.animationView.isAnimating());
    }
}
