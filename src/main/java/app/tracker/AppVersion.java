/*
 * Holds the app's version code and dotted version name as compile-time constants.
 */
package app.tracker;

public abstract class AppVersion {
    public static final int VERSION_CODE = 605076;

    public static final String VERSION_NAME = "6.05.076";
}
