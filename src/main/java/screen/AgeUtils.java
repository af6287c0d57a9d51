package screen;

import android.content.res.Configuration;

/**
 * The width a screen's content may take: the whole screen on phones (below 600 dp wide), and at
 * most 840 dp on wider screens (tablets, unfolded and landscape), so lines don't run too long.
 */
public abstract class AgeUtils {
    private static final int WIDE_SCREEN_DP = 600;
    private static final int MAX_CONTENT_DP = 840;

    /** The largest content width in pixels for the configuration. */
    public static int getMaxWidth(Configuration config) {
        int widthDp = config.screenWidthDp;
        int maxDp = widthDp < WIDE_SCREEN_DP ? widthDp : Math.min(widthDp, MAX_CONTENT_DP);
        return Math.round(maxDp * config.densityDpi / 160f);
    }
}
