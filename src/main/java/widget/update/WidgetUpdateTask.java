/*
 * A timer task whose behaviour depends on kind. With kind 0 it logs the pending action, clears it
 * and asks every widget provider to update. With any other kind it sets CapsuleProvider.H to
 * false.
 */
package widget.update;

import android.util.Log;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import java.util.TimerTask;

public final class WidgetUpdateTask extends TimerTask {
    public final int kind;

    public WidgetUpdateTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Log.d("Piano_WidgetActionUpdateTimer", "run() " + WidgetUpdateScheduler.pendingAction);
                // The action is cleared before the broadcast, so a scheduleUpdate call made during
                // the update stores a new action that this run does not overwrite.
                WidgetUpdateScheduler.pendingAction = null;
                WidgetUtils.INSTANCE.getClass();
                WidgetUtils.updateAllWidgets(Application.instance);
                return;
            default:
                CapsuleProvider.H = false;
                return;
        }
    }
}
