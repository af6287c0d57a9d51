/*
 * Key strings, each ending with the running application's package name so the keys differ for each
 * installed package. They are built when the interface is first initialized, so the application
 * instance must already be set by then, or that initialization throws.
 */
package fota.agent;


public interface FotaKeys {

    public static final String FOTA_CHECKED_DATE_UPDATE = "com.sec.android.torritix.FOTA_CHECKED_DATE_UPDATE_" + com.samsung.accessory.obsato.Application.instance.getPackageName();

    public static final String UPDATE_IN_PROGRESS = "com.sec.android.torritix.UPDATE_IN_PROGRESS_" + com.samsung.accessory.obsato.Application.instance.getPackageName();

    public static final String FOTA_BADGECOUNT = "com.sec.android.torritix.FOTA_BADGECOUNT_" + com.samsung.accessory.obsato.Application.instance.getPackageName();

    public static final String LAST_UPDATE_INFO = "com.sec.android.torritix.LAST_UPDATE_INFO_" + com.samsung.accessory.obsato.Application.instance.getPackageName();
}
