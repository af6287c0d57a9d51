package update.ui.confirm;

import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;

/**
 * Marks the download-and-install confirm screen's second button: the click listener that holds it
 * (androidx.appcompat.widget.o3_2's kind 1) asks the screen's presenter to start the download.
 * delegates.Dispatcher's kind 3.
 */
public final class InstallConfirmClick {
    public final DownloadAndInstallConfirmActivity activity;

    public InstallConfirmClick(DownloadAndInstallConfirmActivity activity) {
        this.activity = activity;
    }
}
