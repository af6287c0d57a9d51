/*
 * Checks that readSizeMode turns the host's column and row spans into the same size classes the
 * size resolvers return, 1 through 32, and that it returns 0 when the spans are absent.
 */
package app.glance.util;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetOptionsUtilsTest {
    /**
     * Builds an options bundle that holds only the two span keys readSizeMode reads.
     */
    private static Bundle spans(int columns, int rows) {
        Bundle options = new Bundle();
        options.putInt("semAppWidgetColumnSpan", columns);
        options.putInt("semAppWidgetRowSpan", rows);
        return options;
    }

    @Test
    public void sizeClassComesFromTheHostsCellSpans() {
        assertEquals(1, WidgetOptionsUtils.readSizeMode(spans(1, 1)));
        assertEquals(2, WidgetOptionsUtils.readSizeMode(spans(2, 2)));
        assertEquals(4, WidgetOptionsUtils.readSizeMode(spans(4, 1)));
        assertEquals(8, WidgetOptionsUtils.readSizeMode(spans(4, 2)));
        assertEquals(16, WidgetOptionsUtils.readSizeMode(spans(4, 3)));
        // Rows matter as well as columns: four columns give 4, 8 or 16 for one, two or three rows.
        assertEquals(32, WidgetOptionsUtils.readSizeMode(spans(5, 2)));
        // Without spans the caller works the size class out from the sizes.
        assertEquals(0, WidgetOptionsUtils.readSizeMode(new Bundle()));
    }
}
