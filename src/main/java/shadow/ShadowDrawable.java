/*
 * Static helpers that size a shadow's corner. With padding they add the (1 − cos 45°) share of the
 * radius, about 0.2929, so a shadow of 4 and a radius of 10 give a corner size of 6 + 2.93 = 8.93.
 */
package shadow;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawable extends Drawable {
  public static final double COS_45 = Math.cos(Math.toRadians(45));

  public static float cornerSize(float maxShadowSize, float cornerRadius, boolean addPadding) {
    if (addPadding) {
      return (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius);
    }
    return (float) (maxShadowSize * 1.5f);
  }

  public static float cornerOffset(float shadowSize, float radius, boolean addPadding) {
    if (addPadding) {
      return (float) (shadowSize + (1 - COS_45) * radius);
    }
    return shadowSize;
  }
}
