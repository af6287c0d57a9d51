/*
 * Builds the download failure dialogs, choosing the title, the message and up to three button
 * actions from a kind code, the current network and Wi-Fi state, and plugin or string
 * configuration. The CancelDownloadAction, DownloadRetryAction and WifiSettingsAction objects
 * passed in carry their own action types, which decide what a tap does.
 */
package app.fota.dialog;

import androidx.picker.widget.u0_2;

import app.util2.AppUtils;

import common.CommonUtil;

import java.util.Locale;


import log.FotaLog;

import app.selloff.DeviceUtils;

import app.config.PluginConfigHolder;

import pluginconfig.PluginConfig;

import torritix.resources.StringRes;

import strings.StringConfig;

import app.support.SupportUtils;

import strings.ArrayUtils;

public class DownloadErrorDialog extends u0_2 {
    /**
     * True only when there is no connected network (type -1); any network counts as connected.
     */
    public static boolean isNetworkDisconnected() {
        return DeviceUtils.getNetworkType() < 0;
    }

    /**
     * FreeSpaceDialog uses this constructor: a caller-given title and message and a single
     * DownloadRetryAction(4), which is labelled OK and does nothing when executed.
     */
    public DownloadErrorDialog(String title, String message) {
        super(title,
                message,
                null,
                null,
                new DownloadRetryAction(4));
        this.kind = 4;

    }

    @Override
    public final void c() {
        switch (kind) {
            case 1:
                FotaLog.info("set to m_bDrawingPercentageStates: false");
                AppUtils.drawingPercentageStates = false;
                AppUtils.setDrawingCopyPercentageStates(false);
                break;
            case 3:
                FotaLog.info("set to m_bDrawingPercentageStates: false");
                AppUtils.drawingPercentageStates = false;
                AppUtils.setDrawingCopyPercentageStates(false);
                break;
            case 0:
            case 2:
            case 4:
            default:
                break;

        }
    }

    /**
     * Kind 2 gets the low-memory texts, a CancelDownloadAction(2) and a DownloadRetryAction() that
     * opens storage. The size has no lower bound, so a zero size shows 0. Kind 3 gets
     * CancelDownloadAction(1) and DownloadRetryAction(3); with Wi-Fi it uses the via-Wi-Fi title
     * and message, and without Wi-Fi it uses the couldn't-complete title and adds a
     * WifiSettingsAction. For any other kind, a disconnected network gives the
     * network-disconnected message and only an OK that does nothing. A connected one gives an OK
     * cancel that does nothing and a retry that opens Wi-Fi settings.
     */
    public DownloadErrorDialog(int kind) {
        // The low-memory size is twice SupportUtils.getFirmwareObjectSize() in MiB, rounded up:
        // 3,000,000 gives 6,000,000 / 1,048,576 = 5.72, shown as 6.
        super(kind == 2
                        ? u0_2.b(StringRes.STR_ACCESSORY_LOW_MEMORY_TITLE)
                        : kind == 3
                        ? (AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance)
                                ? u0_2.b(StringRes.STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM_VIA_WIFI_TITLE)
                                : u0_2.b(StringRes.STR_ACCESSORY_DOWNLOAD_COULDNT_COMPLETE_DOWNLOAD_TITLE))
                        : u0_2.b(StringRes.STR_ACCESSORY_DOWNLOAD_COULDNT_COMPLETE_DOWNLOAD_TITLE),
                (kind == 2
                        ? String.format(u0_2.b(StringConfig.current.getLowMemoryMessage()),
                                String.format(Locale.getDefault(), "%d",
                                        Long.valueOf((long) Math.ceil(SupportUtils.getFirmwareObjectSize() * 2L / 1.048576E06))))
                        : kind == 3
                        ? (AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance)
                                ? CommonUtil.getLocalizedString(StringConfig.current.getRetryViaWifiMessage())
                                : u0_2.b(StringRes.STR_ACCESSORY_DOWNLOAD_RETRY_CONFIRM))
                        : isNetworkDisconnected()
                        ? u0_2.b(StringConfig.current.getNetworkDisconnectedMessage())
                        : CommonUtil.getLocalizedString(StringRes.STR_ACCESSORY_DOWNLOAD_FAILED_WIFI_DISCONNECTED)),
                kind == 3
                        ? (!AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance) ? new WifiSettingsAction() : null)
                        : null,
                kind == 2
                        ? new CancelDownloadAction(2)
                        : kind == 3
                        ? new CancelDownloadAction(1)
                        : !isNetworkDisconnected()
                        ? new CancelDownloadAction(0)
                        : null,
                kind == 2
                        ? new DownloadRetryAction()
                        : kind == 3
                        ? new DownloadRetryAction(3)
                        : isNetworkDisconnected()
                        ? new DownloadRetryAction(4)
                        : new DownloadRetryAction(1)
        );
        // Network and Wi-Fi state are read while the arguments are built, and the texts and
        // buttons keep those choices if the connection changes later.
        this.kind = kind;

    }

    /**
     * Plugin-configuration error dialog: kinds 2, 3 and 4 pick the download, transfer and copy
     * messages, and anything else picks the unknown one. Only kind 4 gets a cancel button,
     * CancelDownloadAction(2), which does nothing. Its retry is Continue, which calls
     * CommonUtil.requestFeedback when the session is coupled. Other kinds get an OK that does
     * nothing, and kind 0 throws from errorTitle before super runs.
     */
    public DownloadErrorDialog(int kind, ArrayUtils dlErrorCb) {
        super(errorTitle(kind),
                (kind == 2
                        ? u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getDownloadErrorMessage())
                        : kind == 3
                        ? u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getTransferErrorMessage())
                        : kind == 4
                        ? u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getCopyErrorMessage())
                        : u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getUnknownErrorMessage())),
                null,
                kind == 4
                        ? new CancelDownloadAction(2)
                        : null,
                kind == 4
                        ? new DownloadRetryAction(0)
                        : new DownloadRetryAction(4)
        );
        this.kind = 0;

    }

    // Title for the two-argument constructor; kind 0 is rejected, unknown kinds get the unknown-error title
    private static String errorTitle(int kind) {
        if (kind == 0) {
            throw new NullPointerException();
        }
        // Example: kind 3 gives index 2, so it shares the download-error title with kind 2 even
        // though its message is the transfer one. Kind 4 gives index 3 and the copy title, and
        // kind 1 falls to the unknown title.
        int index = kind - 1;
        if (index != 1 && index != 2) {
            if (index != 3) {
                return u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getUnknownErrorTitle());
            }
            return u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getCopyErrorTitle());
        }
        return u0_2.b(((PluginConfig) PluginConfigHolder.config.pluginConfig).getDownloadErrorTitle());
    }

    /**
     * Only the int constructor stores its argument. The (title, message) constructor stores 4 and
     * the plugin-config constructor stores 0, so c() clears the percentage flags only for
     * int-built dialogs of kind 1 or 3.
     */
    public final int kind;

    /*
     * u0_2 merges this dialog's base with the in-app browser's (CustomTabBrowser,
     * StandAloneBrowser); a() and e() are the browser's steps (pick the browser package, open the
     * page), which the dialog constructor never runs and the dialog screen never calls.
     */

    @Override
    public String a() {
        throw new UnsupportedOperationException("an update dialog picks no browser");
    }

    @Override
    public void e() {
        throw new UnsupportedOperationException("an update dialog opens no page");
    }
}
