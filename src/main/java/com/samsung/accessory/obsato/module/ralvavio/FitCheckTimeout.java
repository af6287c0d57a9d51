package com.samsung.accessory.obsato.module.ralvavio;

import logging.AppLog;

/**
 * The fit check's timeout: with no result from the earbuds in time, the screen goes back to its
 * ready state (app.push.DispatchRunnable's kind 8).
 */
public final class FitCheckTimeout implements Runnable {
    public final RalvaVioActivity ralvaVioActivity;

    public FitCheckTimeout(RalvaVioActivity ralvaVioActivity) {
        this.ralvaVioActivity = ralvaVioActivity;
    }

    @Override
    public final void run() {
        RalvaVioActivity ralvaVioActivity = this.ralvaVioActivity;
        ralvaVioActivity.getClass();
        AppLog.log("Piano_RalvaVioActivity", "Time out!!! It doesn't receive result about check the fit. Go to ready page");
        // This is a timeout fallback. With no fit-check result received, the screen
        // returns to its ready state.
        ralvaVioActivity.sendFitTestState(false);
    }
}
