/*
 * Checks the size class each resolver gives for a width and height: the portrait resolver gives 1
 * for 60 by 60 and 16 for 300 by 300, and the landscape resolver gives 4 for 300 by 60 and 32 for
 * 400 by 130.
 */
package app.glance.sizing;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SizeResolversTest {
    @Test
    public void sizeClassFollowsLauncherCells() {
        assertEquals(1, PortraitSizeResolver.resolveSizeMode(60f, 60f));
        assertEquals(2, PortraitSizeResolver.resolveSizeMode(130f, 130f));
        assertEquals(4, LandscapeSizeResolver.resolveSizeMode(300f, 60f));
        assertEquals(8, PortraitSizeResolver.resolveSizeMode(300f, 130f));
        assertEquals(16, PortraitSizeResolver.resolveSizeMode(300f, 300f));
        assertEquals(32, LandscapeSizeResolver.resolveSizeMode(400f, 130f));
    }
}
