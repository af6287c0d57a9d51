package anim;

import android.view.animation.PathInterpolator;

/**
 * Shared cubic-bezier curves given as (x1, y1, x2, y2); the ends are fixed at (0,0) and (1,1).
 */
public abstract class Interpolators {
    public static final PathInterpolator interpolatorEmphasized = new PathInterpolator(0.33f, 0.0f, 0.2f, 1.0f);
    public static final PathInterpolator interpolatorSharp = new PathInterpolator(0.17f, 0.17f, 0.2f, 1.0f);
    public static final PathInterpolator interpolatorStandard = new PathInterpolator(0.33f, 0.0f, 0.3f, 1.0f);
    public static final PathInterpolator interpolatorSubtle = new PathInterpolator(0.33f, 0.0f, 0.1f, 1.0f);
    /** The curve of fast-scroll and list overlays fading in (the only other curve made here). */
    public static final PathInterpolator showInterpolator;

    static {
        showInterpolator = new PathInterpolator(0.17f, 0.17f, 0.3f, 1.0f);
    }
}
