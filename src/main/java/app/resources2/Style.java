/*
 * Names style IDs as public static int fields, read by name and never computed. Declaration order
 * does not match numeric order: the AppThemeBase group (2131951638 to 2131951642) is declared
 * before the AppTheme_NoActionBar group (2131951631 to 2131951637). The numbers also have gaps,
 * some of several hundred. Lookups therefore have to go through the field names, not through
 * positions or offsets.
 */
package app.resources2;

public abstract class Style {
    public static int AboutGalaxyWearableTitleTextAppearance = 2131951616;
    public static int AboutGalaxyWearableVersionTextAppearance = 2131951617;
    /**
     * AppCollapsingToolbarStyle is 2131951629, 12 above the version text style, and AppTheme
     * follows at 2131951630.
     */
    public static int AppCollapsingToolbarStyle = 2131951629;
    public static int AppTheme = 2131951630;
    public static int AppThemeBase = 2131951638;
    /**
     * The _v21, _v23, _v26 and _v27 forms are distinct consecutive values from 2131951639 to
     * 2131951642. Each must be named explicitly, since no field maps a suffix to a value.
     */
    public static int AppThemeBase_v21 = 2131951639;
    public static int AppThemeBase_v23 = 2131951640;
    public static int AppThemeBase_v26 = 2131951641;
    public static int AppThemeBase_v27 = 2131951642;
    /**
     * AppTheme_NoActionBar is 2131951631, only one above AppTheme, even though it is declared
     * after the higher AppThemeBase fields. Code that assumes source order equals ID order would
     * pair these wrongly.
     */
    public static int AppTheme_NoActionBar = 2131951631;
    public static int AppTheme_NoActionBar_Home = 2131951632;
    public static int AppTheme_NoActionBar_SetupWizard = 2131951633;
    public static int AppTheme_NoActionBar_SetupWizard_v21 = 2131951634;
    public static int AppTheme_NoActionBar_SetupWizard_v23 = 2131951635;
    public static int AppTheme_NoActionBar_SetupWizard_v27 = 2131951636;
    public static int AppTheme_NoActionBar_Translucent = 2131951637;
    public static int AppWidgetTheme = 2131951643;
    public static int BadgeForNotification = 2131951644;
    public static int BadgeForNotificationNew = 2131951645;
    /**
     * BottomSheetDialogTheme jumps to 2131952043, which is 398 above BadgeForNotificationNew.
     */
    public static int BottomSheetDialogTheme = 2131952043;
    public static int BottomSheetStyle = 2131952044;
    public static int ButtonGreyTextStyle = 2131952045;
    public static int ButtonTextStyle = 2131952046;
    public static int CommonCardView = 2131952051;
    public static int CustomDialogTheme = 2131952052;
    public static int DeviceBarShadowStyle = 2131952055;
    public static int DividerView = 2131952057;
    public static int DrawerItemDescriptionAppearance = 2131952058;
    public static int DrawerItemTitleAppearance = 2131952059;
    public static int FlatButtonPreviousNextTextViewStyle = 2131952060;
    public static int FontBold = 2131952063;
    public static int FontLight = 2131952064;
    public static int FontRegular = 2131952065;
    public static int FontSemiBold = 2131952066;
    /**
     * The HealthDebugSpinner fields start at 2131952126, 60 past FontSemiBold, and cover three
     * consecutive values.
     */
    public static int HealthDebugSpinnerSpinnerItem = 2131952126;
    public static int HealthDebugSpinnerSpinnerTextAppearanceSpinnerItem = 2131952127;
    public static int HealthDebugSpinnerTheme = 2131952128;
    public static int LabsDescriptionTextAppearance = 2131952131;
    public static int ListItemDescriptionTextAppearance = 2131952132;
    public static int ListItemDescriptionTextView = 2131952133;
    public static int ListItemLinearLayout1Line = 2131952134;
    public static int ListItemLinearLayout2Line = 2131952135;
    public static int ListItemLinearLayoutBase = 2131952136;
    public static int ListItemSettingValueDescriptionTextView = 2131952137;
    public static int ListItemSettingValueTextAppearance = 2131952138;
    public static int ListItemTitleTextAppearance = 2131952139;
    public static int ListItemTitleTextView = 2131952140;
    public static int PermissionsDescriptionTextAppearance = 2131952161;
    public static int PermissionsTitleTextAppearance = 2131952162;
    public static int PrimaryButtonStyle = 2131952179;
    public static int RoutineConfigurationDialog = 2131952180;
    public static int RoutineDialogPositiveButtonAppearance = 2131952181;
    public static int RoutineListItemTextAppearance = 2131952182;
    public static int RoutineTouchpadOptionTextAppearance = 2131952183;
    public static int SearchViewAppearance = 2131952202;
    public static int SearchViewStyle = 2131952203;
    public static int SelectableItemBackground = 2131952204;
    public static int SelectableItemTheme = 2131952205;
    public static int SeslCircleProgressBarWithWhiteDot = 2131952208;
    /**
     * SubHeaderTextView is 2131952355, 147 above SeslCircleProgressBarWithWhiteDot at 2131952208.
     */
    public static int SubHeaderTextView = 2131952355;
    public static int SubheaderTextAppearance = 2131952356;
    /**
     * TipsManualContentsTextAppearance is 2131952827, which is 471 past SubheaderTextAppearance.
     */
    public static int TipsManualContentsTextAppearance = 2131952827;
    public static int TipsManualTitleTextAppearance = 2131952828;
    public static int Transparent = 2131952829;
    public static int TransparentBottomSheetDialog = 2131952830;
    public static int TransparentTheme = 2131952831;
    /**
     * The Widget fields begin at 2131953290, 459 past TransparentTheme. From there to the end, the
     * 13 values are consecutive.
     */
    public static int WidgetBatteryShadowTextAppearance = 2131953290;
    public static int WidgetBatteryTextAppearance = 2131953291;
    public static int WidgetControlShadowTextAppearance = 2131953292;
    public static int WidgetControlTextAppearance = 2131953293;
    public static int WidgetControlTextHorizontalAppearance = 2131953294;
    public static int WidgetShadowTextAppearance = 2131953295;
    public static int WidgetTitleShadowTextAppearance = 2131953296;
    public static int WidgetTitleTextAppearance = 2131953297;
    /**
     * The leading underscore is needed because a Java identifier cannot start with a digit.
     */
    public static int _360AudioDescriptionTextStyle = 2131953298;
    public static int commonCircleDownloading = 2131953299;
    public static int commonCircleProgressbar = 2131953300;
    public static int relative_link_title = 2131953301;
    /**
     * This is the highest style value, 2131953302. It is 15530345 below Integer.MAX_VALUE, so
     * adding more than that in int arithmetic overflows to a negative number.
     */
    public static int sec_relative_link_link = 2131953302;
}
