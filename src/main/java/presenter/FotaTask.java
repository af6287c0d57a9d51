package presenter;

import kotlinx.coroutines.c0_2;

import app.support.SupportUtils;

import fota.dm.FumoInfo;

import log.FotaLog;

import screen.BackPressable;
import screen.ConfirmTarget;

import torritix.resources.StringRes;

import updatescreen.UpdateController;

/**
 * Base of the update screens' presenters and of the helpers that hold each screen's texts and
 * state. By default a presenter has no buttons, back and up go back on its screen, and its details
 * header is the update's title and information.
 */
public class FotaTask implements UpdateController {
    public ConfirmTarget getTarget() {
        return null;
    }

    public FotaTask getHelper() {
        return this;
    }

    @Override
    public void start() {
        setupButtons();
        updateContent();
        updateDetails();
        updateBottomButtons();
    }

    public void setupButtons() {
        FotaLog.debug("no buttons");
    }

    public void updateContent() {
        FotaLog.debug("no content");
    }

    public void updateDetails() {
        FotaLog.debug("no details");
    }

    public void updateBottomButtons() {
        FotaLog.debug("no bottom buttons");
    }

    @Override
    public void onBackKey() {
        ConfirmTarget target = getTarget();
        if (target instanceof BackPressable) {
            ((BackPressable) target).onBackPressed();
        } else if (target != null) {
            target.finish();
        }
    }

    @Override
    public void onUpPressed() {
        onBackKey();
    }

    /** Leaving the screen (home key) counts as going back, which keeps a schedule as it is. */
    @Override
    public void finishWithScheduleCheck() {
        onBackKey();
    }

    @Override
    public void onDestroy() {
        FotaLog.debug("");
    }

    public String getTitle() {
        return com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS);
    }

    /**
     * The update's version and size as the update server gave them (each left out while unknown),
     * then its information.
     */
    public String getDescription() {
        android.content.Context context = com.samsung.accessory.obsato.Application.instance;
        FumoInfo update = SupportUtils.loadFotaInfo();
        StringBuilder description = new StringBuilder();
        if (update.version != null) {
            description.append(context.getString(StringRes.STR_ACCESSORY_UPDATE_VERSION, update.version)).append('\n');
        }
        if (update.objectSize > 0) {
            String megabytes = String.format(java.util.Locale.US, "%.2f", update.objectSize / 1048576.0);
            description.append(context.getString(StringRes.STR_ACCESSORY_UPDATE_SIZE_MB, megabytes)).append('\n');
        }
        return description.append(context.getString(StringRes.STR_ACCESSORY_UPDATE_INFO)).toString();
    }
}
