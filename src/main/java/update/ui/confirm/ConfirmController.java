/*
 * Drives five update-confirmation screens from one class, choosing behaviour by the integer kind:
 * 0 download-and-install, 1 download, 2 install, 3 last update, and any other value the
 * no-updatable-version screen. Each FotaTask hook casts the stored target and helper to the pair
 * that kind expects, reads strings through the application context and the plugin config, and
 * writes them into the screen's bottom bar, details view and content binding, skipping any part
 * whose view is still null. Clicks pass through canHandleClick, which blocks repeats by the
 * helper's enabled flag (kinds 1 and 2) or by the accessory coupling check (kind 0) before
 * disableButtons locks the bar. onDestroy sets the flag back to true for kinds 1 and 2. Back and
 * up on the install screen go through postponeAndGoBack, which may push the next allowed prompt a
 * day ahead.
 */
package update.ui.confirm;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.o3_2;
import androidx.fragment.app.FragmentManager;

import colorspace.SwitchTask;

import analytics.AgeUtils;

import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.installconfirm.XUIInstallConfirmActivity;
import com.welveza.ui.lastupdate.XUILastUpdateActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import common.CommonUtil;

import app.config.PluginConfigHolder;

import piano.core.Connection;

import app.contentpanel.BottomContentButtons;
import app.contentpanel.BottomContentTwoButtons;
import app.contentpanel.ButtonClickListener;
import app.contentpanel.MiddleContent;
import app.contentpanel.MiddleCautionContent;


import app.util2.AppUtils;

import downloadconfirm.DownloadConfirmListener;
import downloadconfirm.DownloadConfirmScreen;
import downloadconfirm.DownloadConfirmState;

import installconfirm.InstallConfirmListener;
import installconfirm.InstallConfirmScreen;
import installconfirm.InstallHelper;

import installscreen.InstallCountdown;

import java.util.Date;

import kotlinx.coroutines.c0_2;

import lastupdate.LastUpdateHelper;
import lastupdate.LastUpdateScreen;

import log.FotaLog;

import noupdatable.NoUpdateHelper;
import noupdatable.NoUpdateScreen;

import notification.NotificationRouter;

import app.notify.NotificationId;

import contentbinding.ContentBinding;

import pluginconfig.PluginConfig;

import schedule.ScheduleType;


import presenter.FotaTask;

import torritix.resources.StringRes;

import scheduleinstall.ScheduleInstallDialog;

import screen.BackPressable;
import screen.ConfirmTarget;

import app.support.SupportUtils;

import common.LogUtil;

import xui.XuiEventSender;

import events.XuiDmEvent;

public final class ConfirmController extends FotaTask {
    /**
     * Selects the branch in every switch below; it must agree with the runtime types of target and
     * helper, or the casts in those branches throw ClassCastException.
     */
    public final int kind;
    /**
     * The screen being driven; each kind casts it to its own screen interface and, for view
     * access, to the concrete activity class.
     */
    public final ConfirmTarget target;
    /**
     * Per-kind helper supplying titles, descriptions and, for kinds 1 and 2, the enabled flag that
     * guards against double clicks.
     */
    public final FotaTask helper;

    /**
     * Caller must pair kind with matching objects, e.g. kind 1 needs a DownloadConfirmScreen
     * backed by XUIDownloadConfirmActivity and a DownloadConfirmState helper.
     */
    public ConfirmController(ConfirmTarget target, FotaTask helper, int kind) {
        this.kind = kind;
        this.target = target;
        this.helper = helper;
    }

    /**
     * Kind 4 falls into the default branch of every switch, so it gets the no-updatable-version
     * behaviour with a fresh helper.
     */
    public ConfirmController(NoUpdateScreen screen) {
        this.kind = 4;
        this.target = screen;
        this.helper = new NoUpdateHelper();
    }

    /**
     * Kind 3 pairs the last-update screen with a new LastUpdateHelper, whose lastUpdateTime and
     * subtitle are read later in updateContent and updateDetails.
     */
    public ConfirmController(LastUpdateScreen screen) {
        this.kind = 3;
        this.target = screen;
        this.helper = new LastUpdateHelper();
    }

