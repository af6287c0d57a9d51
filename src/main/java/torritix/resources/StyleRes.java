/*
 * Maps theme and style names to integer ids in public static fields of an abstract class, read
 * statically like the other tables. All 25 ids run consecutively from 2131952067 to 2131952091, so
 * each field sits exactly one above the one before it.
 */
package torritix.resources;

/**
 * Represents style definitions.
 */
public abstract class StyleRes {
    /**
     * Style ids follow the dotted style names with underscores in place of dots. For example,
     * TorriTixTheme_Dialog_TimePicker is the id of TorriTixTheme.Dialog.TimePicker. These
     * are mutable statics like the other tables.
     */
    public static int TorriTixTheme_Activity = 2131952067;
    /**
     * A style and its dotted children sort together, so Dialog at 2131952068 is followed directly
     * by its ButtonBarButtonStyle and TimePicker children.
     */
    public static int TorriTixTheme_Dialog = 2131952068;
    public static int TorriTixTheme_Dialog_ButtonBarButtonStyle = 2131952069;
    public static int TorriTixTheme_Dialog_TimePicker = 2131952070;
    public static int TorriTixTheme_DialogActivity = 2131952071;
    public static int TorriTixTheme_Layout_MiddleContent = 2131952072;
    public static int TorriTixTheme_Layout_SubHeader = 2131952073;
    public static int TorriTixTheme_Layout_WhatsNew_SubHeader = 2131952074;
    public static int TorriTixTheme_TextAppearance_DialogBody = 2131952075;
    public static int TorriTixTheme_TextAppearance_TextView_CheckingForUpdate = 2131952076;
    public static int TorriTixTheme_Widget_AppBarLayout = 2131952077;
    /**
     * BottomBarButton and its Blue and Grey children take the ids 2131952078 to 2131952080. The
     * Blue and Grey split matches the blue and grey button entries in the color and drawable
     * tables.
     */
    public static int TorriTixTheme_Widget_BottomBarButton = 2131952078;
    public static int TorriTixTheme_Widget_BottomBarButton_Blue = 2131952079;
    public static int TorriTixTheme_Widget_BottomBarButton_Grey = 2131952080;
    public static int TorriTixTheme_Widget_ButtonBarButton = 2131952081;
    public static int TorriTixTheme_Widget_CollapsingToolbar = 2131952082;
    public static int TorriTixTheme_Widget_ProgressBar_Circle = 2131952083;
    public static int TorriTixTheme_Widget_ProgressBar_Horizontal = 2131952084;
    public static int TorriTixTheme_Widget_TextView_BottomContent_ProgressText = 2131952085;
    public static int TorriTixTheme_Widget_TextView_MiddleContent_Text = 2131952086;
    public static int TorriTixTheme_Widget_TextView_MiddleContent_Whatsnew_Description = 2131952087;
    public static int TorriTixTheme_Widget_TextView_SubHeader_Title = 2131952088;
    /**
     * The TopContent styles take the last three ids: a base style, then its Text and Title
     * children.
     */
    public static int TorriTixTheme_Widget_TextView_TopContent = 2131952089;
    public static int TorriTixTheme_Widget_TextView_TopContent_Text = 2131952090;
    public static int TorriTixTheme_Widget_TextView_TopContent_Title = 2131952091;
}
