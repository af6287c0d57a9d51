/*
 * Holds one int ID, ic_gw_launcher, as a mutable static field.
 */
package app.resources2;

public abstract class Mipmap {
    public static int ic_gw_launcher = 2131689472;
}
