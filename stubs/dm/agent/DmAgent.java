package dm.agent;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;
import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import a7.XuiMessage;

import app.dispatch.MessageDispatcher;
import app.notify.ChannelRegistry;
import app.notify.NotificationId;
import app.resources2.DrawableIds;
import app.support.SupportUtils;
import app.update.PollingUpdateChecker;

import common.AppContext;
import common.CommonUtil;

import events.XuiDownloadEvent;
import events.XuiEventType;

import fota.agent.FotaKeys;
import fota.dm.FotaStore;
import fota.dm.FumoInfo;

import launcher.ActivityLauncher;

import log.FotaLog;

import torritix.resources.StringRes;

import xdm.XdmEventListener;

import xui.XuiEventSender;

/**
 * Stand-in for the device-management agent that the update agent hands its sessions to
 * (XEVENT_DM_CONNECT); the agent is not part of this app. It runs the update check that the app
 * holds, {@link PollingUpdateChecker}, against the update server that "fota.server.url" names
 * (plain HTTP, off the main thread), and shows the answer: a success that names a package
 * ("version", and "size" in bytes) is an update, saved with the firmware update record and shown
 * on the download confirm screen; any other answer is no update (the no updatable version screen).
 * An answered check is dated (FOTA_CHECKED_DATE_UPDATE) and sets the update badge
 * (FOTA_BADGECOUNT). With no server set, or none answering, it says the connection failed.
 * On the download's connect event (XEVENT_DL_CONNECT) it downloads the package the answer named
 * ("url", from the same server) to where the app reads it (FotaStore.getFilePath(258)): status
 * 30 while it downloads, 40 once the package is there, whose update confirm event and notification
 * go through the app's MessageDispatcher (kind 2) to the agent's screens, here the install
 * confirm screen and a notification on the update channel (ChannelRegistry). A download that
 * fails leaves status 20 (the last try failed) and says the download failed. The agent's
 * session protocol is not stood in for.
 */
public final class DmAgent implements XuiEventSender.Listener {
    public static final DmAgent INSTANCE = new DmAgent();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler screens = new Handler(Looper.getMainLooper(), new MessageDispatcher(2, new Screens()));

    private DmAgent() {
    }

    @Override
    public void onEvent(Enum<?> event, XuiMessage message) {
        if (event == XuiEventType.XEVENT_DL_CONNECT) {
            String url = SupportUtils.loadFotaInfo().objectDownloadUrl;
            SupportUtils.setFumoStatus(30);
            worker.execute(() -> download(url));
            return;
        }
        if (event != XuiEventType.XEVENT_DM_CONNECT) {
            return;
        }
        if (TextUtils.isEmpty(CommonUtil.getPollingInfo().baseUrl)) {
            FotaLog.warn("no update server");
            connectionFailed();
            return;
        }
        PollingUpdateChecker checker = new PollingUpdateChecker(AppContext.get().getPackageName());
        String url = checker.getName2();
        worker.execute(() -> check(checker, url));
    }

    private void check(PollingUpdateChecker checker, String url) {
        Handler main = new Handler(Looper.getMainLooper());
        int statusCode;
        byte[] body;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            statusCode = connection.getResponseCode();
            InputStream in = statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in != null ? readAll(in) : new byte[0];
            connection.disconnect();
        } catch (IOException e) {
            FotaLog.warn("update server not reached: " + e);
            main.post(this::connectionFailed);
            return;
        }
        checker.createHandler((success, code) -> main.post(() -> answer(success, body, url)))
                .handleResponse(statusCode, new ByteArrayInputStream(body));
    }

    private void download(String url) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) {
                throw new IOException("download answered " + connection.getResponseCode());
            }
            byte[] bytes = readAll(connection.getInputStream());
            connection.disconnect();
            File file = new File(FotaStore.getFilePath(258));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (IOException e) {
            FotaLog.warn("download failed: " + e);
            main.post(() -> {
                SupportUtils.setFumoStatus(20);
                SupportUtils.showToast(AppContext.get(), StringRes.STR_ACCESSORY_DOWNLOAD_FAILED);
            });
            return;
        }
        main.post(() -> {
            SupportUtils.setFumoStatus(40);
            screens.obtainMessage(0, XuiDownloadEvent.XUI_DL_UPDATE_CONFIRM).sendToTarget();
            screens.obtainMessage(0, NotificationId.XDM_NOTIFICATION_ID_PRIMARY).sendToTarget();
        });
    }

    private void answer(boolean success, byte[] body, String url) {
        Context context = AppContext.get();
        String version = null;
        long size = 0;
        String address = null;
        if (success) {
            try {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(body)).getDocumentElement();
                version = text(root, "version");
                String sizeText = text(root, "size");
                size = TextUtils.isEmpty(sizeText) ? 0 : Long.parseLong(sizeText.trim());
                address = new URL(new URL(url), text(root, "url")).toString();
            } catch (Exception e) {
                FotaLog.warn("no package in the answer: " + e);
            }
        }
        boolean update = !TextUtils.isEmpty(version);
        context.sendBroadcast(new Intent(FotaKeys.FOTA_CHECKED_DATE_UPDATE)
                .putExtra("time", System.currentTimeMillis()).setPackage(context.getPackageName()));
        context.sendBroadcast(new Intent(FotaKeys.FOTA_BADGECOUNT)
                .putExtra("badge_count", update ? 1 : 0).setPackage(context.getPackageName()));
        if (update) {
            FumoInfo info = SupportUtils.loadFotaInfo();
            info.version = version;
            info.objectSize = size;
            info.objectDownloadUrl = address;
            SupportUtils.saveFotaInfo(info);
            ActivityLauncher.launch(XUIDownloadConfirmActivity.class);
        } else {
            ActivityLauncher.launch(XUINoUpdatableVersionActivity.class);
        }
    }

    /** The agent's screens and notifications, which hear its events through the app's dispatcher. */
    private static final class Screens extends XdmEventListener {
        Screens() {
            XdmEventListener.instance = this;
        }

        @Override
        public void onNotification(int id) {
            Context context = AppContext.get();
            String channel = ChannelRegistry.INSTANCE.channels.get(NotificationId.values()[id]).toString();
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(channel,
                    context.getString(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS), NotificationManager.IMPORTANCE_DEFAULT));
            manager.notify(id, new NotificationCompat.Builder(context, channel).setSmallIcon(DrawableIds.ic_notify)
                    .setContentTitle(context.getString(StringRes.STR_ACCESSORY_UPDATE_TITLE_EARBUDS))
                    .setContentText(context.getString(StringRes.STR_NOTIFICATION_INSTALL_CONFIRM))
                    .setContentIntent(PendingIntent.getActivity(context, 0,
                            new Intent(context, DownloadAndInstallConfirmActivity.class), PendingIntent.FLAG_IMMUTABLE))
                    .build());
        }

        @Override
        public void onDownloadEvent(int event) {
            if (event == XuiDownloadEvent.XUI_DL_UPDATE_CONFIRM.ordinal()) {
                ActivityLauncher.launch(DownloadAndInstallConfirmActivity.class);
            }
        }

        @Override
        public void onCardEvent(int event) {
            FotaLog.debug("session event " + event);
        }
    }

    private void connectionFailed() {
        SupportUtils.showToast(AppContext.get(), StringRes.STR_DM_CONNECTION_FAILED);
    }

    private static String text(Element root, String tag) {
        NodeList nodes = root.getElementsByTagName(tag);
        return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int read; (read = input.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
    }
}
