/*
 * Holds screen identifier strings as named constants in one object, so callers refer to each
 * screen by name rather than by literal. The values mix plain digit strings with prefixed forms
 * such as SRCH, WIDG, SET and DRAW. Nothing here validates or maps them, so keeping values
 * distinct is left to whoever edits the list.
 */
package com.samsung.accessory.obsato.core.bigdata

import androidx.annotation.Keep

@Keep
@Suppress("SpellCheckingInspection", "unused")
object Screen {
    const val NOTIFICATION = "660"
    const val NOTIFICATION_MANAGE = "661"
    const val NOTIFICATION_MANAGE_DETAIL = "670"
    const val BATTERY_WIDGET = "680"
    const val QUICK_CONTROL_WIDGET = "681"
    /**
     * The value is a string, so the leading zero is kept; read as a number it would become 10.
     */
    const val CHARGING_STOPPED_NOTI = "010"
    const val UPDATE_EARBUDS_SOFTWARE = "700"
    const val ABOUT_GALAXY_WEARABLE_APP = "237"
    const val TERMS_AND_CONDITIONS = "553"
    const val INSTALLATION_BEFORE_DL = "701"
    const val INSTALLATION_AFTER_DL = "702"
    const val HOME = "102"
    const val EQUALIZER = "103"
    const val GM_DRAWER = "250"
    const val GW_SETTINGS = "DRAW010"
    const val SETTING_TOUCH_PAD = "260"
    const val ADVANCED = "261"
    const val GENERAL = "262"
    const val TIPS_AND_USER_MANUAL = "263"
    const val LABS = "264"
    const val CONVERSATION_AWARE = "267"
    const val EARBUDS_FIT_TEST = "269"
    const val ADVANCED_265 = "265"
    const val SEAMLESS_EARBUD_CONNECTION = "266"

    const val TOUCH_AND_HOLD = "268"

    const val BIXBY_VOICE_WAKE_UP = "270"

    const val HEARING_ENHANCEMENTS = "271"

    const val CUSTOMIZE_AMBIENT_SOUND = "272"
    /**
     * This has the same value, "264", as LABS, so code that sees only the value cannot tell these
     * two screens apart.
     */
    const val TAPPING_PRACTICE = "264"

    const val SEARCH = "SRCH01"
    const val SEARCH_ALL_TAGS = "SRCH04"
    const val SEARCH_ALL_HISTORY = "SRCH05"
    const val LOCKSCREEN_WIDGET = "WIDG003"
    const val BUDS_WIDGET = "WIDG001"
    const val FRONT_COVER_SCREEN_WIDGET = "WIDG002"
    const val POSTURE_GUIDE = "SET010"
    const val POSTURE_CALIBRATION_START = "SET011"
    const val POSTURE_CALIBRATION_STEP1_FAILED = "SET012"
    const val POSTURE_CALIBRATION_STEP2_FAILED = "SET013"
    const val POSTURE_CALIBRATION_SUCESS = "SET014"
    const val POSTURE_NOTI = "SET015"
    const val CALIBRATION_START = "SET006"
    const val CALIBRATION_ING = "SET007"
    const val CALIBRATION_FAILED = "SET008"
    const val CALIBRATION_COMPLETE = "SET009"
    const val SOUND_QUALITY_EFFECTS = "SET301"
    const val ADVANCED_QUALITY_OPTIONS = "SET302"
    const val EARBUD_CONTROLS = "SET310"
    const val PINCH_AND_HOLD = "SET311"

    const val HOMESCREEN_WIDGET = "SET312"
    const val PARAN_COVERSCREEN_WIDGET = "SET313"
    const val JELLY_COVERSCREEN_WIDGET = "SET314"
    const val FIND_MY_EARBUDS_READY = "310"
    const val FIND_MY_EARBUDS_FINDING = "311"

    /**
     * The leading underscore is needed because a Kotlin identifier cannot start with a digit.
     */
    const val _360_AUDIO = "SET004"
    const val ABOUT_EARBUDS = "239"
    /**
     * This has the same value, "SET310", as EARBUD_CONTROLS.
     */
    const val AUTO_SWITCH_TO_AMBIENT_SOUND = "SET310"
    @JvmField val EARBUDS_SETTINGS = "SET001"
    @JvmField val IN_EAR_DETECTION = "SET005"
    const val MORE_USEFUL_FEATURES_1 = "525"
    const val MORE_USEFUL_FEATURES_1_ONLY = "527"
    const val MORE_USEFUL_FEATURES_2 = "526"
    const val TOUCH_CONTROLS = "SET003"
    const val USE_AMBIENT_SOUND_DURING_CALLS = "SET002"
}
