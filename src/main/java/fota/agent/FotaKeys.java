package fota.agent;

import kotlinx.coroutines.c0_2;

/**
 * Each key is suffixed with the package name, so the same prefix gives a distinct key per package.
 */
public interface FotaKeys {

    public static final String FOTA_CHECKED_DATE_UPDATE = "com.sec.android.torritix.FOTA_CHECKED_DATE_UPDATE_" + c0_2.l.getPackageName();

    public static final String UPDATE_IN_PROGRESS = "com.sec.android.torritix.UPDATE_IN_PROGRESS_" + c0_2.l.getPackageName();

    public static final String FOTA_BADGECOUNT = "com.sec.android.torritix.FOTA_BADGECOUNT_" + c0_2.l.getPackageName();

    public static final String LAST_UPDATE_INFO = "com.sec.android.torritix.LAST_UPDATE_INFO_" + c0_2.l.getPackageName();
}
