package com.samsung.accessory.obsato.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.R;

import app.bluetooth2.WallpaperColorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import widget.update.WidgetPreferences;
import widget.update.WidgetSettings;

/**
 * The buds controller widget's settings screen: the background the user picks (colour,
 * transparency, following the phone's night mode) is kept for that widget, and its preview takes
 * the widget's text style.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {
    private static WidgetSettingBudsControllerActivity open(int widgetId) {
        Intent intent = new Intent(Application.instance, WidgetSettingBudsControllerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(WidgetSettingBudsControllerActivity.class, intent).setup().get();
    }

    private static WidgetPreferences store() {
        return new WidgetPreferences(Application.instance, WidgetBudsControllerProvider.class);
    }

    @Test
    public void darkBackgroundAndTransparencyAreSavedForTheWidget() {
        WidgetSettingBudsControllerActivity activity = open(5);
        activity.blackRadio.performClick();
        activity.alphaSeekBar.setProgress(6);
        activity.okButton.performClick();

        assertEquals(20, store().loadSettings(5).color);
        assertEquals(60, store().loadSettings(5).alpha);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAtOnceUnlessThereAreChangesToSaveOrDiscard() {
        WidgetSettingBudsControllerActivity unchanged = open(5);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}) {
            WidgetSettingBudsControllerActivity changed = open(button + 10);
            changed.blackRadio.performClick();
            changed.onBackPressed();
            assertFalse(changed.isFinishing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(changed.isFinishing());
            // Discard keeps the white background, save stores the dark one.
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? 20 : 10, store().loadSettings(button + 10).color);
        }
    }

    @Test
    public void aSeeThroughWidgetTakesItsTextStyleFromTheWallpaper() {
        WidgetSettings clear = store().loadSettings(7);
        clear.alpha = 30;
        store().saveSettings(7, clear);
        int onWhite;
        try {
            // As WallpaperColorTask finds a white wallpaper.
            WallpaperColorManager.isWhiteWallpaper = true;
            onWhite = open(7).getDisconnectedView().getCurrentTextColor();
        } finally {
            WallpaperColorManager.isWhiteWallpaper = false;
        }

        assertEquals(Application.instance.getColor(R.color.widget_title_color_style_white), onWhite);
        assertEquals(Application.instance.getColor(R.color.widget_title_color_style_black), open(7).getDisconnectedView().getCurrentTextColor());
    }

    @Test
    public void matchingTheNightModeLocksTheColourChoiceAtNight() {
        WidgetSettings fixed = store().loadSettings(8);
        fixed.darkMode = false;
        store().saveSettings(8, fixed);
        Configuration night = new Configuration(Resources.getSystem().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        Resources.getSystem().updateConfiguration(night, null);

        WidgetSettingBudsControllerActivity activity = open(8);
        assertTrue(activity.blackRadio.isEnabled());
        activity.darkModeLayout.performClick();
        assertFalse(activity.whiteRadio.isEnabled() || activity.blackRadio.isEnabled());
        activity.okButton.performClick();

        assertTrue(store().loadSettings(8).darkMode);
    }
}
