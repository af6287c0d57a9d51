/*
 * Holds five int ids as mutable public static fields; being abstract, the class cannot be
 * constructed directly.
 */
package app.resources2;

public abstract class BatteryIds {
	public static int cradle_battery_current = 2131361795;
	public static int cradle_battery_rated_capacity = 2131361796;
	public static int cradle_battery_typical_capacity = 2131361797;
	public static int earbuds_battery_rated_capacity = 2131361800;
	public static int earbuds_battery_typical_capacity = 2131361801;

}
