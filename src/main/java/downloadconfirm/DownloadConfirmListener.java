package downloadconfirm;

import app.contentpanel.BottomContentActions;

import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;

/**
 * The download confirm screen's two bottom buttons (later, download), handed to its presenter.
 */
public final class DownloadConfirmListener implements BottomContentActions {
    public final XUIDownloadConfirmActivity activity;

    public DownloadConfirmListener(XUIDownloadConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstClick() {
        activity.presenter.onFirstButtonClicked();
    }

    @Override
    public void onSecondClick() {
        activity.presenter.onSecondButtonClicked();
    }
}
