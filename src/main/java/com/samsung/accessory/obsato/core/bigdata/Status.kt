/*
 * Collects status and setting key strings as named constants in one object, so code can record or
 * look up a setting by name. The keys fall into several families: statusNNNN, eventNNNN, bare
 * digit strings, EBNNNN, SET-prefixed and DRAWNNNN, and the constants are roughly grouped by
 * family. Most are const and inlined into callers, while a few are @JvmField fields that are read
 * at run time. Nothing here checks that keys are distinct, and some pairs share a value.
 */
package com.samsung.accessory.obsato.core.bigdata

import androidx.annotation.Keep

@Keep
@Suppress("SpellCheckingInspection", "unused")
object Status {
    const val NOISE_CONTROLS_STATUS = "status0009"
    const val NOISE_CONTROLS_STATUS_SINGLE = "status0010"
    const val ANC_LEVER = "status0011"
    const val AMBIENT_VOLUME = "status0012"
    const val _360_AUDIO_STATUS = "status0013"
    const val EQ_STATUS = "status0014"
    const val BOOST_DIALOGUE = "status0015"
    const val LOUDNESS_NORM = "status0016"
    const val ADJUST_SOUND = "status0017"
    const val AUTO_VOLUME = "status0018"
    const val UHQ_SWITCH = "status0019"
    const val SWB_SWITCH = "status0020"
    const val VOICE_DETECT_SWITCH = "status0021"
    const val SIREN_DETECT_SWITCH = "status0022"
    const val AMBIENT_DURING_CALLS = "status0023"
    const val READ_NOTIFICATION_CATEGORY = "status0024"
    const val VoiceCommands_Status = "status0025"
    const val ADAPT_SOUND_STATUS = "status0026"
    const val BOOST_VOICE_STATUS = "status0027"
    const val MEDIA_CONTROLS_STATUS = "status0029"
    const val ANSWER_END_CALL_STATUS = "status0032"
    const val DECLINE_CALL_STATUS = "status0033"
    const val LIGHTS_CONTROLS_STATUS = "status0034"
    const val PINCH_AND_HOLD_LEFT_SWITCH_STATUS = "status0035"
    const val PINCH_AND_HOLD_RIGHT_SWITCH_STATUS = "status0036"
    const val Paran_HomeWidget_Status = "status0039"
    const val Jelly_HomeWidget_Status = "status0040"
    const val Paran_CoverWidget_Status = "status0041"
    const val Jelly_CoverWidget_Status = "status0042"
    const val HOME_WIDGET_SIZE_STATUS = "status0070"
    const val HOME_WIDGET_SETTING_SHAPE_STATUS = "status0071"
    const val HOME_WIDGET_SETTING_BACKGROUND_COLOR_STATUS = "status0072"
    const val HOME_WIDGET_SETTING_TRANSPARENTCY_STATUS = "status0073"
    const val HOME_WIDGET_SETTING_BACKGROUND_STATUS = "status0074"
    /**
     * status0030 and status0031 fill the gap between MEDIA_CONTROLS_STATUS at status0029 and
     * ANSWER_END_CALL_STATUS at status0032, although they are listed after the status007x keys.
     */
    const val PINCH_AND_HOLD_LEFT_STATUS = "status0030"
    const val PINCH_AND_HOLD_RIGHT_STATUS = "status0031"
    /**
     * These keys use the event prefix instead of status. VOICE_COMMANDS_STATUS is event0025 and
     * differs from VoiceCommands_Status (status0025) only in that prefix, so swapping the two
     * changes which key is used.
     */
    const val VOICE_COMMANDS = "event0068"
    const val VOICE_COMMANDS_SWITCH = "event0069"
    const val VOICE_COMMANDS_STATUS = "event0025"
    /**
     * Bare digit keys start here; they are strings, so they match only by string equality: "6603"
     * is not equal to the number 6603.
     */
    const val READ_OUT_NOTIFICATION = "6661"
    const val REPEAT = "6660"
    const val READ_OUT_WHILE_USING_PHONE = "6678"
    const val APP_TO_SELECT = "6654"
    const val NOTIFICATION_ON = "6603"
    const val ALL_APPS = "6604"
    const val APPS_ALLOWED = "6672"
    const val AUTO_DOWNLOAD_OVER_WIFI = "7002"
    const val SEAMLESS_EARBUD_CONNECTION_STATUS = "2365"
    const val WITCH_WIDGET_INSTALLED = "6681"

    const val EARBUDS_SW_VERSION = "9017"
    const val RIGHT_EARBUD_CHARGING_CYCLE = "9032"
    const val LEFT_EARBUD_CHARGING_CYCLE = "9033"

