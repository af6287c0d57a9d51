/*
 * Handles the buttons on the second test step: previous, done, and two options. The options pick
 * between two test tracks keyed off the activity's currentTestIndex. When the index is 2 or 3 they
 * offer tracks 2 and 3, and otherwise tracks 4 and 5, so the index always names the track last
 * chosen. Done stores that index as the sound adjust level and opens adapter index 1.
 */
package dallalin.ui;

import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.dallalin.DallaLinActivity;

import earbud.info.EarBudsBatteryInfo;

import app.galteto.message.SettingsMessage;
import app.galteto.message.SoundAdjustMsg;

public final class DallaLinNavClickListener implements View.OnClickListener {
    // 0: previous, 1: done, 2: option 1, other: option 2
    public final int action;
    public final DallaLinStepFragment fragment;

    public DallaLinNavClickListener(DallaLinStepFragment dallaLinStepFragment, int i) {
        this.action = i;
        this.fragment = dallaLinStepFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DallaLinStepFragment dallaLinStepFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = DallaLinStepFragment.DEFAULT_STEP;
                dallaLinStepFragment.onPrevClicked();
                return;
            case 1:
                DallaLinActivity dallaLinActivity = dallaLinStepFragment.activity;
                dallaLinActivity.stopTestMusic();
                EarBudsBatteryInfo earBudsBatteryInfo = Application.coreService.batteryInfo;
                // Example: tapping option 2 while the index is 4 sets it to 5, so here level 5 is
                // stored and sent with enabled true.
                int i3 = dallaLinActivity.currentTestIndex;
                earBudsBatteryInfo.soundAdjustLevel = i3;
                earBudsBatteryInfo.soundAdjustEnabled = true;
                Application.coreService.send(new SoundAdjustMsg(i3, true));
                EarBudsBatteryInfo earBudsBatteryInfo2 = Application.coreService.batteryInfo;
                // settingsSent makes this SettingsMessage go out at most once while the flag stays
                // true; later Done clicks send only the SoundAdjustMsg.
                if (!earBudsBatteryInfo2.settingsSent) {
                    earBudsBatteryInfo2.settingsSent = true;
                    Application.coreService.send(new SettingsMessage(true, earBudsBatteryInfo2.levelA, earBudsBatteryInfo2.levelB, earBudsBatteryInfo2.levelC, earBudsBatteryInfo2.levelD, earBudsBatteryInfo2.flag));
                }
                dallaLinActivity.selectPage(1);
                return;
            case 2:
                int i4 = dallaLinStepFragment.activity.currentTestIndex;
                // Indexes outside 2 and 3, such as 4 or 5, go through advanceStep, which in step 1
                // selects option 1, plays track 4 and sets the index to 4.
                if (i4 != 2 && i4 != 3) {
                    dallaLinStepFragment.advanceStep();
                    return;
                }
                dallaLinStepFragment.setOption1Selected(true);
                dallaLinStepFragment.setOption2Selected(false);
                DallaLinActivity dallaLinActivity2 = dallaLinStepFragment.activity;
                dallaLinActivity2.playTestMusic(2);
                dallaLinActivity2.currentTestIndex = 2;
                return;
            default:
                DallaLinActivity dallaLinActivity3 = dallaLinStepFragment.activity;
                int i5 = dallaLinActivity3.currentTestIndex;
                if (i5 == 2 || i5 == 3) {
                    dallaLinStepFragment.selectAnswerAndNext();
                } else {
                    dallaLinStepFragment.setOption1Selected(false);
                    dallaLinStepFragment.setOption2Selected(true);
                    dallaLinActivity3.playTestMusic(5);
                    dallaLinActivity3.currentTestIndex = 5;
                }
                // This runs after both branches, so Done becomes usable once option 2 is tapped.
                dallaLinStepFragment.setNextEnabled(true);
                return;
        }
    }
}
