/*
 * Handles the RalvaVio screen's buttons, with tap debouncing from DebouncedClickListener. Type 0
 * is the main button that moves the test through the activity's mCurrentState, type 1 returns from
 * state 2 to the start, and any other type opens the guide screen.
 */
package app.ralvavio;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.obsato.module.ralvavio.RalvaVioGuideActivity;

import app.galteto.message.SingleValueMsg;
import app.piano.PianoUtil;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.ui3.DebouncedClickListener;
import earbud.info.EarBudsBatteryInfo;

public final class RalvaVioClickListener extends DebouncedClickListener {
    public final int type;
    public final RalvaVioActivity activity;

    public RalvaVioClickListener(RalvaVioActivity ralvaVioActivity, int i) {
        this.type = i;
        this.activity = ralvaVioActivity;
    }

    @Override
    public final void onSingleClick(View v) {
        int i = this.type;
        RalvaVioActivity ralvaVioActivity = this.activity;
        switch (i) {
            case 0:
                boolean canStart;
                // Starting from state 0 needs no call in progress and both earbuds worn; if either
                // check fails a snackbar is shown and nothing changes. A state above 0 skips these
                // checks.
                if (ralvaVioActivity.mCurrentState > 0) {
                    canStart = true;
                } else {
                    if (DeviceUtils.isInCall()) {
                        PianoUtil.showSnackbar(ralvaVioActivity, StringIds.can_t_start_during_call);
                        canStart = false;
                    } else {
                        EarBudsBatteryInfo info = Application.coreService.earbudsInfo;
                        // Both earbuds have to be worn to start
                        if (info.wearingLeft && info.wearingRight) {
                            canStart = true;
                        } else {
                            PianoUtil.showSnackbar(ralvaVioActivity, StringIds.put_your_earbuds_in_to_start);
                            canStart = false;
                        }
                    }
                }
                if (canStart) {
                    int state = ralvaVioActivity.mCurrentState;
                    // Cleanup depends on the state being left. State 0 sends a one-byte message
                    // first. State 1 clears both handlers, reports the fit test off and stops the
                    // sound. State 3 clears mHandler and stops the sound, and state 2 needs none.
                    if (state != 0) {
                        if (state != 1) {
                            if (state == 3) {
                                // Clearing mHandler drops pending delayed tasks, such as the one
                                // the prompt listener posts, before the sound stops.
                                ralvaVioActivity.mHandler.removeCallbacksAndMessages((Object) null);
                                ralvaVioActivity.stopTestSound();
                            }
                        } else {
                            ralvaVioActivity.mDelayHandler.removeCallbacksAndMessages((Object) null);
                            ralvaVioActivity.sendFitTestState(false);
                            ralvaVioActivity.mHandler.removeCallbacksAndMessages((Object) null);
                            ralvaVioActivity.stopTestSound();
                        }
                    } else {
                        Application.coreService.sendMessage(new SingleValueMsg((byte) -38, (byte) 2));
                    }
                    // Trace: 0 goes to 1, 2 goes to 3, and 1, 3 or any other state goes back to 0.
                    int previousState = ralvaVioActivity.mCurrentState;
                    int nextState = 0;
                    if (previousState == 0) {
                        nextState = 1;
                    } else if (previousState == 2) {
                        nextState = 3;
                    }
                    ralvaVioActivity.mCurrentState = nextState;
                    ralvaVioActivity.showState(nextState);
                    return;
                }
                return;
            case 1:
                // Only state 2 reacts; the sound stops before the state resets to 0.
                if (ralvaVioActivity.mCurrentState == 2) {
                    ralvaVioActivity.stopTestSound();
                }
                if (ralvaVioActivity.mCurrentState == 2) {
                    ralvaVioActivity.mCurrentState = 0;
                    ralvaVioActivity.showState(0);
                    return;
                }
                return;
            default:
                ralvaVioActivity.startActivity(new Intent(ralvaVioActivity, RalvaVioGuideActivity.class));
                return;
        }
    }
}
