/*
 * Screen showing the last update. onCreate starts a ConfirmController built from this screen
 * alone, without the helper and mode the confirm screens pass. The content and details hooks wrap
 * their stubs in a content binding and a hidden middle panel. The bottom-bar hook leaves its stub
 * untouched, so no bottom bar is created.
 */
package com.welveza.ui.lastupdate;

import android.os.Bundle;
import android.view.ViewStub;

import contentbinding.ContentBinding;

import app.contentpanel.HiddenMiddleContent;

import update.ui.confirm.ConfirmController;

import updatescreen.BaseUpdateActivity;
import updatescreen.UpdateController;

import lastupdate.LastUpdateScreen;

import log.FotaLog;

public class XUILastUpdateActivity extends BaseUpdateActivity implements LastUpdateScreen {
    public ContentBinding contentBinding = null;
    public HiddenMiddleContent detailsView = null;
    /**
     * Stays null until onCreate assigns it, so getController returns null before then.
     */
    public ConfirmController presenter = null;

    @Override
    public final UpdateController getController() {
        return this.presenter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FotaLog.debug("");
        super.onCreate(bundle);
        ConfirmController confirmController = new ConfirmController(this);
        this.presenter = confirmController;
        confirmController.start();
    }

    @Override
    public final void onDestroy() {
        FotaLog.debug("");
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
    }
}
