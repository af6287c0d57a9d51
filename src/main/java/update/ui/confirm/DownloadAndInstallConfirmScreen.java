/*
 * Confirm-target contract for the download-and-install screen, adding finish().
 */
package update.ui.confirm;

import screen.ConfirmTarget;

public interface DownloadAndInstallConfirmScreen extends ConfirmTarget {
    void finish();
}
