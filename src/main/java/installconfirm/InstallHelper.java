package installconfirm;

import common.CommonUtil;

import presenter.FotaTask;

import schedule.ScheduleType;

/**
 * Helper of the install confirm screen: whether its buttons still take a tap, whether an install
 * is scheduled for later, and whether the install countdown should run now.
 */
public final class InstallHelper extends FotaTask {
    public static final InstallHelper INSTANCE = new InstallHelper();

    public boolean enabled = true;

    /** An install scheduled for a time still ahead. */
    public static boolean isScheduled() {
        return CommonUtil.getPostponeType() == ScheduleType.SCHEDULE_INSTALL
                && CommonUtil.getPostponeTime() > System.currentTimeMillis();
    }

    /** Without a schedule ahead, the countdown to install runs as soon as the screen shows. */
    public static boolean shouldInstallNow() {
        return !isScheduled();
    }
}
