package lastupdate;

import app.support.SupportUtils;

import kotlinx.coroutines.c0_2;

import presenter.FotaTask;

import torritix.resources.StringRes;

/**
 * Helper of the last update screen: when the earbuds were last updated (0 for never) and the
 * details header.
 */
public final class LastUpdateHelper extends FotaTask {
    public final long lastUpdateTime = SupportUtils.getLastUpdateTime();
    public final String subtitle = null;

    @Override
    public String getTitle() {
        return com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_LAST_UPDATE_TITLE);
    }
}
