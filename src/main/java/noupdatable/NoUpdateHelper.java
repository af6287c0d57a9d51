package noupdatable;

import kotlinx.coroutines.c0_2;

import presenter.FotaTask;

import torritix.resources.StringRes;

/**
 * Helper of the no updatable version screen: its details header has only a title.
 */
public final class NoUpdateHelper extends FotaTask {
    @Override
    public String getTitle() {
        return com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_NO_UPDATABLE_VERSION);
    }
}
