/*
 * Binds both self-diagnostics service classes through Robolectric and sends them requests the way
 * a client app would: a Message with what 1 whose data holds a JSON string naming the test item,
 * the address and the ear. The frames the service writes go to a ByteArrayOutputStream installed
 * as the link's output stream, and command reads two bytes from each frame. Requests are handled
 * on the main looper, so every send is followed by draining it.
 */
package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.obsato.Application;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;

/**
 * A diagnostics app binds the self-diagnostics service and asks for earbud tests: each test item's
 * request goes to the earbud named at once, a speaker test still running is stopped on that
 * earbud when the app unbinds, and while the earbuds are not connected the app is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    private static void request(Messenger service, String item, String ear, Messenger client) throws Exception {
        Message message = Message.obtain(null, 1);
        Bundle data = new Bundle();
        // The item and ear values are pasted into the JSON unescaped, so they must not contain
        // quotes.
        data.putString("json", "{\"msgID\":\"1\",\"testItem\":\"" + item + "\",\"parameters\":{\"deviceAddress\":\"" + ADDRESS
                + "\",\"earLocation\":\"" + ear + "\"}}");
        message.setData(data);
        // The first test passes null here, so a request with no reply target must still be carried
        // out.
        message.replyTo = client;
        service.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The self-diagnostic command's id and ear byte in the frame sent. */
    private static byte[] command(ByteArrayOutputStream sent) {
        // The end of copyOfRange is exclusive, so this reads bytes 3 and 4; sent must be reset
        // before each request so these offsets fall in the newest frame.
        return Arrays.copyOfRange(sent.toByteArray(), 3, 5);
    }

    @Test
    public void eachTestGoesToTheEarbudNamedAndAnOpenSpeakerTestIsStoppedOnUnbind() throws Exception {
        // The address and link state 2 are set before the service is created; in the second test,
        // state 0 gets a disconnected answer instead.
        DeviceUtils.saveDeviceAddress(ADDRESS);
        Application.coreService.sppConnectionManager.state = 2;
        for (Class<? extends Service> kind : Arrays.asList(SelfDiagnosticsService.class, SelfDiagnosticsServiceUI8x.class)) {
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            // Each service class gets a fresh stream, so the first request's frame starts at
            // offset 0.
            Application.coreService.sppConnectionManager.outputStream = sent;
            Service service = Robolectric.buildService(kind).create().get();
            // Creating the service stores the API version "1.0" under the saved address.
            assertEquals("1.0", AppUtils.getPreference("api_version_pref_key", String.class, ADDRESS, false));
            Messenger messenger = new Messenger(service.onBind(new Intent()));

            request(messenger, "touchSensor", "left", null);
            // The left earbud is ear byte 1, and the right earbud is 0.
            assertArrayEquals(new byte[] {-19, 1}, command(sent));
            // Each item's request under the id its result comes back with; the right earbud is 0.
            String[] items = {"batteryStatus", "cableCharging", "wirelessCharging", "mic", "pinchSensor", "speaker"};
            // touchSensor and pinchSensor share the command id -19.
            byte[] ids = {-6, -5, -4, -22, -19, -23};
            for (int i = 0; i < items.length; i++) {
                sent.reset();
                request(messenger, items[i], "right", null);
                assertArrayEquals(items[i], new byte[] {ids[i], 0}, command(sent));
            }

            sent.reset();
            service.onUnbind(new Intent());
            // The last request was the speaker test on the right earbud, so unbinding sends the
            // stop command -21 to ear 0.
            assertArrayEquals(new byte[] {-21, 0}, command(sent));
        }
    }

    @Test
    public void aClientIsToldWhenTheEarbudsAreNotConnected() throws Exception {
        DeviceUtils.saveDeviceAddress(ADDRESS);
        Application.coreService.sppConnectionManager.state = 0;
        Service service = Robolectric.buildService(SelfDiagnosticsService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent()));
        List<String> answers = new ArrayList<>();
        // Replies arrive on a main-looper Handler, so the idle call in request also delivers them
        // before the count is checked.
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> answers.add(m.getData().getString("json"))));

        request(messenger, "batteryStatus", "left", client);

        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("\"testItem\":\"batteryStatus\"") && answers.get(0).contains("disconnected"));
    }
}