    @Override // presenter.FotaTask
    public final void setupButtons() {
        final ConfirmTarget screen = this.target;
        // Only kinds 0 to 2 have action buttons; kinds 3 and 4 leave the bar untouched.
        switch (this.kind) {
            case 0: {
                DownloadAndInstallConfirmActivity activity = (DownloadAndInstallConfirmActivity) (DownloadAndInstallConfirmScreen) screen;
                BottomContentButtons bottomContentButtons = activity.bottomBarView;
                InstallConfirmClick dispatcher = new InstallConfirmClick(activity);
                // getClass() dereferences the bar, so a null bottomBarView fails here with
                // NullPointerException before any listener is attached.
                bottomContentButtons.getClass();
                o3_2 clickListener = new o3_2(1, dispatcher);
                // Kind 0 wires only the second button; its first button gets no listener from this
                // method.
                bottomContentButtons.secondButton.setOnClickListener(clickListener);
                return;
            }
            case 1: {
                XUIDownloadConfirmActivity activity = (XUIDownloadConfirmActivity) (DownloadConfirmScreen) screen;
                BottomContentTwoButtons bottomContentTwoButtons = activity.bottomBarView;
                DownloadConfirmListener downloadConfirmListener = new DownloadConfirmListener(activity);
                bottomContentTwoButtons.getClass();
                // Both buttons share one listener, and the 0 or 1 passed alongside it tells which
                // button fired.
                bottomContentTwoButtons.firstButton.setOnClickListener(new ButtonClickListener(downloadConfirmListener, 0));
                bottomContentTwoButtons.secondButton.setOnClickListener(new ButtonClickListener(downloadConfirmListener, 1));
                return;
            }
            case 2: {
                XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) (InstallConfirmScreen) screen;
                BottomContentTwoButtons bottomContentTwoButtons = activity.bottomBarView;
                InstallConfirmListener installConfirmListener = new InstallConfirmListener(activity);
                bottomContentTwoButtons.getClass();
                bottomContentTwoButtons.firstButton.setOnClickListener(new ButtonClickListener(installConfirmListener, 0));
                bottomContentTwoButtons.secondButton.setOnClickListener(new ButtonClickListener(installConfirmListener, 1));
                return;
            }
            default:
                return;
        }
    }

    @Override // presenter.FotaTask
    public final void onUpPressed() {
        // Only the install screen treats the up arrow specially; every other kind defers to the
        // FotaTask default.
        switch (this.kind) {
            case 2:
                FotaLog.info("");
                // Up on the install screen follows the same postpone rule as the back key, so both
                // exits delay the next prompt in the same way.
                postponeAndGoBack();
                return;
            default:
                super.onUpPressed();
                return;
        }
    }

    @Override // presenter.FotaTask
    public final void onBackKey() {
        final ConfirmTarget screen = this.target;
        // Kinds 0 and 1 log an analytics event and close the screen directly; kind 2 may also
        // postpone; kinds 3 and 4 use the base behaviour.
        switch (this.kind) {
            case 0:
                FotaLog.info("");
                AgeUtils.logEvent("701", "1000");
                ((BackPressable) (DownloadAndInstallConfirmScreen) screen).onBackPressed();
                return;
            case 1:
                FotaLog.info("");
                AgeUtils.logEvent("701", "1000");
                ((BackPressable) (DownloadConfirmScreen) screen).onBackPressed();
                return;
            case 2:
                FotaLog.info("");
                AgeUtils.logEvent("702", "1000");
                // Unlike kinds 0 and 1, install back goes through the postpone check, which ends
                // in the same onBackPressed call.
                postponeAndGoBack();
                return;
            default:
                super.onBackKey();
                return;
        }
    }

    @Override // presenter.FotaTask
    public final FotaTask getHelper() {
        FotaTask fotaTask = this.helper;
        // Casting on return makes a mismatch between kind and helper fail here, e.g. kind 2
        // holding a LastUpdateHelper throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (MessageFormatter) fotaTask;
            case 1:
                return (DownloadConfirmState) fotaTask;
            case 2:
                return (InstallHelper) fotaTask;
            case 3:
                return (LastUpdateHelper) fotaTask;
            default:
                return (NoUpdateHelper) fotaTask;
        }
    }

    @Override // presenter.FotaTask
    public final ConfirmTarget getTarget() {
        ConfirmTarget confirmTarget = this.target;
        // Same kind-to-type check as getHelper, applied to the screen; any kind other than 0 to 3
        // must hold a NoUpdateScreen.
        switch (this.kind) {
            case 0:
                return (DownloadAndInstallConfirmScreen) confirmTarget;
            case 1:
                return (DownloadConfirmScreen) confirmTarget;
            case 2:
                return (InstallConfirmScreen) confirmTarget;
            case 3:
                return (LastUpdateScreen) confirmTarget;
            default:
                return (NoUpdateScreen) confirmTarget;
        }
    }

    @Override // presenter.FotaTask
    public final void updateBottomButtons() {
        final ConfirmTarget screen = this.target;
        // Labels come from the application context at each call, so they follow the current
        // locale; the null check skips screens whose bar is not yet bound.
        switch (this.kind) {
            case 0: {
                BottomContentButtons bottomContentButtons = ((DownloadAndInstallConfirmActivity) (DownloadAndInstallConfirmScreen) screen).bottomBarView;
                if (bottomContentButtons != null) {
                    ((MessageFormatter) this.helper).getClass();
                    String updateText = com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_UPDATE);
                    // Kind 0 labels only the second button, matching setupButtons, which wires
                    // only that button.
                    bottomContentButtons.secondButton.setText(updateText);
                }
                return;
            }
            case 1: {
                XUIDownloadConfirmActivity activity = (XUIDownloadConfirmActivity) (DownloadConfirmScreen) screen;
                BottomContentTwoButtons bottomContentTwoButtons = activity.bottomBarView;
                if (bottomContentTwoButtons != null) {
                    ((DownloadConfirmState) this.helper).getClass();
                    String laterText = com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_LATER);
                    bottomContentTwoButtons.firstButton.setText(laterText);
                    String downloadText = com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_DOWNLOAD);
                    activity.bottomBarView.secondButton.setText(downloadText);
                }
                return;
            }
            case 2: {
                XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) (InstallConfirmScreen) screen;
                BottomContentTwoButtons bottomContentTwoButtons = activity.bottomBarView;
                if (bottomContentTwoButtons != null) {
                    ((InstallHelper) this.helper).getClass();
                    String scheduleText = com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_SCHEDULE_INSTALL);
                    bottomContentTwoButtons.firstButton.setText(scheduleText);
                    String installNowText = com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_BTN_INSTALL_NOW);
                    activity.bottomBarView.secondButton.setText(installNowText);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // presenter.FotaTask
    public final void updateDetails() {
        final ConfirmTarget screen = this.target;
        // Every branch first checks detailsView for null, then fills header, subtitle and, for
        // kinds 0 and 2, the caution text.
        switch (this.kind) {
            case 0: {
                DownloadAndInstallConfirmActivity activity = (DownloadAndInstallConfirmActivity) (DownloadAndInstallConfirmScreen) screen;
                MiddleContent contentDetails = activity.detailsView;
                if (contentDetails != null) {
                    FotaTask messageFormatter = (MessageFormatter) this.helper;
                    messageFormatter.getClass();
                    // Kinds 0 to 2 share the admin-type subtitle; kind 3 uses the helper's own
                    // subtitle and kind 4 clears it.
                    contentDetails.setSubtitle(SupportUtils.getAdminType());
                    activity.detailsView.setHeader(messageFormatter.getTitle(), messageFormatter.getDescription());
                    MiddleCautionContent cautionContent = activity.detailsView;
                    // Joins the plugin title with the detail, caution and legal-text resources;
                    // resourceLine adds "\n" plus the text for each id, or nothing for -1, e.g.
                    // detail -1 and caution set gives "Title\nCaution\nLegal".
                    String cautionMessage = LogUtil.builderOf(LogUtil.builderOf(LogUtil.builderOf(com.samsung.accessory.obsato.Application.instance.getString(((PluginConfig) PluginConfigHolder.config.pluginConfig).getTitleRes()))
                            .append(MessageFormatter.resourceLine(((PluginConfig) PluginConfigHolder.config.pluginConfig).getDetailRes())).toString())
                            .append(MessageFormatter.resourceLine(((PluginConfig) PluginConfigHolder.config.pluginConfig).getCautionRes())).toString())
                            .append(MessageFormatter.resourceLine(StringRes.STR_ACCESSORY_CAUTION_AUTO_UPDATE_LEGAL_TEXT_WEARABLE_DEVICE))
                            .toString();
                    cautionContent.getClass();
                    // Multi-line text goes through MiddleContent.styleText before display; a
                    // single line is set unchanged.
                    boolean zContains = cautionMessage.contains("\n");
                    AppCompatTextView cautionText = cautionContent.cautionText;
                    cautionText.setText(zContains ? MiddleContent.styleText(cautionText, cautionMessage) : cautionMessage);
                }
                return;
            }
            case 1: {
                XUIDownloadConfirmActivity activity = (XUIDownloadConfirmActivity) (DownloadConfirmScreen) screen;
                MiddleContent contentDetails = activity.detailsView;
                if (contentDetails != null) {
                    FotaTask downloadConfirmState = (DownloadConfirmState) this.helper;
                    contentDetails.setHeader(downloadConfirmState.getTitle(), downloadConfirmState.getDescription());
                    activity.detailsView.setSubtitle(SupportUtils.getAdminType());
                }
                return;
            }
            case 2: {
                XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) (InstallConfirmScreen) screen;
                MiddleContent contentDetails = activity.detailsView;
                if (contentDetails != null) {
                    FotaTask installHelper = (InstallHelper) this.helper;
                    contentDetails.setHeader(installHelper.getTitle(), installHelper.getDescription());
                    activity.detailsView.setSubtitle(SupportUtils.getAdminType());
                    MiddleCautionContent cautionContent = activity.detailsView;
                    if (CommonUtil.getPostponeType() == ScheduleType.SCHEDULE_INSTALL) {
                        CommonUtil.getPostponeTime();
                        System.currentTimeMillis();
                    } else {
                        InstallHelper.isScheduled();
                    }
                    // Caution text starts from the plugin title and gets the detail and extra
                    // resources appended on new lines when their ids are not -1, e.g. detail set
                    // and extra -1 gives "Title\nDetail".
                    String text = com.samsung.accessory.obsato.Application.instance.getString(((PluginConfig) PluginConfigHolder.config.pluginConfig).getTitleRes());
                    CharSequence displayText = text;
                    int detailRes = ((PluginConfig) PluginConfigHolder.config.pluginConfig).getDetailRes();
                    int extraRes = ((PluginConfig) PluginConfigHolder.config.pluginConfig).getExtraRes();
                    if (detailRes != -1) {
                        text = text + "\n" + com.samsung.accessory.obsato.Application.instance.getString(detailRes);
                        displayText = text;
                    }
                    if (extraRes != -1) {
                        text = text + "\n" + com.samsung.accessory.obsato.Application.instance.getString(extraRes);
                        displayText = text;
                    }
                    cautionContent.getClass();
                    // When both ids are -1 the text has no newline and is shown plain; otherwise
                    // it is styled like kind 0.
                    boolean zContains = text.contains("\n");
                    AppCompatTextView cautionText = cautionContent.cautionText;
                    cautionText.setText(zContains ? MiddleContent.styleText(cautionText, text) : displayText);
                }
                return;
            }
            case 3: {
                XUILastUpdateActivity activity = (XUILastUpdateActivity) (LastUpdateScreen) screen;
                MiddleContent contentDetails = activity.detailsView;
                if (contentDetails != null) {
                    LastUpdateHelper lastUpdateHelper = (LastUpdateHelper) this.helper;
                    contentDetails.setHeader(lastUpdateHelper.getTitle(), lastUpdateHelper.getDescription());
                    // The subtitle comes from the helper here instead of the admin type used by
                    // the confirm screens.
                    activity.detailsView.setSubtitle(lastUpdateHelper.subtitle);
                }
                return;
            }
            default: {
                XUINoUpdatableVersionActivity activity = (XUINoUpdatableVersionActivity) (NoUpdateScreen) screen;
                MiddleContent contentDetails = activity.detailsView;
                if (contentDetails != null) {
                    // The no-updatable screen shows only a title; the description and subtitle are
                    // set to null.
                    contentDetails.setHeader(((NoUpdateHelper) this.helper).getTitle(), null);
                    activity.detailsView.setSubtitle(null);
                }
                return;
            }
        }
    }

    @Override // presenter.FotaTask
    public final void onDestroy() {
        switch (this.kind) {
            case 0:
                FotaLog.info("");
                return;
            // Kinds 1 and 2 set the helper's enabled flag back to true, so the duplicate-click
            // guard in canHandleClick does not stay closed once this screen is destroyed; kinds 0,
            // 3 and 4 only log.
            case 1:
                FotaLog.info("");
                ((DownloadConfirmState) this.helper).enabled = true;
                return;
            case 2:
                FotaLog.info("");
                ((InstallHelper) this.helper).enabled = true;
                return;
            case 3:
                FotaLog.debug("");
                return;
            default:
                FotaLog.debug("");
                return;
        }
    }

    @Override // presenter.FotaTask
    public final void updateContent() {
        final ConfirmTarget screen = this.target;
        // Fills the content binding's title and extra line; as elsewhere, a null binding means
        // nothing is written.
        switch (this.kind) {
            case 0: {
                DownloadAndInstallConfirmActivity activity = (DownloadAndInstallConfirmActivity) (DownloadAndInstallConfirmScreen) screen;
                ContentBinding infoPanel = activity.contentBinding;
                if (infoPanel != null) {
                    ((MessageFormatter) this.helper).getClass();
                    infoPanel.setTitle(com.samsung.accessory.obsato.Application.instance.getString(((PluginConfig) PluginConfigHolder.config.pluginConfig).getWifiDetailsRes()));
                    // The Wi-Fi settings hint appears when Wi-Fi is off or isAnySalesCode returns
                    // true; with Wi-Fi on and that check false the extra line becomes an empty
                    // string.
                    activity.contentBinding.setExtraText((!AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance) || CommonUtil.isAnySalesCode()) ? CommonUtil.getLocalizedString(StringRes.STR_ACCESSORY_DOWNLOAD_CONFIRM_WIFI_SETTINGS_DETAILS) : "");
                }
                return;
            }
            case 1: {
                XUIDownloadConfirmActivity activity = (XUIDownloadConfirmActivity) (DownloadConfirmScreen) screen;
                ContentBinding infoPanel = activity.contentBinding;
                if (infoPanel != null) {
                    ((DownloadConfirmState) this.helper).getClass();
                    infoPanel.setTitle(com.samsung.accessory.obsato.Application.instance.getString(((PluginConfig) PluginConfigHolder.config.pluginConfig).getWifiDetailsRes()));
                    activity.contentBinding.setExtraText((!AppUtils.isWifiConnected(com.samsung.accessory.obsato.Application.instance) || CommonUtil.isAnySalesCode()) ? CommonUtil.getLocalizedString(StringRes.STR_ACCESSORY_DOWNLOAD_CONFIRM_WIFI_SETTINGS_DETAILS) : "");
                }
                return;
            }
            case 2: {
                XUIInstallConfirmActivity activity = (XUIInstallConfirmActivity) (InstallConfirmScreen) screen;
                ContentBinding infoPanel = activity.contentBinding;
                if (infoPanel != null) {
                    ((InstallHelper) this.helper).getClass();
                    String string;
                    // A pending schedule switches the title to the plugin's confirm-on-scheduling
                    // text instead of the plain confirm text.
                    if (InstallHelper.isScheduled()) {
                        Context context = com.samsung.accessory.obsato.Application.instance;
                        string = context.getString(((PluginConfig) PluginConfigHolder.config.pluginConfig).getConfirmOnSchedulingRes());
                    } else {
                        Context context = com.samsung.accessory.obsato.Application.instance;
                        string = context.getString(((PluginConfig) PluginConfigHolder.config.pluginConfig).getConfirmRes());
                    }
                    infoPanel.setTitle(string);
                    // Value 8 is View.GONE, hiding the extra line unless the postpone type is
                    // SCHEDULE_INSTALL or a schedule is pending.
                    if (CommonUtil.getPostponeType() != ScheduleType.SCHEDULE_INSTALL && !InstallHelper.isScheduled()) {
                        ((AppCompatTextView) activity.contentBinding.extraView).setVisibility(8);
                    } else {
                        ContentBinding scheduledPanel = activity.contentBinding;
                        // The stored postpone time is formatted twice, time first and long date
                        // second, and passed in that order as the two arguments of the
                        // scheduled-install string.
                        Date date = new Date(CommonUtil.getPostponeTime());
                        scheduledPanel.setExtraText(String.format(com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_INSTALL_CONFIRM_SCHEDULED), DateFormat.getTimeFormat(com.samsung.accessory.obsato.Application.instance).format(date), DateFormat.getLongDateFormat(com.samsung.accessory.obsato.Application.instance).format(date)));
                    }
                }
                return;
            }
            case 3: {
                XUILastUpdateActivity activity = (XUILastUpdateActivity) (LastUpdateScreen) screen;
                ContentBinding infoPanel = activity.contentBinding;
                if (infoPanel != null) {
                    LastUpdateHelper lastUpdateHelper = (LastUpdateHelper) this.helper;
                    lastUpdateHelper.getClass();
                    infoPanel.setTitle(PluginConfigHolder.config.isCalledByNoUpdatable() ? com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_NO_UPDATABLE_VERSION) : com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_LAST_SUCCESSFUL_UPDATE));
                    ContentBinding timePanel = activity.contentBinding;
                    long j = lastUpdateHelper.lastUpdateTime;
                    String strF = null;
                    // A stored time of 0 means no recorded update, so strF stays null and the
                    // extra line is cleared.
                    if (j != 0) {
                        String strFormat = DateFormat.getLongDateFormat(com.samsung.accessory.obsato.Application.instance).format(Long.valueOf(j));
                        String strFormat2 = DateFormat.getTimeFormat(com.samsung.accessory.obsato.Application.instance).format(Long.valueOf(j));
                        // The same date and time strings fill one of two templates, chosen by
                        // whether the screen was opened from the no-updatable flow.
                        strF = PluginConfigHolder.config.isCalledByNoUpdatable() ? String.format(com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_LAST_UPDATE_DAY_TIME_IF_CALLED_BY_NO_UPDATABLE), strFormat, strFormat2) : String.format(com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_LAST_UPDATE_DAY_TIME), strFormat, strFormat2);
                    }
                    timePanel.setExtraText(strF);
                }
                return;
            }
            default: {
                XUINoUpdatableVersionActivity activity = (XUINoUpdatableVersionActivity) (NoUpdateScreen) screen;
                ContentBinding infoPanel = activity.contentBinding;
                if (infoPanel != null) {
                    ((NoUpdateHelper) this.helper).getClass();
                    // Only a title is shown; the extra line is hidden with View.GONE.
                    infoPanel.setTitle(com.samsung.accessory.obsato.Application.instance.getString(StringRes.STR_ACCESSORY_NO_UPDATABLE_VERSION));
                    ((AppCompatTextView) activity.contentBinding.extraView).setVisibility(8);
                }
                return;
            }
        }
    }

    // Postpones the install prompt by one day unless a countdown, a scheduled install or an update is running.
    public final void postponeAndGoBack() {
        ((InstallHelper) this.helper).getClass();
        // The running flag is read while holding the countdown's lock and copied into z, so the
        // decision below uses that single reading.
        InstallCountdown countdown = InstallCountdown.INSTANCE;
        boolean z;
        synchronized (countdown) {
            z = countdown.running;
        }
        ConfirmTarget confirmTarget = this.target;
        // Checks run in order: active countdown, SCHEDULE_INSTALL postpone type, then a FUMO
        // status of 60; the first match skips saving a new time.
        if (z) {
            FotaLog.info("Do nothing if countdown");
        } else if (CommonUtil.getPostponeType() == ScheduleType.SCHEDULE_INSTALL) {
            FotaLog.info("Do nothing if schedule install");
        } else if (SupportUtils.getFumoStatus() == 60) {
            FotaLog.info("Do nothing if update in progress");
        } else {
            // 86,400,000 ms is 24 hours, e.g. a back press at time T stores T + 86,400,000 as the
            // next allowed time for INSTALL_BACK_KEY.
            CommonUtil.saveNextAllowedTime(ScheduleType.INSTALL_BACK_KEY, System.currentTimeMillis() + 86400000L);
        }
        ((BackPressable) (InstallConfirmScreen) confirmTarget).onBackPressed();
    }

    /**
     * Gate shared by the click handlers: returns false to drop a click, and for kinds 0 and 1 also
     * locks the buttons and passes the primary notification id to c0_2.y before returning true.
     */
    public final boolean canHandleClick() {
        NotificationId notificationKey = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
        switch (this.kind) {
            case 0: {
                ((MessageFormatter) this.helper).getClass();
                boolean coupled;
                // Kind 0 uses no enabled flag; it refuses the click while the accessory session is
                // not coupled and sends the uncoupled failure event instead.
                if (!Connection.instance.session.isCoupled()) {
                    FotaLog.debug("cannot start download because uncoupled");
                    XuiEventSender.sendUiEvent(XuiDmEvent.XUI_DM_ACCESSORY_FAILED_ACCESSORY_UNCOUPLED, null);
                    coupled = false;
                } else {
                    coupled = true;
                }
                if (!coupled) {
                    return false;
                }
                // Locking the button here, before any caller acts, means a second tap finds it
                // disabled.
                disableButtons();
                NotificationRouter.INSTANCE.getClass();
                c0_2.y(notificationKey);
                return true;
            }
            case 1: {
                DownloadConfirmState downloadConfirmState = (DownloadConfirmState) this.helper;
                FotaLog.debug("Enabled Bottom Buttons: " + downloadConfirmState.enabled);
                // After the first accepted click the flag is false until onDestroy restores it, so
                // repeated taps return false.
                if (!downloadConfirmState.enabled) {
                    FotaLog.debug("already clicked and disabled buttons, not allowed duplication");
                    return false;
                }
                disableButtons();
                NotificationRouter.INSTANCE.getClass();
                c0_2.y(notificationKey);
                return true;
            }
            // The install gate only checks the flag and does not lock the buttons, so each install
            // handler decides itself whether to call disableButtons.
            default: {
                InstallHelper installHelper = (InstallHelper) this.helper;
                FotaLog.debug("Enabled Bottom Buttons: " + installHelper.enabled);
                if (!installHelper.enabled) {
                    FotaLog.debug("already clicked and disabled buttons, not allowed duplication");
                    return false;
                }
                // Returning true here leaves the buttons enabled, which lets the schedule button
                // be tapped again.
                return true;
            }
        }
    }

    /**
     * Greys out the action buttons; kinds 1 and 2 also clear the helper's enabled flag so
     * canHandleClick rejects further taps even if a view event still arrives.
     */
    public final void disableButtons() {
        final ConfirmTarget screen = this.target;
        switch (this.kind) {
            // Kind 0 has only the second button wired, so only that one is disabled; no enabled
            // flag is changed for it.
            case 0:
                ((DownloadAndInstallConfirmActivity) (DownloadAndInstallConfirmScreen) screen).bottomBarView.secondButton.setEnabled(false);
                return;
            // Flag first, then both buttons, so the guard is closed even if a button update fails.
            case 1: {
                ((DownloadConfirmState) this.helper).enabled = false;
                BottomContentTwoButtons bottomContentTwoButtons = ((XUIDownloadConfirmActivity) (DownloadConfirmScreen) screen).bottomBarView;
                bottomContentTwoButtons.firstButton.setEnabled(false);
                bottomContentTwoButtons.secondButton.setEnabled(false);
                return;
            }
            default: {
                ((InstallHelper) this.helper).enabled = false;
                BottomContentTwoButtons bottomContentTwoButtons = ((XUIInstallConfirmActivity) (InstallConfirmScreen) screen).bottomBarView;
                bottomContentTwoButtons.firstButton.setEnabled(false);
                bottomContentTwoButtons.secondButton.setEnabled(false);
                return;
            }
        }
    }

    /**
     * Kind 1 runs SwitchTask 8 and closes the screen; every other kind opens the schedule-install
     * dialog, which in practice is reached from the install screen's first button.
     */
    public final void onFirstButtonClicked() {
        final ConfirmTarget screen = this.target;
        switch (this.kind) {
            case 1:
                if (canHandleClick()) {
                    FotaLog.debug("");
                    AgeUtils.logEvent("701", "7003");
                    ((DownloadConfirmState) this.helper).getClass();
                    androidx.glance.appwidget.protobuf.g_2 buffer = Connection.instance.buffer;
                    SwitchTask switchTask = new SwitchTask(8);
                    buffer.getClass();
                    switchTask.runAction();
                    ((DownloadConfirmScreen) screen).finish();
                }
                return;
            default:
                if (canHandleClick()) {
                    FotaLog.debug("");
                    AgeUtils.logEvent("702", "7007");
                    FragmentManager supportFragmentManager = ((XUIInstallConfirmActivity) (InstallConfirmScreen) screen).getSupportFragmentManager();
                    // Looking up the dialog by tag first prevents a second copy when the button is
                    // tapped again while the dialog is showing.
                    if (supportFragmentManager.findFragmentByTag("DIALOG_FOR_SCHEDULE_INSTALL") == null) {
                        new ScheduleInstallDialog().show(supportFragmentManager, "DIALOG_FOR_SCHEDULE_INSTALL");
                    }
                }
                return;
        }
    }

    /**
     * Kind 1 runs SwitchTask 9 and closes; other kinds lock the buttons, pass the notification id
     * to c0_2.y, run SwitchTask 11 and close.
     */
    public final void onSecondButtonClicked() {
        final ConfirmTarget screen = this.target;
        switch (this.kind) {
            case 1:
                if (canHandleClick()) {
                    FotaLog.debug("");
                    AgeUtils.logEvent("701", "7004");
                    ((DownloadConfirmState) this.helper).getClass();
                    androidx.glance.appwidget.protobuf.g_2 buffer = Connection.instance.buffer;
                    SwitchTask switchTask = new SwitchTask(9);
                    buffer.getClass();
                    switchTask.runAction();
                    ((DownloadConfirmScreen) screen).finish();
                }
                return;
            default:
                if (canHandleClick()) {
                    // The install gate does not lock the buttons, so this branch does it itself
                    // before starting the task, blocking repeat taps.
                    disableButtons();
                    FotaLog.debug("");
                    AgeUtils.logEvent("702", "7006");
                    NotificationRouter notificationRouter = NotificationRouter.INSTANCE;
                    NotificationId notificationKey = NotificationId.XDM_NOTIFICATION_ID_PRIMARY;
                    notificationRouter.getClass();
                    c0_2.y(notificationKey);
                    ((InstallHelper) this.helper).getClass();
                    androidx.glance.appwidget.protobuf.g_2 buffer = Connection.instance.buffer;
                    SwitchTask switchTask = new SwitchTask(11);
                    buffer.getClass();
                    switchTask.runAction();
                    ((InstallConfirmScreen) screen).finish();
                }
                return;
        }
    }
}
