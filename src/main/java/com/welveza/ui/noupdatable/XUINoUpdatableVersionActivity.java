/*
 * Shows the no-updatable-version screen. onCreate makes a ConfirmController on this activity and
 * starts it, and the base activity gets it through getController. The inflate callbacks fill the
 * content and details stubs.
 */
package com.welveza.ui.noupdatable;

import android.os.Bundle;
import android.view.ViewStub;

import app.contentpanel.HiddenMiddleContent;

import contentbinding.ContentBinding;

import log.FotaLog;

import noupdatable.NoUpdateScreen;

import update.ui.confirm.ConfirmController;

import updatescreen.BaseUpdateActivity;
import updatescreen.UpdateController;

/**
 * No-updatable-version screen: the one-argument ConfirmController for kind 4, a hidden details
 * panel and no bottom bar.
 */
public class XUINoUpdatableVersionActivity extends BaseUpdateActivity implements NoUpdateScreen {
    public ContentBinding contentBinding = null;
    public HiddenMiddleContent detailsView = null;
    public ConfirmController presenter = null;

    @Override
    public final UpdateController getController() {
        // Null until onCreate has made the controller.
        return this.presenter;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FotaLog.debug("");
        super.onCreate(bundle);
        // The controller is made only after super.onCreate has run, and it is kept before start()
        // is called, so getController returns it from then on.
        ConfirmController confirmController = new ConfirmController(this);
        this.presenter = confirmController;
        confirmController.start();
    }

    @Override
    public final void inflateContent(ViewStub viewStub) {
        this.contentBinding = new ContentBinding(this, viewStub);
    }

    @Override
    public final void inflateDetails(ViewStub viewStub) {
        // The details go into a HiddenMiddleContent, which keeps that panel hidden on this screen.
        this.detailsView = new HiddenMiddleContent(this, viewStub);
    }

    /**
     * This screen has no bottom bar, so the stub is left unfilled.
     */
    @Override
    public final void inflateBottomBar(ViewStub viewStub) {
        FotaLog.debug("no bottom bar");
    }
}
