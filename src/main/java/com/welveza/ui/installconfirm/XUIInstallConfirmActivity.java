/*
 * Screen asking the user to confirm installing an update, which can also drive an automatic
 * install countdown. onCreate starts a ConfirmController built with InstallHelper and mode 2. Each
 * onResume checks whether installing is due; if so, it attaches this screen and the helper to the
 * shared InstallCountdown singleton and either resumes its ticks or starts them. When the user
 * leaves, control passes to the controller's schedule check.
 */
package com.welveza.ui.installconfirm;

import android.os.Bundle;
import android.view.ViewStub;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import contentbinding.ContentBinding;

import app.contentpanel.BottomContentTwoButtons;
import app.contentpanel.MiddleCautionContent;

import update.ui.confirm.ConfirmController;

import updatescreen.BaseUpdateActivity;
import updatescreen.UpdateController;

import installconfirm.InstallHelper;
import installconfirm.InstallConfirmScreen;
import installscreen.InstallCountdown;

import schedule.ScheduleType;

import common.CommonUtil;

import log.FotaLog;

public class XUIInstallConfirmActivity extends BaseUpdateActivity implements InstallConfirmScreen {
    public BottomContentTwoButtons bottomBarView = null;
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
        ConfirmController confirmController = new ConfirmController(this, InstallHelper.INSTANCE, 2);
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
        this.bottomBarView = new BottomContentTwoButtons(this, viewStub);
    }

    @Override
    public final void onUserLeaveHint() {
        FotaLog.info("");
        // super is not called; finishWithScheduleCheck on the controller handles leaving instead.
        this.presenter.finishWithScheduleCheck();
    }

    @Override
    public final void onResume() {
        boolean scheduledInstall;
        FotaLog.debug("");
        super.onResume();
        ConfirmController confirmController = this.presenter;
        FotaLog.debug("");
        // The cast holds because onCreate built this controller with InstallHelper.INSTANCE.
        InstallHelper installConfirmHelper = (InstallHelper) confirmController.helper;
        boolean installNow = true;
        // For a scheduled install, installing is due only once the postponed time has passed. For
        // example, a time 5000 ms ahead of now sets installNow to false, and no countdown starts.
        // Any other postpone type defers to InstallHelper.shouldInstallNow().
        if (CommonUtil.getPostponeType() == ScheduleType.SCHEDULE_INSTALL) {
            scheduledInstall = true;
        } else {
            scheduledInstall = false;
        }
        if (scheduledInstall) {
            if (CommonUtil.getPostponeTime() > System.currentTimeMillis()) {
                installNow = false;
            }
        } else {
            installNow = InstallHelper.shouldInstallNow();
        }
        if (installNow) {
            InstallCountdown installCountdown = InstallCountdown.INSTANCE;
            InstallConfirmScreen view = (InstallConfirmScreen) confirmController.target;
            // Locking the singleton makes the running check and the executor start one step for
            // every block locking it, so only one tick loop starts. The weak references are
            // replaced on each resume, so ticks reach the current screen without keeping an older
            // one alive.
            synchronized (installCountdown) {
                FotaLog.debug("");
                installCountdown.viewRef = new WeakReference<>(view);
                installCountdown.helperRef = new WeakReference<>(installConfirmHelper);
                if (installCountdown.running) {
                    FotaLog.debug("Already running, so just keep going countdown");
                    // A countdown already in progress is not restarted; the current screen is only
                    // refreshed with the seconds left.
                    installCountdown.updateCountdown(installCountdown.secondsLeft);
                } else {
                    installCountdown.running = true;
                    ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                    installCountdown.executor = newSingleThreadScheduledExecutor;
                    installCountdown.secondsLeft = 30;
                    // secondsLeft starts at 30, and the singleton's run() is scheduled at once and
                    // then every second.
                    newSingleThreadScheduledExecutor.scheduleAtFixedRate(installCountdown, 0L, 1L, TimeUnit.SECONDS);
                }
            }
        }
    }
}
