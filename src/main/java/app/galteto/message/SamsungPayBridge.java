/*
 * Maps each text slot of the update screens, from the PluginConfig and ConfigLabel interfaces, to
 * a string resource id. Every getter decides between the band variant and the ring variant through
 * isBand, so the instance's kind alone picks the texts. Any kind other than 22, not only 23, gets
 * the ring texts. A getter returns -1 where that slot has no text for the kind.
 */
package app.galteto.message;

import configlabel.ConfigLabel;
import pluginconfig.PluginConfig;
import torritix.resources.StringRes;

/**
 * The update texts of the plugins for the maker's other wearables, by kind: 22 the band's, 23 the
 * ring's (the earbuds' own are in dm.support.AccessoryFotaHelper). The update policy of the plugin
 * the app runs as holds one of them (app.config.PluginCheckPolicy).
 */
public final class SamsungPayBridge implements PluginConfig, ConfigLabel {
    /**
     * Set once in the constructor and read by every getter; for example, kind 23 or kind 7 both
     * make getLabelResId return the ring title.
     */
    public final int kind;

    public SamsungPayBridge(int kind) {
        this.kind = kind;
    }

    /**
     * The only test the getters make: the ring is simply "not the band", so there is no check that
     * the kind is 23.
     */
    private boolean isBand() {
        return kind == 22;
    }

    @Override
    public int getLabelResId() {
        return isBand() ? StringRes.STR_ACCESSORY_UPDATE_TITLE_BAND : StringRes.STR_ACCESSORY_UPDATE_TITLE_RING;
    }

    @Override
    public int getTitleRes() {
        return isBand() ? StringRes.STR_ACCESSORY_CAUTION_BAND : StringRes.STR_ACCESSORY_CAUTION_RING;
    }

    @Override
    public int getDetailRes() {
        return isBand() ? StringRes.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_BAND : StringRes.STR_ACCESSORY_CAUTION_SETTINGS_MAY_CHANGE_RING;
    }

    /** The band asks for a backup first; the ring has no such caution. */
    @Override
    public int getCautionRes() {
        return isBand() ? StringRes.STR_ACCESSORY_CAUTION_BACKUP_BAND : -1;
    }

    /**
     * No extra text for either kind.
     */
    @Override
    public int getExtraRes() {
        return -1;
    }

    @Override
    public int getWifiDetailsRes() {
        return isBand() ? StringRes.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_BAND : StringRes.STR_ACCESSORY_DOWNLOAD_AND_UPDATE_CONFIRM_TITLE_RING;
    }

    /**
     * Both kinds share the same install confirmations, with and without scheduling.
     */
    @Override
    public int getConfirmRes() {
        return StringRes.STR_NOTIFICATION_INSTALL_CONFIRM;
    }

    @Override
    public int getConfirmOnSchedulingRes() {
        return StringRes.STR_NOTIFICATION_INSTALL_CONFIRM_SCHEDULED;
    }

    /**
     * Only the band has its own low-memory texts; every other kind gets the general ones, which
     * carry no ring suffix.
     */
    @Override
    public int getFreeSpaceTitle() {
        return isBand() ? StringRes.STR_ACCESSORY_LOW_MEMORY_TITLE_BAND : StringRes.STR_ACCESSORY_LOW_MEMORY_TITLE;
    }

    @Override
    public int getFreeSpaceMessage() {
        return isBand() ? StringRes.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE_BAND : StringRes.STR_ACCESSORY_LOW_MEMORY_DOWNLOAD_PHONE;
    }

    /**
     * The download error title and message are the same for both kinds.
     */
    @Override
    public int getDownloadErrorTitle() {
        return StringRes.STR_ACCESSORY_DOWNLOAD_COULDNT_DOWNLOAD_UPDATE_TITLE;
    }

    @Override
    public int getDownloadErrorMessage() {
        return StringRes.STR_ACCESSORY_DOWNLOAD_FAILED;
    }

    @Override
    public int getTransferErrorMessage() {
        return isBand() ? StringRes.STR_ACCESSORY_CONNECTION_FAILED_BAND : StringRes.STR_ACCESSORY_CONNECTION_FAILED_RING;
    }

    @Override
    public int getCopyErrorTitle() {
        return isBand() ? StringRes.STR_ACCESSORY_COPY_RETRY_BAND : StringRes.STR_ACCESSORY_COPY_RETRY_RING_TITLE;
    }

    @Override
    public int getCopyErrorMessage() {
        return isBand() ? StringRes.STR_ACCESSORY_COPY_FAILED_BAND : StringRes.STR_ACCESSORY_COPY_FAILED_RING;
    }

    /**
     * The band gets its own unknown-error title and every other kind the general one; the message
     * below is shared.
     */
    @Override
    public int getUnknownErrorTitle() {
        return isBand() ? StringRes.STR_DM_GENERAL_UPDATE_EXCEPTION_TITLE_BAND : StringRes.STR_DM_GENERAL_UPDATE_EXCEPTION_TITLE;
    }

    @Override
    public int getUnknownErrorMessage() {
        return StringRes.STR_ACCESSORY_UPDATE_FAILED_TRY_LATER;
    }
}
