/*
 * Maps attribute names to int identifiers in mutable static fields, so any code can reassign them.
 * Most values are literals; theme instead copies the Material library's attribute at class
 * initialization.
 */
package app.res.ids;

/**
 * Abstract, with only static members, so it is read through the class and never instantiated.
 */
public abstract class AttrIds {
    public static int alpha = 2130968627;
    public static int font = 2130969149;
    public static int fontProviderAuthority = 2130969151;
    public static int fontProviderCerts = 2130969152;
    public static int fontProviderFetchStrategy = 2130969153;
    public static int fontProviderFetchTimeout = 2130969154;
    public static int fontProviderPackage = 2130969155;
    public static int fontProviderQuery = 2130969156;
    public static int fontProviderSystemFontFamily = 2130969157;
    public static int fontStyle = 2130969158;
    public static int fontVariationSettings = 2130969159;
    public static int fontWeight = 2130969160;
    public static int lStar = 2130969273;
    public static int nestedScrollViewStyle = 2130969554;
    public static int queryPatterns = 2130969634;
    public static int shortcutMatchRequired = 2130969721;
    /** The app-level theme attribute (app:theme); its number comes from the merged resources. */
    public static int theme = com.google.android.material.R.attr.theme;
    public static int ttcIndex = 2130969990;
}
