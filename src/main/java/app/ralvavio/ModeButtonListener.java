/*
 * Switches the RalvaVio screen between standard mode (type 0) and customized mode (any other
 * type). As a DebouncedClickListener it handles taps in onSingleClick. Each branch stops the test
 * sound, stores the mode in the shared earbudsInfo and updates both radio buttons through
 * RalvaVioActivity.updateSelection. It then posts a DelayedTaskRunnable that runs 400 ms later.
 */
package app.ralvavio;

import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;

import app.dashboard.DelayedTaskRunnable;
import app.ui3.DebouncedClickListener;
import logging.AppLog;

public final class ModeButtonListener extends DebouncedClickListener {
    public final int type;
    public final RalvaVioActivity activity;
    public final RadioButton standardButton;
    /**
     * Both buttons are kept so each branch can pass them to updateSelection.
     */
    public final RadioButton customizedButton;

    public ModeButtonListener(RalvaVioActivity ralvaVioActivity, RadioButton radioButton, RadioButton radioButton2, int i) {
        this.type = i;
        this.activity = ralvaVioActivity;
        this.standardButton = radioButton;
        this.customizedButton = radioButton2;
    }

    @Override // app.ui3.DebouncedClickListener
    public final void onSingleClick(View v) {
        int i = this.type;
        RalvaVioActivity ralvaVioActivity = this.activity;
        switch (i) {
            case 0:
                AppLog.info("Piano_RalvaVioActivity", "standardButton : ");
                ralvaVioActivity.stopTestSound();
                // The mode lives in the core service's earbudsInfo, not in the activity: 0 for
                // standard, 1 for customized.
                Application.coreService.earbudsInfo.ralvaVioMode = 0;
                RadioButton radioButton = this.standardButton;
                RadioButton radioButton2 = this.customizedButton;
                RalvaVioActivity.updateSelection(ralvaVioActivity, radioButton, radioButton2, true, false, true);
                // new Handler() uses the calling thread's Looper; the delayed task gets this
                // listener, with kind 2 here and kind 3 in the other branch.
                new Handler().postDelayed(new DelayedTaskRunnable(2, this), 400L);
                return;
            default:
                AppLog.info("Piano_RalvaVioActivity", "customizedButton : ");
                ralvaVioActivity.stopTestSound();
                Application.coreService.earbudsInfo.ralvaVioMode = 1;
                RadioButton radioButton3 = this.standardButton;
                RadioButton radioButton4 = this.customizedButton;
                RalvaVioActivity.updateSelection(ralvaVioActivity, radioButton3, radioButton4, false, true, false);
                new Handler().postDelayed(new DelayedTaskRunnable(3, this), 400L);
                return;
        }
    }
}
