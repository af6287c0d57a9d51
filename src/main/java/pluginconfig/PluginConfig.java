package pluginconfig;

/**
 * The update texts of one kind of earbuds plugin: the string resource ids of the confirm screens
 * and of the error dialogs. -1 stands for a text the plugin doesn't have.
 */
public interface PluginConfig {
    int getTitleRes();

    int getDetailRes();

    int getCautionRes();

    int getExtraRes();

    int getWifiDetailsRes();

    int getConfirmRes();

    int getConfirmOnSchedulingRes();

    int getFreeSpaceTitle();

    int getFreeSpaceMessage();

    int getDownloadErrorTitle();

    int getDownloadErrorMessage();

    int getTransferErrorMessage();

    int getCopyErrorTitle();

    int getCopyErrorMessage();

    int getUnknownErrorTitle();

    int getUnknownErrorMessage();
}
