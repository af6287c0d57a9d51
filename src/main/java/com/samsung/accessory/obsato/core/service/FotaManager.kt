/*
 * Implements firmware update control on top of CoreService2. Construction registers a receiver,
 * which destroy later unregisters along with the transfer model's core service listener and state
 * listener. startFota parses the binary's header (a magic block, DFU info, then a table of bin
 * entries) into a BinaryFile attached to the transfer model. On success it sends a BinNameMsg
 * through the core service, starts the transfer handler and arms a single response timeout task;
 * on failure it reports ERROR_FILE_TRANSFER if an error listener is set. The background flag and
 * in-progress state live in FotaState, shared by all instances.
 */
package com.samsung.accessory.obsato.core.service

import android.content.Context
import android.util.Log
import com.samsung.accessory.obsato.Application
import accessory.core.CoreService2
import accessory.core.FotaController
import accessory.core.FotaResponseTimeoutTask
import accessory.core.FotaTransferManagerModel
import accessory.core.PianoActionReceiver
import accessory.core.WidgetShape
import fota.FotaErrorCode
import fotastate.FotaErrorHandler
import app.fota.FotaState
import logging.AppLog
import ota.BinInfo
import ota.BinaryFile
import ota.BinNameMsg
import piano.FilterReceiver
import common.CommonUtil
import kotlin.text.Charsets
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class FotaManager(@JvmField val mService: CoreService2, @JvmField val mContext: Context) : FotaController {

    /**
     * Declared as WidgetShape but built as FotaTransferManagerModel, and each method here casts it
     * back to that type.
     */
    @JvmField val mFotaTransferManager: WidgetShape = FotaTransferManagerModel(mService)
    private val mFotaReceiver: FilterReceiver = PianoActionReceiver(1, this)

    init {
        CommonUtil.registerReceiverSafely(mContext, mFotaReceiver, 2)
    }

    override fun startFota(filePath: String) {
        AppLog.info(TAG, "mEarBudsInfo.deviceSWVer : " + mService.earBudsInfo.swVersion)
        AppLog.info(TAG, "FOTA start")
        val transferManager = mFotaTransferManager as FotaTransferManagerModel
        AppLog.info(TRANSFER_TAG, "startFota() : $filePath")
        val binaryFile = BinaryFile(File(filePath))
        transferManager.transferChannel = binaryFile
        val dfuInfo = binaryFile.dfuInfo
        val magicInfo = binaryFile.magicInfo
        val file = binaryFile.file!!
        // Becomes true only after the whole header and every bin entry are read; an IOException or
        // a missing file leaves it false, which leads to error reporting.
        var opened = false
        if (file.exists()) {
            binaryFile.fragments.clear()
            var fileStream: FileInputStream? = null
            var bufferedStream: BufferedInputStream? = null
            try {
                fileStream = FileInputStream(file)
                val input = BufferedInputStream(fileStream)
                bufferedStream = input
                magicInfo.magic = BinaryFile.readUInt32(input)
                magicInfo.version = BinaryFile.readUInt32(input)
                magicInfo.crc = BinaryFile.readUInt32(input)
                magicInfo.length = BinaryFile.readUInt32(input)
                Log.i(BINARY_FILE_TAG, "magicInfor : $magicInfo")
                // The bin entries follow the magic and DFU headers
                binaryFile.size = (magicInfo.length - 51 - 16) / 44
                Log.i(BINARY_FILE_TAG, "mNumberOfBin : " + binaryFile.size)
                val modelBytes = ByteArray(14)
                for (i in 0 until 14) {
                    // read() returns -1 at end of stream, which toByte turns into 0xFF, so a short
                    // file fills these bytes instead of throwing; the other byte loops and
                    // single-byte reads behave the same.
                    modelBytes[i] = input.read().toByte()
                }
                // All 14 bytes are decoded as UTF-8, so any padding stays in the string, as with
                // the other fixed-width strings.
                dfuInfo.projectName = String(modelBytes, Charsets.UTF_8)
                val versionBytes = ByteArray(20)
                for (i in 0 until 20) {
                    versionBytes[i] = input.read().toByte()
                }
                dfuInfo.firmwareVersion = String(versionBytes, Charsets.UTF_8)
                val buildTagBytes = ByteArray(16)
                for (i in 0 until 16) {
                    buildTagBytes[i] = input.read().toByte()
                }
                dfuInfo.buildTime = String(buildTagBytes, Charsets.UTF_8)
                dfuInfo.category = input.read()
                Log.i(BINARY_FILE_TAG, "dfuInfor : $dfuInfo")
                for (index in 0L until binaryFile.size) {
                    val binInfo = BinInfo()
                    binInfo.type = input.read()
                    binInfo.form = input.read()
                    binInfo.offset = BinaryFile.readUInt32(input)
                    val hashBytes = ByteArray(16)
                    for (i in 0 until 16) {
                        hashBytes[i] = input.read().toByte()
                    }
                    binInfo.md5 = hashBytes
                    binInfo.length = BinaryFile.readUInt32(input)
                    val nameBytes = ByteArray(14)
                    for (i in 0 until 14) {
                        nameBytes[i] = input.read().toByte()
                    }
                    binInfo.version = String(nameBytes, Charsets.UTF_8)
                    binInfo.crc32 = BinaryFile.readUInt32(input)
                    binaryFile.binInfos.add(binInfo)
                    Log.i(BINARY_FILE_TAG, "binInfor " + index + " : " + binInfo + "}")
                }
                opened = true
            } catch (e: IOException) {
                e.printStackTrace()
                Log.e(BINARY_FILE_TAG, e.toString())
            } finally {
                // Runs on every path, closing the buffered stream before the file stream it wraps.
                BinaryFile.closeQuietly(bufferedStream)
                BinaryFile.closeQuietly(fileStream)
            }
            if (opened) {
                AppLog.info(BINARY_FILE_TAG, "open() : return true")
            }
        } else {
            Log.e(BINARY_FILE_TAG, "open() : mBinaryFile.exists() == false")
        }
        if (!opened) {
            // Without a registered error listener the failure is only logged.
            if (FotaErrorHandler.instance.getErrorListener() != null) {
                FotaErrorHandler.notifyError(FotaErrorCode.ERROR_FILE_TRANSFER)
            }
        } else {
            // Background mode wins over debug mode: 1 when background, else 2 when isDebugMode is
            // true, else 0.
            val fotaMode = if (FotaState.backgroundFota) 1 else if (status.AppLog.isDebugMode()) 2 else 0
            transferManager.responseTimeoutMs = 650
            Application.coreService.sendMessage(BinNameMsg(fotaMode, binaryFile))
            val handler = transferManager.transferHandler
            handler.start(-79, 20000L)
            val waitingTimer = transferManager.responseTimeoutTask
            // A timeout task left from an earlier run is cancelled and cleared, so only one waits
            // for a response at a time.
            if (waitingTimer != null) {
                waitingTimer.cancel()
                transferManager.responseTimeoutTask = null
                AppLog.info(TRANSFER_TAG, "mFOTAResponseWaitingTimer is canceled!!")
            }
            val timeoutTask = FotaResponseTimeoutTask(transferManager)
            transferManager.responseTimeoutTask = timeoutTask
            // Scheduled once with the fixed delay 1000000L, holding the transfer model it acts on.
            transferManager.timer.schedule(timeoutTask, 1000000L)
            AppLog.info(TRANSFER_TAG, "runFOTAResponseWaitingTimer")
        }
    }

    override fun runBackgroundUpdate() {
    }

    fun getProgress(): Int {
        val transferManager = mFotaTransferManager as FotaTransferManagerModel
        AppLog.info(TRANSFER_TAG, "getLatestOTAProgress() - mCurOTAProgress: " + transferManager.pendingCount + "%")
        // pendingCount is returned as the progress, which the log line reports as a percentage.
        return transferManager.pendingCount
    }

    override fun isInProgress(): Boolean {
        return FotaState.inProgress
    }

    override fun destroy() {
        // Undoes the registration made at construction, then detaches the transfer model's
        // listeners from the core service and the application.
        CommonUtil.unregisterReceiverSafely(mContext, mFotaReceiver)
        val transferManager = mFotaTransferManager as FotaTransferManagerModel
        AppLog.info(TRANSFER_TAG, "destroy()")
        val statusListener = transferManager.coreServiceListener
        transferManager.coreService.removeListener(statusListener)
        Application.instance.unregisterReceiver(transferManager.stateListener)
    }

    override fun isBackgroundFota(): Boolean {
        return FotaState.backgroundFota
    }

    override fun setBackgroundFota(backgroundValue: Boolean) {

        // The lock lives in the companion object, so every FotaManager instance shares it;
        // isBackgroundFota reads the flag without it.
        synchronized(SYNCHRONIZED_OBJECT) {
            FotaState.backgroundFota = backgroundValue
        }
    }

    companion object {
        private const val TAG = "Piano_FotaManager"
        private const val TRANSFER_TAG = "Piano_FotaTransferManagerModel"
        private const val BINARY_FILE_TAG = "Piano_OTABinaryFile"
        private val SYNCHRONIZED_OBJECT = Any()
        /**
         * These action strings end with the app's package name and are built when the class is
         * initialised, so Application.instance must already be set when FotaManager is first used.
         */
        @JvmField val FOTA_CHECKED_DATE_UPDATE: String = StringBuilder()
            .append("com.sec.android.torritix.FOTA_CHECKED_DATE_UPDATE_")
            .append(Application.instance.packageName).toString()

        @JvmField val UPDATE_IN_PROGRESS: String = StringBuilder()
            .append("com.sec.android.torritix.UPDATE_IN_PROGRESS_")
            .append(Application.instance.packageName).toString()

        @JvmField val FOTA_BADGECOUNT: String = StringBuilder()
            .append("com.sec.android.torritix.FOTA_BADGECOUNT_")
            .append(Application.instance.packageName).toString()

        @JvmField val LAST_UPDATE_INFO: String = StringBuilder()
            .append("com.sec.android.torritix.LAST_UPDATE_INFO_")
            .append(Application.instance.packageName).toString()
    }
}