    /**
     * Left and right alternate in order within this block. For example, the wireless count is
     * EB0008 for left and EB0009 for right, while the powershare count is EB0010 for left and
     * EB0011 for right, so check each pair by its value rather than by its position.
     */
    const val CHARGE_WIRELESS_COUNT_RIGHT = "EB0009"
    const val CHARGE_WIRELESS_COUNT_LEFT = "EB0008"
    const val CHARGE_POWERSHARE_COUNT_LEFT = "EB0010"
    const val CHARGE_POWERSHARE_COUNT_RIGHT = "EB0011"
    const val CHARGE_WIRED_COUNT_LEFT = "EB0012"
    const val CHARGE_WIRED_COUNT_RIGHT = "EB0013"
    const val CHARGE_WIRELESS_TIME_RIGHT = "EB0015"
    const val CHARGE_WIRELESS_TIME_LEFT = "EB0014"
    const val CHARGE_POWERSHARE_TIME_LEFT = "EB0016"
    const val CHARGE_POWERSHARE_TIME_RIGHT = "EB0017"
    const val CHARGE_WIRED_TIME_LEFT = "EB0018"
    const val CHARGE_WIRED_TIME_RIGHT = "EB0019"

    const val DEVICE_NAME = "2214"
    const val NOISE_CONTROLS_MODE = "2324"
    const val NOISE_CONTROLS_MODE_RIGHT = "2327"
    const val AMBIENT_SOUND_VOLUME = "2326"
    const val AMBIENT_SOUND = "2325"
    const val DOUBLE_TAP_SIDE = "2349"
    const val USE_AMBIENT_SOUND_DURING_CALLS = "2346"
    const val TAH_LEFT_STATUS = "2320"
    const val TAH_RIGHT_STATUS = "2321"
    const val EQUALIZER_STATUS = "2329"
    const val AMBIENT_SOUND_VOLUME_STATUS = "2380"
    const val GAMING_MODE_STATUS = "2355"
    const val ANC = "2356"
    const val AMPLIFY_AMBIENT = "2712"
    const val SOUND_BALANCE = "2711"

    const val EXTRA_HIGH_VOLUME_AMBIENT = "2351"
    const val ACTIVE_NOISE_CANCELLING_LEVEL_STATUS = "2378"
    const val CONVERSATION_MODE_TIME_SETTING = "2384"
    const val GAME_MODE = "2339"
    const val LOCK_TOUCHPAD = "2319"
    const val SHARPEN_CALL_SOUND = "2368"
    const val RELIEVE_PRESSURE_WITH_AMBIENT_SOUND_STATUS = "2367"
    const val VOICE_DETECT_STATUS = "2382"

    /**
     * SET2721 and 2721 differ only by prefix, so AMBIENT_SOUND_VOLUME_LEFT and
     * _3D_AUDIO_FOR_VIDEOS_STATUS are separate keys.
     */
    const val AMBIENT_SOUND_VOLUME_LEFT = "SET2721"
    const val AMBIENT_SOUND_VOLUME_RIGHT = "SET2722"
    const val AMBIENT_SOUND_TONE = "SET2723"
    const val _3D_AUDIO_FOR_VIDEOS_STATUS = "2721"

    const val EARBUD_FIT_TEST_RESULT_LEFT = "SET0014"
    const val EARBUD_FIT_TEST_RESULT_RIGHT = "SET0015"
    const val TOUCH_CONTROLS_STATUS = "SET0013"
    const val DOUBLE_TAP_STATUS = "SET0009"
    const val TAP_STATUS = "SET0008"
    const val TRIPLE_TAP_STATUS = "SET0010"
    const val TOUCH_AND_HOLD_STATUS = "SET0011"
    const val NOISE_CONTROLS_WITH_ONE_EARBUDS = "SET0005"
    @JvmField val TOUCH_AND_HOLD_LEFT = "2317"
    @JvmField val TOUCH_AND_HOLD_RIGHT = "2318"

    @JvmField val IN_EAR_DETECTION_MEDIA_STATUS = "SET0062"
    @JvmField val IN_EAR_DETECTION_STATUS = "SET0061"

    /**
     * These SET keys use two digits, unlike the four-digit SET00NN keys above, so SET51 and
     * SET0051 are different strings.
     */
    const val AUTO_ADJUST_SOUND = "SET51"
    const val BOOST_VOICE = "SET49"
    const val HEAD_TRACKING_STATUS = "SET48"
    const val NECK_STRETCH_REMINDER = "SET53"
    @JvmField val NOISE_REDUCTION = "SET50"
    const val SPEAK_SEAMLESSLY = "2703"
    const val VOICE_WAKE_UP_STATUS = "2701"

    const val TOUCH_AND_HOLD_SWITCH_FOR_CALLS = "SET0017"
    const val DOUBLE_TAP_SWITCH_FOR_CALLS = "SET0016"
    const val AUTO_UPDATE_SETTING = "SET52"
    const val DRAWER_PANEL_STATUS = "DRAW0002"
    const val CURRENT_DEVICE_STATUS = "DRAW0001"
    /**
     * These have the same values as NOISE_CONTROLS_MODE (2324) and NOISE_CONTROLS_MODE_RIGHT
     * (2327), so a value stored under either name lands on the same key.
     */
    @JvmField val SWITCH_NOISE_CONTROLS_LEFT = "2324"
    @JvmField val SWITCH_NOISE_CONTROLS_RIGHT = "2327"
}
