/*
 * Groups the analytics ids under nested holders. Event keeps most event ids as compile-time String
 * constants, and three more that are reachable only through getters on its single INSTANCE.
 */
package com.samsung.accessory.obsato.core.bigdata;

/**
 * The usage-analytics ids the app reports; screens and setting states have their own lists
 * ({@link Screen}, {@link Status}). The event numbers are not in the code, so each event id is
 * the event's own name.
 */
public final class SA {

    /**
     * SA is only a namespace for its nested classes, so it has no instances.
     */
    private SA() {
    }

    /** Event ids, sent with CommonUtil.sendEvent and its siblings. */
    public static final class Event {
        /**
         * Gives callers the one Event object they need for the three getter-based ids, since those
         * are instance methods.
         */
        public static final Event INSTANCE = new Event();

        /**
         * Every value equals its constant's name; for example, EQUALIZER is "EQUALIZER".
         */
        public static final String ABOUT_EARBUDS = "ABOUT_EARBUDS";
        public static final String DIAGNOSTICS = "DIAGNOSTICS";
        public static final String EARBUDS_FIT_TEST = "EARBUDS_FIT_TEST";
        public static final String EQUALIZER = "EQUALIZER";
        public static final String FIND_MY_EARBUDS_PLAY_SOUND = "FIND_MY_EARBUDS_PLAY_SOUND";
        public static final String HEARING_ENHANCEMENTS = "HEARING_ENHANCEMENTS";
        public static final String INLINE_QUE_STF_CLOSE = "INLINE_QUE_STF_CLOSE";
        public static final String INLINE_QUE_STF_START = "INLINE_QUE_STF_START";
        public static final String INLINE_QUE_WIDGET_ADD = "INLINE_QUE_WIDGET_ADD";
        public static final String INLINE_QUE_WIDGET_LATER = "INLINE_QUE_WIDGET_LATER";
        public static final String IN_EAR_DETECTION = "IN_EAR_DETECTION";
        public static final String IN_EAR_DETECTION_SWITCH = "IN_EAR_DETECTION_SWITCH";
        public static final String LABS = "LABS";
        public static final String NOTIFICATIONS = "NOTIFICATIONS";
        public static final String RESET_EARBUDS = "RESET_EARBUDS";
        public static final String SEAMLESS_EARBUDS_CONNECTION_SWITCH = "SEAMLESS_EARBUDS_CONNECTION_SWITCH";
        public static final String TIPS_CLOSE = "TIPS_CLOSE";
        public static final String TIPS_LETS_GO = "TIPS_LETS_GO";
        public static final String TIPS_TOUCH_CONTROLS_SETTINGS = "TIPS_TOUCH_CONTROLS_SETTINGS";
        public static final String UPDATE_EARBUDS_SOFTWARE = "UPDATE_EARBUDS_SOFTWARE";
        public static final String VOICE_DETECT_SWITCH = "VOICE_DETECT_SWITCH";
        /**
         * A Java name cannot start with a digit, so these two begin with an underscore, and the
         * sent id keeps it.
         */
        public static final String _360_AUDIO_MENU = "_360_AUDIO_MENU";
        public static final String _360_AUDIO_SWITCH = "_360_AUDIO_SWITCH";

        /**
         * Private, so INSTANCE stays the only Event.
         */
        private Event() {
        }

        /**
         * These three ids are not compile-time constants, so callers go through INSTANCE; each
         * returned string still equals the name after "get".
         */
        public String getEARBUDS_FIT_TEST_RETRY() {
            return "EARBUDS_FIT_TEST_RETRY";
        }

        public String getSEARCH_APP() {
            return "SEARCH_APP";
        }

        public String getVOICE_DETECT() {
            return "VOICE_DETECT";
        }
    }
}
