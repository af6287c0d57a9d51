/*
 * Holds the content URI of a provider's dashboard table.
 */
package app.dashboard;

import android.net.Uri;

public abstract class DashboardProvider {
    public final static Uri TABLE_URI = Uri.parse("content://com.samsung.android.wearable.deviceinfocontentprovider.provider/dashboard_table");
}
