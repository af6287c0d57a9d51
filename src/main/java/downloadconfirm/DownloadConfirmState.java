package downloadconfirm;

import presenter.FotaTask;

/**
 * Helper of the download confirm screen: whether its buttons still take a tap (cleared on the
 * first tap, set again when the screen ends).
 */
public final class DownloadConfirmState extends FotaTask {
    public static final DownloadConfirmState INSTANCE = new DownloadConfirmState();

    public boolean enabled = true;
}
