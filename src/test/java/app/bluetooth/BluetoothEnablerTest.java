/*
 * Tests the Bluetooth enabler against Robolectric's adapter. Each test switches the adapter off,
 * runs the enabler and sees the adapter switched on with no answer yet. Then a broadcast decides
 * the answer: Bluetooth on gives a null error, and the security scan's cancel gives "cancelled".
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import piano.EnableCallback;

/**
 * A screen that needs Bluetooth switches it on and goes on once the Bluetooth manager is ready;
 * the security scan's cancel ends the wait with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothEnablerTest {
    /**
     * Holds each answer the callback gets, in order.
     */
    private final List<String> answers = new ArrayList<>();

    private BluetoothEnabler enablerWithBluetoothOff() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        BluetoothEnabler enabler = new BluetoothEnabler(new EnableCallback() {
            @Override
            public void onResponse(String error) {
                // String.valueOf turns a null error into "null", so success is recorded as the
                // text "null".
                answers.add(String.valueOf(error));
            }
        });
        // execute switches Bluetooth on, but the callback must wait: the checks below show that no
        // answer comes before a later broadcast.
        enabler.execute();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertTrue(answers.isEmpty());
        return enabler;
    }

    @Test
    public void bluetoothSwitchedOnAnswersOnceTheManagerIsReady() {
        enablerWithBluetoothOff();

        // STATE_ON lets the Bluetooth manager become ready; once the looper runs, the enabler
        // answers with no error.
        Application.instance.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("null"), answers);
    }

    @Test
    public void securityScanCancelledAnswersCancelled() {
        enablerWithBluetoothOff();

        // The cancel ends the wait with the error "cancelled" instead of waiting for Bluetooth.
        Application.instance.sendBroadcast(new Intent("com.samsung.settings.CHINA_NAL_SECURITY_SCAN_CANCEL"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("cancelled"), answers);
    }
}
