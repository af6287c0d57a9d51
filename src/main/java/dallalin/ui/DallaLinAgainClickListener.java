/*
 * Handles the three buttons of the hearing-test page at adapter index 1: one reopens the first
 * test step, and the other two switch between standard and adaptive sound. A sound choice restyles
 * both radios, plays a matching track through the activity, updates the shared battery info on
 * coreService and sends a SoundAdjustMsg through coreService.
 */
package dallalin.ui;

import android.util.Log;
import android.view.View;

import com.samsung.accessory.obsato.Application;

import earbud.info.EarBudsBatteryInfo;

import app.galteto.message.SoundAdjustMsg;

public final class DallaLinAgainClickListener implements View.OnClickListener {
    // 0: start test, 1: standard sound, other: adaptive sound
    public final int action;
    public final DallaLinAgainFragment fragment;

    public DallaLinAgainClickListener(DallaLinAgainFragment dallaLinAgainFragment, int i) {
        this.action = i;
        this.fragment = dallaLinAgainFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DallaLinAgainFragment dallaLinAgainFragment = this.fragment;
        switch (i) {
            case 0:
                // In the hearing-test adapter list, index 2 holds the DallaLinStepFragment for
                // step 0.
                dallaLinAgainFragment.activity.selectPage(2);
                break;
            case 1:
                Log.i("Piano_DallaLinFragment", " setStandard() ");
                dallaLinAgainFragment.setOption1(true);
                dallaLinAgainFragment.setOption2(false);
                dallaLinAgainFragment.activity.playTestMusic(1);
                // Standard plays track 1 but leaves soundAdjustLevel untouched, so the message
                // still carries the saved level, with enabled set to false. Picking adaptive later
                // replays and resends that same level.
                EarBudsBatteryInfo earBudsBatteryInfo = Application.coreService.batteryInfo;
                earBudsBatteryInfo.soundAdjustEnabled = false;
                Application.coreService.send(new SoundAdjustMsg(earBudsBatteryInfo.soundAdjustLevel, false));
                break;
            default:
                Log.i("Piano_DallaLinFragment", " setCustomized() ");
                dallaLinAgainFragment.setOption1(false);
                dallaLinAgainFragment.setOption2(true);
                dallaLinAgainFragment.activity.playTestMusic(Application.coreService.batteryInfo.soundAdjustLevel);
                EarBudsBatteryInfo earBudsBatteryInfo2 = Application.coreService.batteryInfo;
                earBudsBatteryInfo2.soundAdjustEnabled = true;
                Application.coreService.send(new SoundAdjustMsg(earBudsBatteryInfo2.soundAdjustLevel, true));
                break;
        }
    }
}
