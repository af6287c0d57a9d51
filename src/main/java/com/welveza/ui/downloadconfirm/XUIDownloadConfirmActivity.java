/*
 * Screen asking the user to confirm a download. It follows the same pattern as the other confirm
 * screens: onCreate builds and starts a ConfirmController with DownloadConfirmState and mode 1.
 * The inflate hooks wrap their stubs in a content binding, a hidden middle panel and a two-button
 * bottom bar, each kept in a public field.
 */
package com.welveza.ui.downloadconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import contentbinding.ContentBinding;

import app.contentpanel.BottomContentTwoButtons;
import app.contentpanel.HiddenMiddleContent;

import update.ui.confirm.ConfirmController;

import downloadconfirm.DownloadConfirmState;
import downloadconfirm.DownloadConfirmScreen;

import updatescreen.BaseUpdateActivity;
import updatescreen.UpdateController;

import log.FotaLog;

public class XUIDownloadConfirmActivity extends BaseUpdateActivity implements DownloadConfirmScreen {
    /**
     * Each panel field stays null until its inflate hook runs, so code reading it earlier must
     * allow for null.
     */
    public BottomContentTwoButtons bottomBarView = null;
    public ContentBinding contentBinding = null;
    public HiddenMiddleContent detailsView = null;
    public ConfirmController presenter;

    @Override
    public final UpdateController getController() {
        return this.presenter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FotaLog.debug("");
        super.onCreate(bundle);
        ConfirmController confirmController = new ConfirmController(this, DownloadConfirmState.INSTANCE, 1);
        // Assigned before start(), so getController stops returning null before the controller
        // begins.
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
        this.detailsView = new HiddenMiddleContent(this, viewStub);
    }

    @Override
    public final void inflateBottomBar(ViewStub viewStub) {
        this.bottomBarView = new BottomContentTwoButtons(this, viewStub);
    }
}
