package installconfirm;

import screen.ConfirmTarget;

/**
 * Screen contract of the install confirm screen (kind 2 of ConfirmController).
 */
public interface InstallConfirmScreen extends ConfirmTarget {
}
