/*
 * Maps five menu names to int IDs that callers read statically by name. The values run from
 * 2131623936 to 2131623941, and 2131623940 belongs to no field.
 */
package app.resources2;

public abstract class Menu2 {
    public static int menu_dashboard_item = 2131623936;
    public static int menu_neck_stretch = 2131623937;
    public static int menu_notification_searchview = 2131623938;
    public static int menu_widget_settings_toolbar = 2131623939;
    public static int sec_search_setting = 2131623941;
}
