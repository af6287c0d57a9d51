/*
 * Robolectric tests for the buds controller widget's settings activity. Each test opens it with an
 * intent carrying a widget id, works its radios, seek bars and buttons, and then reads what
 * WidgetPreferences stored under that id. They also check the result handed back and whether the
 * activity finishes. Some tests first change shared state before opening the activity: a system
 * property, the static wallpaper flag, stored settings or the system configuration.
 */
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.R;

import app.bluetooth2.WallpaperColorManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

import widget.update.WidgetPreferences;
import widget.update.WidgetSettings;

/**
 * The buds controller widget's settings screen: the background the user picks (colour,
 * transparency, following the phone's night mode) is kept for that widget, and its preview takes
 * the widget's text style (on the maker's platform 7, the widget's Glance layout).
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {
    /**
     * setup() takes the activity through create, start and resume, so its views and its loaded
     * settings are ready on return. The extra names the widget whose settings are loaded and
     * saved.
     */
    private static WidgetSettingBudsControllerActivity open(int widgetId) {
        Intent intent = new Intent(Application.instance, WidgetSettingBudsControllerActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(WidgetSettingBudsControllerActivity.class, intent).setup().get();
    }

    /**
     * A fresh store on each call, keyed by the provider class, so it reads whatever the activity
     * has saved by then.
     */
    private static WidgetPreferences store() {
        return new WidgetPreferences(Application.instance, WidgetBudsControllerProvider.class);
    }

    @Test
    public void darkBackgroundAndTransparencyAreSavedForTheWidget() {
        WidgetSettingBudsControllerActivity activity = open(5);
        activity.blackRadio.performClick();
        // Progress 6 is stored as alpha 60 below, ten per step.
        activity.alphaSeekBar.setProgress(6);
        activity.okButton.performClick();

        // The dark background is stored as 20; the white one, the default in the dialog test, as
        // 10.
        assertEquals(20, store().loadSettings(5).color);
        assertEquals(60, store().loadSettings(5).alpha);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent must carry the same widget id back, as a widget configuration
        // activity's RESULT_OK reply does.
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());
    }

    /** The text colours of the widget settings screen's Glance preview, as the views applied show them. */
    private static List<Integer> previewTextColours(View view, List<Integer> colours) {
        // Walks the tree depth first, so colours come in layout order; views that are neither
        // TextView nor ViewGroup add nothing.
        if (view instanceof TextView) {
            colours.add(((TextView) view).getCurrentTextColor());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                previewTextColours(((ViewGroup) view).getChildAt(i), colours);
            }
        }
        return colours;
    }

    @Test
    public void onAPlatformSevenPhoneTheGlancePreviewTakesTheDarkLookAndOkSavesIt() {
        // The maker's platform 7 (its version in the phone's properties) shows the Glance preview.
        ShadowSystemProperties.override("ro.build.version.oneui", "70000");
        WidgetSettingBudsControllerActivity activity = open(6);
        // Runs work posted to the main thread, so the preview has been built and styled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View preview = activity.findViewById(R.id.glance_widget_preview);
        int black = Application.instance.getColor(R.color.widget_title_color_style_black);
        int white = Application.instance.getColor(R.color.widget_title_color_style_white);
        // The default white background gives both texts the black style.
        assertEquals(Arrays.asList(black, black), previewTextColours(preview, new ArrayList<>()));

        activity.blackRadio.performClick();
        // This screen uses its own seek bar, whose progress 1 is stored as alpha 75, not 10.
        activity.alphaSeekBarUi7.setProgress(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(white, white), previewTextColours(preview, new ArrayList<>()));

        activity.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, store().loadSettings(6).color);
        assertEquals(75, store().loadSettings(6).alpha);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesAtOnceUnlessThereAreChangesToSaveOrDiscard() {
        WidgetSettingBudsControllerActivity unchanged = open(5);
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());

        // BUTTON_NEUTRAL is -3 and BUTTON_POSITIVE is -1, so the two passes use widget ids 7 and 9
        // and do not share stored settings.
        for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}) {
            WidgetSettingBudsControllerActivity changed = open(button + 10);
            changed.blackRadio.performClick();
            changed.onBackPressed();
            // With an unsaved change, back shows a dialog instead of finishing.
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
        // Alpha 30 is saved before opening, so the activity starts with a see-through background.
        WidgetSettings clear = store().loadSettings(7);
        clear.alpha = 30;
        store().saveSettings(7, clear);
        int onWhite;
        // The finally block resets the static flag, even when opening throws, so later code sees a
        // non-white wallpaper again.
        try {
            // As WallpaperColorTask finds a white wallpaper.
            WallpaperColorManager.isWhiteWallpaper = true;
            onWhite = open(7).getDisconnectedView().getCurrentTextColor();
        } finally {
            WallpaperColorManager.isWhiteWallpaper = false;
        }

        assertEquals(Application.instance.getColor(R.color.widget_title_color_style_white), onWhite);
        // With the flag back to false, the same see-through widget takes the black style.
        assertEquals(Application.instance.getColor(R.color.widget_title_color_style_black), open(7).getDisconnectedView().getCurrentTextColor());
    }

    @Test
    public void matchingTheNightModeLocksTheColourChoiceAtNight() {
        WidgetSettings fixed = store().loadSettings(8);
        // darkMode is stored as false first, so the colour radios start enabled even at night.
        fixed.darkMode = false;
        store().saveSettings(8, fixed);
        // A copy of the system configuration with night mode set is applied before the activity
        // opens.
        Configuration night = new Configuration(Resources.getSystem().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        Resources.getSystem().updateConfiguration(night, null);

        WidgetSettingBudsControllerActivity activity = open(8);
        assertTrue(activity.blackRadio.isEnabled());
        // Turning night-mode matching on disables both colour radios; OK then stores darkMode as
        // true.
        activity.darkModeLayout.performClick();
        assertFalse(activity.whiteRadio.isEnabled() || activity.blackRadio.isEnabled());
        activity.okButton.performClick();

        assertTrue(store().loadSettings(8).darkMode);
    }
}
