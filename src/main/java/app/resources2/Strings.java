/*
 * Maps nine string names to int IDs from 2131755008 to 2131755021. The values ascend but skip
 * 2131755012 and 2131755015 through 2131755018, so none can be computed from another.
 */
package app.resources2;

public abstract class Strings {
    public static int card_ambient_sound_during_call_desc_after = 2131755008;
    public static int detect_conversations_about_seconds = 2131755009;
    public static int earbud_calibration_description_01 = 2131755010;
    public static int how_to_stretch_guide_text4 = 2131755011;
    public static int neck_earbud_calibration_description_02 = 2131755013;
    public static int neck_stretch_notification_expl_02 = 2131755014;
    public static int tips_pair_with_a_phone_or_tablet_desc = 2131755019;
    public static int tips_pairing_desc_2_paran = 2131755020;
    public static int voice_detect_card_desc = 2131755021;
}
