package dm.agent;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welveza.ui.downloadconfirm.XUIDownloadConfirmActivity;
import com.welveza.ui.noupdatable.XUINoUpdatableVersionActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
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

import app.support.SupportUtils;
import app.update.PollingUpdateChecker;

import common.AppContext;
import common.CommonUtil;

import events.XuiEventType;

import fota.agent.FotaKeys;
import fota.dm.FumoInfo;

import launcher.ActivityLauncher;

import log.FotaLog;

import torritix.resources.StringRes;

import xui.XuiEventSender;

/**
 * Stand-in for the device-management agent that the update agent hands its sessions to
 * (XEVENT_DM_CONNECT); the agent is not part of this app. It runs the update check that the app
 * holds, {@link PollingUpdateChecker}, against the update server that "fota.server.url" names
 * (plain HTTP, off the main thread), and shows the answer: a success that names a package
 * ("version", and "size" in bytes) is an update, saved with the firmware update record and shown
 * on the download confirm screen; any other answer is no update (the no updatable version screen).
 * An answered check is dated (FOTA_CHECKED_DATE_UPDATE) and sets the update badge
 * (FOTA_BADGECOUNT). With no server set, or none answering, it says the connection failed. The
 * agent's session protocol, download and install are not stood in for.
 */
public final class DmAgent implements XuiEventSender.Listener {
    public static final DmAgent INSTANCE = new DmAgent();

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    private DmAgent() {
    }

    @Override
    public void onEvent(Enum<?> event, XuiMessage message) {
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
        checker.createHandler((success, code) -> main.post(() -> answer(success, body)))
                .handleResponse(statusCode, new ByteArrayInputStream(body));
    }

    private void answer(boolean success, byte[] body) {
        Context context = AppContext.get();
        String version = null;
        long size = 0;
        if (success) {
            try {
                Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(body)).getDocumentElement();
                version = text(root, "version");
                String sizeText = text(root, "size");
                size = TextUtils.isEmpty(sizeText) ? 0 : Long.parseLong(sizeText.trim());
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
            SupportUtils.saveFotaInfo(info);
            ActivityLauncher.launch(XUIDownloadConfirmActivity.class);
        } else {
            ActivityLauncher.launch(XUINoUpdatableVersionActivity.class);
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
