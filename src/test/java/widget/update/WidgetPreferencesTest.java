/*
 * Stores old-style widget settings directly in the preferences and loads them through
 * WidgetPreferences, which must migrate them. Keys are a setting name, then the suffix, then the
 * widget id, and the store is given this test class. A second test sets each shape code in turn
 * and reads back the shape it maps to.
 */
package widget.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.glance.template.WidgetShape;

@RunWith(RobolectricTestRunner.class)
public class WidgetPreferencesTest {
    /**
     * For example, widget 1's alpha is stored under
     * "preference_widget.widget_style_alpha.WidgetPreferencesTest.1".
     */
    private static final String SUFFIX = ".WidgetPreferencesTest.";

    private static SharedPreferences prefs(Context context) {
        // Mode 4 is Context.MODE_MULTI_PROCESS.
        return context.getSharedPreferences("preference_widget", 4);
    }

    @Test
    public void settingsFromBeforeApi35AreMigratedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // Widget 1: a dark (20) background at 30% alpha, stored before API 35.
        prefs(context).edit()
                .putInt("preference_widget.widget_style_alpha" + SUFFIX + 1, 30)
                .putInt("preference_widget.widget_style_color" + SUFFIX + 1, 20)
                .putInt("preference_widget.widget_version_sdk" + SUFFIX + 1, 0)
                // Widget 2: a transparent background (alpha 0) in the default white.
                .putInt("preference_widget.widget_style_alpha" + SUFFIX + 2, 0)
                .putInt("preference_widget.widget_version_sdk" + SUFFIX + 2, 0)
                .commit();
        WidgetPreferences store = new WidgetPreferences(context, WidgetPreferencesTest.class);

        WidgetSettings dark = store.loadSettings(1);
        // The stored alpha of 30 comes back as 50, dark colour 20 turns dark mode on and theme
        // matching off, and the version is raised to 35.
        assertEquals(50, dark.alpha);
        assertFalse(dark.matchPhoneTheme);
        assertTrue(dark.darkMode);
        assertEquals(35, dark.versionSdk);

        WidgetSettings clear = store.loadSettings(2);
        // Alpha 0 turns the background off, and the alpha is still reset to 50.
        assertEquals(50, clear.alpha);
        assertFalse(clear.background);
        // Colour 10 with dark-mode matching on keeps following the phone.
        assertTrue(clear.matchPhoneTheme);
    }

    @Test
    public void shapeCodesMapToShapes() {
        WidgetSettings settings = new WidgetSettings();
        WidgetShape[] expected = {WidgetShape.None, WidgetShape.LeftLeaf, WidgetShape.RightLeaf,
                WidgetShape.LeftSpeechBalloon, WidgetShape.RightSpeechBalloon, WidgetShape.None};
        // Codes run from 0 to 5. Code 0 gives None, and so does code 5, past the last shape.
        for (int code = 0; code < expected.length; code++) {
            settings.shape = code;
            assertEquals(expected[code], settings.getShapeStyle());
        }
    }
}
