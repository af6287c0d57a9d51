/*
 * Handles the double-tap-side switch. doAction writes doubleTapSide into the shared earbud info,
 * sends a one-byte message, logs an event and a status value, then refreshes the UI, and getData
 * returns the stored flag. uiListener must be set through setOnUIUpdate before doAction, since it
 * is dereferenced with !!.
 */
package app.control

import app.galteto.message.SingleValueMsg
import app.util2.AppUtils
import com.samsung.accessory.obsato.Application
import common.CommonUtil
import debug.DebugLog
import refresh.ItemRefreshTask

class TouchController : Controller {

    override fun getData(): Boolean {
        AppUtils.logDebug(LOG_TAG, "getData() : ${Application.coreService.earBudsBatteryInfo.doubleTapSide}")
        return Application.coreService.earBudsBatteryInfo.doubleTapSide
    }

    override fun doAction(index: Int, value: Boolean?) {
        AppUtils.logDebug(LOG_TAG, "doAction() value : $value, index : $index")

        try {
            // The cast is inside the try, so a null value is only logged as a warning and the UI
            // still refreshes.
            val enable = value as Boolean
            val coreService = Application.coreService
            val info = coreService.earBudsBatteryInfo

            info.doubleTapSide = enable
            coreService.sendMessage(
                SingleValueMsg((-107).toByte(), if (enable) 1.toByte() else 0.toByte())
            )

            // The event and the status are derived from the flag re-read after the send. If
            // sendMessage throws, the flag stays changed but neither is recorded.
            CommonUtil.sendEvent2(
                "2348",
                "264",
                null,
                if (Application.coreService.earBudsBatteryInfo.doubleTapSide) "b" else "a"
            )
            CommonUtil.setStatusString2(
                "2349",
                if (Application.coreService.earBudsBatteryInfo.doubleTapSide) "1" else "0"
            )
        } catch (e: Throwable) {
            DebugLog.logWarning("doAction() : Exception : ", e, LOG_TAG)
        }

        uiListener!!.execute()
    }

    @JvmField
    var uiListener: ItemRefreshTask? = null

    override fun setOnUIUpdate(listener: ItemRefreshTask) {
        AppUtils.logDebug(LOG_TAG, "setOnUIUpdate()")
        this.uiListener = listener
    }

    companion object {
        private const val LOG_TAG = "TouchController"
    }
}
