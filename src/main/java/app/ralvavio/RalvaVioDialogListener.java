/*
 * Acts on a RalvaVio dialog button by the type fixed at construction and ignores the button index.
 * Type 0 stops the sound and resets the test, type 1 only dismisses, and any other type stops the
 * test and closes the screen.
 */
package app.ralvavio;

import android.content.DialogInterface;

import com.samsung.accessory.obsato.module.ralvavio.RalvaVioActivity;

public final class RalvaVioDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final RalvaVioActivity activity;

    public RalvaVioDialogListener(RalvaVioActivity ralvaVioActivity, int i) {
        this.type = i;
        this.activity = ralvaVioActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.type;
        RalvaVioActivity ralvaVioActivity = this.activity;
        switch (action) {
            case 0:
                dialogInterface.cancel();
                ralvaVioActivity.stopTestSound();
                RalvaVioActivity.resetTest(ralvaVioActivity);
                return;
            case 1:
                dialogInterface.cancel();
                return;
            default:
                dialogInterface.cancel();
                ralvaVioActivity.stopTestSound();
                // Command 4 goes out only when the test was in state 1.
                if (ralvaVioActivity.mCurrentState == 1) {
                    RalvaVioActivity.sendCommand(4);
                }
                // Pending mHandler tasks are dropped so none run after finish.
                ralvaVioActivity.mHandler.removeCallbacksAndMessages((Object) null);
                ralvaVioActivity.finish();
                return;
        }
    }
}
