package app.control;

import android.content.Context;

import app.galteto.message.SingleValueMsg;
import app.resources2.StringIds;
import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import debug.DebugLog;
import earbud.info.EarBudsBatteryInfo;
import kotlinx.coroutines.c0_2;
import refresh.ItemRefreshTask;

/**
 * The search panel's switch for the extra clear call sound: outside a call it stores the setting
 * in the earbuds' info and sends it to them (message 72), then refreshes the panel's row; during a
 * call it only shows a toast (MultiWrapper's kind 26).
 */
public final class ExtraClearCallSoundController implements Controller {
    public ItemRefreshTask target;

    @Override
    public Boolean getData(){
        AppUtils.logDebug("Piano_ExtraClearCallSoundController","getData()");
        return com.samsung.accessory.obsato.Application.coreService.earBudsInfo.extraClearCallSound;
    }

    @Override
    public void doAction(final int index, final Boolean enabled) {
        AppUtils.logDebug("Piano_ExtraClearCallSoundController","doAction() value : "+enabled+", index : "+index);
        try {
            final int flag = enabled ? 1 : 0;
            final EarBudsBatteryInfo info = com.samsung.accessory.obsato.Application.coreService.earBudsInfo;

            // During a call a toast is shown and the method returns early. The setting stays
            // unchanged and refresh is skipped.
            if (DeviceUtils.isInCall()) { // Toast
                final Context context = com.samsung.accessory.obsato.Application.instance;
                c0_2.Z0(0, context, context.getString(StringIds.labs_toast_cant_change_during_calll));
                return;
            }
            // The local flag is updated before the command is sent. A send that throws is only
            // logged and leaves the flag set.
            info.extraClearCallSound = flag != 0;
            com.samsung.accessory.obsato.Application.coreService.sendSppMessage(new SingleValueMsg((byte) 72, (byte) flag));
        } catch (Throwable th) {
            DebugLog.logError("doAction() : Exception : ", th, "Piano_ExtraClearCallSoundController");
        }
        target.refresh();
    }

    @Override
    public void setOnUIUpdate(ItemRefreshTask task) {
        AppUtils.logDebug("Piano_ExtraClearCallSoundController","setOnUIUpdate()");
        target = task;
    }
}
