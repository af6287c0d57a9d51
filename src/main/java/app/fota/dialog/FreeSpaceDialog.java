/*
 * A free-space warning dialog whose title and message format come from plugin configuration. The
 * message is filled with the space needed, in megabytes, for the stage given by w. It goes through
 * DownloadErrorDialog's (title, message) constructor, so its only button is an OK that does
 * nothing.
 */
package app.fota.dialog;

import androidx.picker.widget.u0_2;

import java.util.Locale;

import logging.AppLog;

import app.config.PluginConfigHolder;

import pluginconfig.PluginConfig;

import torritix.resources.StringRes;

import app.support.SupportUtils;

public final class FreeSpaceDialog extends DownloadErrorDialog {
    public FreeSpaceDialog(int w) {
        super(u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getFreeSpaceTitle()),
                formatMessage(((PluginConfig) PluginConfigHolder.config.pluginConfig).getFreeSpaceMessage(), w));

    }

    // Needed space for download, copy or install, rounded up to whole megabytes
    private static String formatMessage(int messageId, int w) {
        // A w of 0 throws. A w of 1 logs as download, 2 as copy and any other value as install,
        // but all three compute the same size.
        if (w == 0) {
            throw new NullPointerException();
        }
        int index = w - 1;
        long minimum = 10L;
        double ceil;
        if (index != 0) {
            if (index != 1) {
                long size = SupportUtils.getFirmwareObjectSize();
                AppLog.log("Piano_FotaServerUtil", "getNeededFreeSpaceForInstall() : " + size);
                long doubled = size * 2;
                // The needed size is twice the firmware size, with a floor of 10 bytes. A zero or
                // negative size becomes 10 bytes and shows as 1 MB, while 5,000,000 gives
                // 10,000,000 / 1,048,576 = 9.54, shown as 10.
                long needed = doubled >= 10L ? doubled : minimum;
                ceil = Math.ceil(needed / 1048576.0);
            } else {
                long size = SupportUtils.getFirmwareObjectSize();
                AppLog.log("Piano_FotaServerUtil", "getNeededFreeSpaceForCopy() : " + size);
                long doubled = size * 2;
                long needed = doubled >= 10L ? doubled : minimum;
                ceil = Math.ceil(needed / 1048576.0);
            }
        } else {
            long size = SupportUtils.getFirmwareObjectSize();
            AppLog.log("Piano_FotaServerUtil", "getNeededFreeSpaceForDownload() : " + size);
            long doubled = size * 2;
            long needed = doubled >= 10L ? doubled : minimum;
            ceil = Math.ceil(needed / 1048576.0);
        }
        long megabytes = (long) ceil;
        String sizeText = String.format(Locale.getDefault(), "%d", Long.valueOf(megabytes));
        String format = u0_2.b(messageId);
        return String.format(format, sizeText, u0_2.b(StringRes.STR_COMMON_MEGA_BYTE));
    }
}
