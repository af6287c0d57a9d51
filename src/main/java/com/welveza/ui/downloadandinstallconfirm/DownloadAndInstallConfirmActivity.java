/*
 * Confirmation screen for downloading and installing an update. onCreate runs the base setup, then
 * builds a ConfirmController over this screen with MessageFormatter and mode 0 and starts it. The
 * three inflate hooks wrap the stubs they receive in a content binding, a caution panel and a
 * button bar, and keep them in public fields.
 */
package com.welveza.ui.downloadandinstallconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import contentbinding.ContentBinding;

import app.contentpanel.BottomContentButtons;
import app.contentpanel.MiddleCautionContent;

import update.ui.confirm.ConfirmController;
import update.ui.confirm.DownloadAndInstallConfirmScreen;
import update.ui.confirm.MessageFormatter;

import updatescreen.BaseUpdateActivity;
import updatescreen.UpdateController;

import log.FotaLog;

public class DownloadAndInstallConfirmActivity extends BaseUpdateActivity implements DownloadAndInstallConfirmScreen {
    /**
     * Each panel field stays null until its inflate hook has run, so earlier readers must handle
     * null.
     */
    public BottomContentButtons bottomBarView = null;
    public ContentBinding contentBinding = null;
    public MiddleCautionContent detailsView = null;
    public ConfirmController presenter;

    @Override
    public final UpdateController getController() {
        return this.presenter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FotaLog.debug("");
        super.onCreate(bundle);
        ConfirmController confirmController = new ConfirmController(this, MessageFormatter.INSTANCE, 0);
        // getController returns null until this assignment, which comes before start() so the
        // controller can already be fetched through getController while it starts.
        this.presenter = confirmController;
        confirmController.start();
    }

    @Override
    public final void onDestroy() {
        FotaLog.info("");
        super.onDestroy();
    }

    @Override
    public final void inflateContent(ViewStub viewStub) {
        this.contentBinding = new ContentBinding(this, viewStub);
    }

    @Override
    public final void inflateDetails(ViewStub viewStub) {
        this.detailsView = new MiddleCautionContent(this, viewStub);
    }

    @Override
    public final void inflateBottomBar(ViewStub viewStub) {
        this.bottomBarView = new BottomContentButtons(this, viewStub);
    }
}
