package com.samsung.accessory.hearablemgr.core.selfdiagnostics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.samsung.accessory.obsato.Application;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;

/**
 * A diagnostics app binds the self-diagnostics service and asks for earbud tests: a touch test
 * goes to the earbuds at once, a speaker test still running is stopped when the app unbinds.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDiagnosticsServiceTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    private static void request(Messenger service, String item) throws Exception {
        Message message = Message.obtain(null, 1);
        Bundle data = new Bundle();
        data.putString("json", "{\"msgID\":\"1\",\"testItem\":\"" + item + "\",\"parameters\":{\"deviceAddress\":\"" + ADDRESS
                + "\",\"earLocation\":\"left\"}}");
        message.setData(data);
        service.send(message);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The self-diagnostic command's id and ear byte in the frame sent. */
    private static byte[] command(ByteArrayOutputStream sent) {
        return Arrays.copyOfRange(sent.toByteArray(), 3, 5);
    }

    @Test
    public void touchTestGoesToTheEarbudsAndAnOpenSpeakerTestIsStoppedOnUnbind() throws Exception {
        DeviceUtils.saveDeviceAddress(ADDRESS);
        Application.coreService.sppConnectionManager.state = 2;
        for (Class<? extends Service> kind : Arrays.asList(SelfDiagnosticsService.class, SelfDiagnosticsServiceUI8x.class)) {
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            Application.coreService.sppConnectionManager.outputStream = sent;
            Service service = Robolectric.buildService(kind).create().get();
            assertEquals("1.0", AppUtils.getPreference("api_version_pref_key", String.class, ADDRESS, false));
            Messenger messenger = new Messenger(service.onBind(new Intent()));

            request(messenger, "touchSensor");
            assertArrayEquals(new byte[] {-19, 1}, command(sent));

            request(messenger, "speaker");
            sent.reset();
            service.onUnbind(new Intent());
            assertArrayEquals(new byte[] {-21, 1}, command(sent));
        }
    }
}
