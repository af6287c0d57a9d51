/*
 * Maps a gaming-mode switch onto the shared earbud info in Application.coreService. doAction
 * stores the flag, records a status value, sends a one-byte message and then refreshes the UI,
 * while getData reads the same flag back. setOnUIUpdate has to run first, because doAction
 * dereferences uiListener with !!.
 */
package app.control

import app.galteto.message.SingleValueMsg
import app.util2.AppUtils
import com.samsung.accessory.obsato.Application
import common.CommonUtil
import debug.DebugLog
import refresh.ItemRefreshTask

class GameModeController : Controller {
    override fun getData(): Boolean {
        AppUtils.logDebug(LOG_TAG, "getData()")
        val t = Application.coreService.earBudsBatteryInfo
        return t.gamingMode
    }

    override fun doAction(index: Int, value: Boolean?) {
        val checked = value as Boolean
        AppUtils.logDebug(LOG_TAG, "doAction()")
        AppUtils.logDebug(LOG_TAG, "checked : $value")
        AppUtils.logDebug(LOG_TAG, "index : $index")

        try {
            val coreService = Application.coreService
            val info = coreService.earBudsBatteryInfo

            info.gamingMode = checked

            CommonUtil.setStatusString2("2339", if (checked) "1" else "0")
            // The payload is 1 or 0, taken from the flag stored just above, and if any earlier
            // step throws, no message is sent.
            coreService.sendMessage(SingleValueMsg((-123).toByte(), if (info.gamingMode) 1.toByte() else 0.toByte()))
        } catch (e: Throwable) {
            DebugLog.logWarning("doAction() : Exception : ", e, LOG_TAG)
        }

        // Runs whether or not the try block failed.
        uiListener!!.execute()
    }

    @JvmField
    var uiListener: ItemRefreshTask? = null

    override fun setOnUIUpdate(listener: ItemRefreshTask) {
        AppUtils.logDebug(LOG_TAG, "setOnUIUpdate()")
        this.uiListener = listener
    }

    companion object {
        private const val LOG_TAG = "GameModeController"
    }
}
