package ue;

import com.samsung.accessory.obsato.Application;

import app.control.Controller;
import app.galteto.message.SingleValueMsg;
import app.util2.AppUtils;
import debug.DebugLog;
import earbud.info.EarBudsBatteryInfo;
import refresh.ItemRefreshTask;

/**
 * The search panel's switch for the double tap on the earbuds' side: it reads and stores the
 * setting in the earbuds' info and sends it to them as its screen's switch does (message -107),
 * then refreshes the panel's row.
 */
public final class c_2 implements Controller {
    private static final String TAG = "Piano_DoubleTapSideController";

    public ItemRefreshTask uiListener;

    @Override
    public Boolean getData() {
        AppUtils.logDebug(TAG, "getData()");
        return Application.coreService.earBudsInfo.doubleTapSide;
    }

    @Override
    public void doAction(int index, Boolean value) {
        AppUtils.logDebug(TAG, "doAction() value : " + value + ", index : " + index);
        try {
            boolean enabled = value;
            EarBudsBatteryInfo info = Application.coreService.earBudsInfo;
            info.doubleTapSide = enabled;
            Application.coreService.sendMessage(new SingleValueMsg((byte) -107, enabled ? (byte) 1 : (byte) 0));
        } catch (Throwable th) {
            DebugLog.logWarning("doAction() : Exception : ", th, TAG);
        }
        // The row shows the stored state again, also when the action failed.
        uiListener.execute();
    }

    @Override
    public void setOnUIUpdate(ItemRefreshTask listener) {
        AppUtils.logDebug(TAG, "setOnUIUpdate()");
        this.uiListener = listener;
    }
}
