package downloadconfirm;

import screen.ConfirmTarget;

/**
 * Screen contract of the download confirm screen (kind 1 of ConfirmController).
 */
public interface DownloadConfirmScreen extends ConfirmTarget {
}
