package schedule;

import common.CommonUtil;

/**
 * Why the update install is put off, as the update screens store it with its time: the back key
 * on the install prompt (asked again a day later) or an install the user scheduled for a time of
 * day. NONE when nothing is put off.
 */
public enum ScheduleType {
    NONE,
    INSTALL_BACK_KEY,
    SCHEDULE_INSTALL;

    /** Forgets the stored schedule, whatever kind it was. */
    public static void reset() {
        CommonUtil.resetPostponeType();
    }

}
