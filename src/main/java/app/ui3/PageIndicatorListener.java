/*
 * Declares an empty listener type; PageIndicatorClickListener casts stored instances to
 * IndicatorClickListener to reach their target.
 */
package app.ui3;

public interface PageIndicatorListener {
}
