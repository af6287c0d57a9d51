package com.samsung.accessory.obsato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.accessory.obsato.module.LaunchActivity;
import com.sun.net.httpserver.HttpServer;

import app.resources2.StringIds;

import app.provider.ProviderUris;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start as Android runs it: the manifest's Application, then the launcher intent to
 * LaunchActivity, then each activity that the one in front starts (the launcher's and the system's
 * part, nothing more). Prints the activity in front and writes its window to target/start-screen.png.
 * The start asks the cloud (a server on this machine, where {@code scsp.server.url} points) for
 * the privacy notice, under the app's id.
 * Run alone with {@code mvn -B test -Dtest=AppStartTest}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    /** The earbuds that the wearable manager hands on (a made-up address). */
    private static final String EARBUDS = "A0:B1:C2:D3:E4:F5";

    /**
     * The row the wearable manager writes in its device registry for the earbuds it sets up: their
     * address, names and the plug-in that manages them.
     */
    public static void registerEarbuds(String address) {
        ContentValues row = new ContentValues();
        row.put("bt_id", address);
        row.put("device_id", address);
        row.put("device_name", "My Earbuds");
        row.put("device_fixed_name", "Earbuds");
        row.put("model_name", "Earbuds");
        row.put("package_name", RuntimeEnvironment.getApplication().getPackageName());
        RuntimeEnvironment.getApplication().getContentResolver().insert(ProviderUris.DEVICE_URI, row);
    }

    @Test
    public void startsAndShowsFirstScreen() throws Exception {
        BlockingQueue<String> cloudRequests = new LinkedBlockingQueue<>();
        HttpServer cloud = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        cloud.createContext("/", exchange -> {
            cloudRequests.add(exchange.getRequestURI().getPath() + " " + exchange.getRequestHeaders().getFirst("x-sc-app-id"));
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        cloud.start();
        System.setProperty("scsp.server.url", "http://localhost:" + cloud.getAddress().getPort());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(LaunchActivity.class, launcher).setup();
        try {
            assertEquals("/odm/dos/v1/resource/YOUR_PRIVACY_NOTICE_ID " + RuntimeEnvironment.getApplication().getString(StringIds.samsung_account_app_id),
                    cloudRequests.poll(20, TimeUnit.SECONDS));
        } finally {
            System.clearProperty("scsp.server.url");
            cloud.stop(0);
        }
        Activity front = controller.get();
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(front).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // Another app's screen is not this app's to run. The wearable manager, which hosts this
            // plug-in, sets up the earbuds and opens the plug-in again with their address, as
            // DeviceUtils.launchPlugin does, once it has registered them; the runner plays that part.
            if (!next.getComponent().getPackageName().equals(front.getPackageName())) {
                System.out.println("Handed over to another app: " + next.getComponent().flattenToShortString());
                if (!next.getBooleanExtra("isFromPlugin", false)) {
                    break;
                }
                registerEarbuds(EARBUDS);
                next = new Intent(launcher).putExtra("deviceid", EARBUDS);
                System.out.println("The wearable manager opens this app again for earbuds " + EARBUDS);
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            front = Robolectric.buildActivity(cls, next).setup().get();
        }
        ShadowLooper.idleMainLooper();
        System.out.println("Activity in front: " + front.getClass().getName());
        View root = front.getWindow().getDecorView();
        assertTrue("the screen in front shows its own views", ((ViewGroup) front.findViewById(android.R.id.content)).getChildCount() > 0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
    }
}
