/*
 * Routes Android Handler messages to one of several receivers, chosen once by the kind given to
 * the constructor, with target cast to the type that kind expects. Kinds 0 and 1 pass the message
 * straight to the target, kind 2 turns event objects into ordinals for a listener, kind 3 shows
 * one shared toast, kind 4 registers and serves client Messengers, and any other kind formats
 * packet data as text for AccessoryCore. Every branch reports the message as handled by yielding
 * true. The private containsSubsequence helper drives the packet filtering and truncation.
 */
package app.dispatch

import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.util.Log
import android.view.ContextThemeWrapper
import android.widget.Toast
import accessory.core.AccessoryCore
import androidx.lifecycle.q0_2
import events.XuiDmEvent
import buds.controller.BudsControllerMessengerManager
import com.samsung.accessory.obsato.core.budscontroller.BudsControllerMessengerService
import app.notify.NotificationId
import events.XuiDownloadEvent
import torritix.resources.StyleRes
import logging.AppLog
import debug.DebugLog
import log.FotaLog
import xdm.ToastHandler
import xdm.XdmEventListener

/**
 * target must have the type its kind's branch casts to; each cast runs before that branch's try
 * block, so a mismatch is not caught there.
 */
class MessageDispatcher(
    val kind: Int,
    val target: Any,
) : Handler.Callback {

    /**
     * kind never changes, so an instance always runs the same branch; any value other than 0 to 4
     * falls to the final branch.
     */
    override fun handleMessage(msg: Message): Boolean { return when (kind) {
        0 -> {
            val callback = target as q0_2
            try {
                callback.d(msg)
            } catch (e: Exception) {
                FotaLog.error(e.toString())
            }
            // Errors are logged only by their toString, and the message still counts as handled.
            true
        }
        1 -> {
            val processor = target as MessageProcessor
            try {
                processor.process(msg)
            } catch (e: Exception) {
                FotaLog.error(e.toString())
            }
            true
        }
        2 -> {
            val listener = target as XdmEventListener
            val library = XdmEventListener.instance
            try {
                // Only these three event types are acted on; any other obj, null included, is
                // skipped and the message is still handled.
                when (val obj = msg.obj) {
                    is NotificationId ->
                        listener.onNotification(obj.ordinal)
                    is XuiDownloadEvent ->
                        listener.onDownloadEvent(obj.ordinal)
                    is XuiDmEvent ->
                        listener.onCardEvent(obj.ordinal)
                }
            } catch (e: Exception) {
                // Unlike the other branches, this one logs the exception object itself.
                FotaLog.exception(e)
            }
            true
        }
        3 -> {
            val toastHandler = target as ToastHandler
            val handler = ToastHandler.instance
            try {
                val message = msg.obj as String?
                val duration = msg.arg1
                FotaLog.info("xdmToastHandlerMessage : $message")
                // Only what 1 shows a toast; any other value is logged and dropped.
                if (msg.what == 1) {
                    // The toast is built once and then reused; on creation msg.arg1 is passed as
                    // the duration unchanged and the text stays null until setText below.
                    if (ToastHandler.toast == null) {
                        ToastHandler.toast =
                            Toast.makeText(
                                ContextThemeWrapper(
                                    com.samsung.accessory.obsato.Application.instance,
                                    StyleRes.TorriTixTheme_Activity,
                                ),
                                null,
                                msg.arg1,
                            )
                    } else {
                        // When the toast is reused, arg1 of 1 selects LENGTH_LONG and any other
                        // value LENGTH_SHORT.
                        if (duration == 1) {
                            ToastHandler.toast!!.setDuration(Toast.LENGTH_LONG)
                        } else {
                            ToastHandler.toast!!.setDuration(Toast.LENGTH_SHORT)
                        }
                    }
                    ToastHandler.toast!!.setText(message)
                    ToastHandler.toast!!.show()
                } else {
                    FotaLog.info("Don't know msg.what..")
                }
                // Runs whether or not a toast was shown, clearing messages with the same what from
                // toastHandler's handler.
                toastHandler.handler.removeMessages(msg.what)
            } catch (e: Exception) {
                FotaLog.error(e.toString())
            }
            true
        }
        4 -> {
            val service = target as BudsControllerMessengerService
            val BC_MSG_VALUE_DEFAULT = BudsControllerMessengerService.BC_MSG_VALUE_DEFAULT
            DebugLog.logValue("handleMessage what = ", msg.what, "Piano_BudsControllerMessengerService")
            try {
                when (msg.what) {
                    1000 -> {
                        // The Messenger is stored even if already registered, so later 2000
                        // requests go through the most recent one.
                        service.clientMessenger = msg.obj as Messenger
                        val messengerManager =
                            BudsControllerMessengerManager.getInstance(service.mContext)
                        val messenger = service.clientMessenger
                        val messengers = messengerManager.messengers
                        // Duplicates are not added, and the connection state is sent only to a
                        // newly added Messenger.
                        if (!messengers.contains(messenger)) {
                            messengers.add(messenger)
                            messengerManager.sendConnectionState(messenger)
                        }
                        AppLog.log("Piano_BudsControllerMessengerService", "MSG_CONNECTED : " + service.clientMessenger)
                    }
                    // Uses the last stored clientMessenger, not any Messenger carried by this
                    // message.
                    2000 ->
                        BudsControllerMessengerManager.getInstance(service.mContext)
                            .handleRequest(service.clientMessenger, msg)
                }
            } catch (t: Throwable) {
                // Any Throwable is caught here, not just Exception.
                t.printStackTrace()
                Log.e("Piano_BudsControllerMessengerService", "handleMessage() : Exception : $t")
            }
            true
        }
        else -> {
            val core = target as AccessoryCore
            val tag = AccessoryCore.TAG
            // what 2 and above carry a ready String in obj; 0 and 1 carry raw bytes.
            if (msg.what >= 2) {
                core.printPacket(msg.what, StringBuilder(msg.obj as String))
            } else {
                val bytes = msg.obj as ByteArray
                if (msg.what == 1) {
                    // For what 1, an array that matches any of these patterns under
                    // containsSubsequence's rule is not printed at all.
                    if (
                        bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 87, 0, 38),
                        ) ||
                        bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 27, 0, 41),
                        ) ||
                        bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 249.toByte(), 0, 53),
                        ) ||
                        bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 13, 0, 194.toByte()),
                        ) ||
                        bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 249.toByte(), 0, 50),
                        ) ||
                        bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 41, 0, 194.toByte()),
                        )
                    ) {
                        return true
                    }
                }
                val packet = StringBuilder()
                var isTruncated = false
                // Only what 0 arrays longer than 30 bytes that lack the pattern below are
                // shortened; e.g. 40 bytes print bytes 0 to 19, the marker, then 30 to 39, 30
                // bytes in all. With size above 30, start is at least 21, so the two parts never
                // overlap.
                if (bytes.size > 30 && msg.what == 0) {
                    if (!bytes.containsSubsequence(
                            byteArrayOf(253.toByte(), 147.toByte(), 0, 172.toByte()),
                        )
                    ) {
                        for (i in 0..19) {
                            packet.append(String.format("%02X ", bytes[i]))
                        }
                        packet.append(".. .. .. ")
                        val start = bytes.size - 10
                        for (i in start until bytes.size) {
                            packet.append(String.format("%02X ", bytes[i]))
                        }
                        isTruncated = true
                    }
                }
                // Anything not shortened prints every byte as two hex digits and a space.
                if (!isTruncated) {
                    for (b in bytes) {
                        packet.append(String.format("%02X ", b))
                    }
                }
                core.printPacket(msg.what, packet)
            }
            true
        }
    } }
}

// Looks for the pattern at any offset, comparing bytes 0, 1 and 3; byte 2 is ignored.
private fun ByteArray.containsSubsequence(pattern: ByteArray): Boolean {
    // The pattern needs at least 4 bytes; for arrays under 4 bytes the range is empty and the
    // result is false, while size 6 checks offsets 0, 1 and 2.
    for (i in 0..size - 4) {
        if (this[i] == pattern[0] && this[i + 1] == pattern[1] && this[i + 3] == pattern[3]) {
            return true
        }
    }
    return false
}
