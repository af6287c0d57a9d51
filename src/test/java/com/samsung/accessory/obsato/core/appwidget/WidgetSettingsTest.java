package com.samsung.accessory.obsato.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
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

/** The buds controller widget's settings screen: the background the user picks is kept for that widget. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {
    private static WidgetSettingBudsControllerActivity open(int widgetId) {
        Intent intent = new Intent(Application.instance, WidgetSettingBudsControllerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(WidgetSettingBudsControllerActivity.class, intent).setup().get();
    }

    private static int storedColor(int widgetId) {
        return new WidgetPreferences(Application.instance, WidgetBudsControllerProvider.class).loadSettings(widgetId).color;
    }

    @Test
    public void darkBackgroundAndTransparencyAreSavedForTheWidget() {
        WidgetSettingBudsControllerActivity activity = open(5);
        activity.blackRadio.performClick();
        activity.alphaSeekBar.setProgress(6);
        activity.okButton.performClick();

        assertEquals(20, storedColor(5));
        assertEquals(60, new WidgetPreferences(Application.instance, WidgetBudsControllerProvider.class).loadSettings(5).alpha);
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
            assertEquals(button == DialogInterface.BUTTON_POSITIVE ? 20 : 10, storedColor(button + 10));
        }
    }

    @Test
    public void aSeeThroughWidgetTakesItsTextStyleFromTheWallpaper() {
        WidgetPreferences store = new WidgetPreferences(Application.instance, WidgetBudsControllerProvider.class);
        WidgetSettings clear = store.loadSettings(7);
        clear.alpha = 30;
        store.saveSettings(7, clear);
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
}
