package installconfirm;

import app.contentpanel.BottomContentActions;

import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;

/**
 * The install confirm screen's two bottom buttons (schedule, install now), handed to its presenter.
 */
public final class InstallConfirmListener implements BottomContentActions {
    public final XUIInstallConfirmActivity activity;

    public InstallConfirmListener(XUIInstallConfirmActivity activity) {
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
