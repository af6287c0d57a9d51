/*
 * Tests, under Robolectric, the rules of the SPP link and its message handling. Before each test
 * the app's CoreService2 is read and a link is connected through CoreServiceJobsTest.connect,
 * writing into an in-memory stream. Each test then drives the link directly, by setting its state,
 * swapping its streams or feeding it frames. It checks what was written, the link's state, the
 * stored values and the broadcasts sent. Queued work runs through idle() or by idling the main
 * looper, so every assertion comes after one of those steps.
 */
package accessory.core;

import static accessory.core.CoreServiceJobsTest.PREFIX;
import static accessory.core.CoreServiceJobsTest.broadcasts;
import static accessory.core.CoreServiceJobsTest.frame;
import static accessory.core.CoreServiceJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.plugininterface.PluginInterfaceReceiver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.galteto.message.DebugSkuMessage;
import app.util2.AppUtils;

/**
 * The rules the link and the message handler rest on: what a down or broken link does with a
 * send, how the reader finds frames, the SKU request's timeout, the voice wake-up reply and a
 * plugin request for a device that is not connected.
 */
@RunWith(RobolectricTestRunner.class)
public class SppLinkRulesTest {
    /**
     * Read again before each test from Application, so it belongs to the Application of the
     * running test.
     */
    CoreService2 core;
    CoreService link;
    /**
     * Collects every byte the link writes; tests read its size or its bytes to see what went out.
     */
    ByteArrayOutputStream sent = new ByteArrayOutputStream();

    @Before
    public void linkUp() {
        core = Application.coreService;
        link = CoreServiceJobsTest.connect(sent);
    }

    @Test
    public void nothingIsSentOnADownLinkAndAFailedWriteDropsTheLink() {
        // In state 0 the link counts as down: sendMessage must return false and write nothing at
        // all.
        link.state = 0;
        assertFalse(core.sendMessage(new DebugSkuMessage()));
        assertEquals(0, sent.size());

        // With state 2 the link counts as up, so the failure here can only come from the write,
        // which this stream always throws from.
        link.state = 2;
        link.outputStream = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("socket closed");
            }
        };
        // A failed write makes sendMessage return false, puts the state back to 0 and clears
        // outputStream, so later sends see a down link.
        assertFalse(core.sendMessage(new DebugSkuMessage()));
        assertEquals(0, link.getState());
        assertEquals(null, link.outputStream);
    }

    @Test
    public void readerHandsOnWholeFramesOnlyAndDropsTheLinkWhenTheStreamEnds() {
        List<Byte> received = new ArrayList<>();
        // Records the type byte of each message the handler delivers, in order.
        core.addMessageListener(msg -> received.add(msg.type));
        byte[] bad = frame(0x55, 1, 2);
        // Overwriting the last byte means this frame no longer ends as frame() built it, so it
        // must not be delivered.
        bad[bad.length - 1] = 0x11;
        byte[] good = frame(0x56, 3);
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        // Two stray bytes come before any frame; the reader has to skip them to find the first
        // frame's start.
        in.write(0x00);
        in.write(0x42);
        in.write(bad, 0, bad.length);
        in.write(good, 0, good.length);
        link.inputStream = new ByteArrayInputStream(in.toByteArray());

        // run() is called directly, so reading happens on the test thread and stops once the byte
        // array is used up.
        new ReaderThread(link).run();
        idle();

        // Of the stray bytes, the broken frame and the good frame, only the good frame (0x56)
        // reaches the listener; the end of the stream then drops the link.
        assertEquals(List.of((byte) 0x56), received);
        assertEquals(0, link.getState());
    }

    /**
     * The payload is left's characters and then right's, one character per int. The loop indexes
     * right with left's positions, so both halves must be the same length.
     */
    private static byte[] skuReply(String left, String right) {
        int[] payload = new int[left.length() + right.length()];
        for (int i = 0; i < left.length(); i++) {
            payload[i] = left.charAt(i);
            payload[left.length() + i] = right.charAt(i);
        }
        return frame(DebugSkuMessage.MSG_ID, payload);
    }

    @Test
    public void skuReplyStopsItsTimeoutAndTheRightSkuWins() {
        // Same timer arguments as the unanswered-request test below, so the two tests differ only
        // in whether a reply arrives; idling four seconds lets the timer fire unless the reply
        // stopped it.
        core.getResponseTimer().start(34, 3000);
        // Both halves have nine characters; the stored SKU is the last three of the right half:
        // "RIGHT0EUA" gives "EUA", and the left half's "XAR" is dropped.
        link.onFrameReceived(skuReply("LEFT00XAR", "RIGHT0EUA"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("EUA", core.modelInfo.fotaSku);
        assertEquals("EUA", AppUtils.getString("preference_sell_out.device_sku", null));
    }

    @Test
    public void skuReplyShorterThanThreeCharactersIsKeptWhole() {
        // Halves of only two characters have no three-character tail, so the right half "R1" is
        // stored whole.
        link.onFrameReceived(skuReply("L1", "R1"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("R1", core.modelInfo.fotaSku);
    }

    @Test
    public void unansweredSkuRequestLeavesNoSku() {
        core.getResponseTimer().start(34, 3000);
        // No reply comes, so the timeout fires: the SKU stays empty while the stored preference
        // reads "ZZZ".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("", core.modelInfo.fotaSku);
        assertEquals("ZZZ", AppUtils.getString("preference_sell_out.device_sku", null));
    }

    @Test
    public void voiceWakeUpEventIsAnsweredOnlyWhenItsFlagIsSet() {
        // Payload 0 leaves the flag clear: nothing is written back and no wake-up broadcast goes
        // out.
        link.onFrameReceived(frame(-102, 0));
        idle();
        assertEquals(0, sent.size());
        assertFalse(broadcasts().contains(PREFIX + "ACTION_MSG_ID_VOICE_WAKE_UP_EVENT"));

        link.onFrameReceived(frame(-102, 1));
        idle();
        byte[] reply = sent.toByteArray();
        // With the flag set, the link writes a reply whose byte 3 repeats the event id -102 and
        // whose byte 4 is 0, and it broadcasts the event.
        assertEquals(-102, reply[3]);
        assertEquals(0, reply[4]);
        assertTrue(broadcasts().contains(PREFIX + "ACTION_MSG_ID_VOICE_WAKE_UP_EVENT"));
    }

    @Test
    public void pluginRequestForADeviceNotConnectedFails() {
        // Requests the battery level for an address the test never connects; the last broadcast
        // must carry the result "failure".
        new PluginInterfaceReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST")
                        .putExtra("device_address", "66:55:44:33:22:11")
                        .putExtra("request_action", "action_battery_level")
                        .putExtra("request_package_name", "com.example.host"));

        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("failure", intents.get(intents.size() - 1).getStringExtra("result"));
    }

    @Test
    public void cradleBatteryUpdateIsPassedOnToTheDashboard() {
        new PluginInterfaceReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.samsung.android.ringplugin.CRADLE_BATTERY_UPDATE")
                        .putExtra("device_address", "66:55:44:33:22:11"));

        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent relayed = intents.get(intents.size() - 1);
        // The cradle update is relayed under the dashboard's own action, with the address moved
        // into the "deviceAddress" extra.
        assertEquals("com.samsung.accessory.obsato.dashboard.action.ACTION_PLUGIN_CRADLE_BATTERY_UPDATE", relayed.getAction());
        assertEquals("66:55:44:33:22:11", relayed.getStringExtra("deviceAddress"));
    }

    @Test
    public void bluetoothTurnedOffDropsTheLink() throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // The link is closed on its own worker thread.
        for (int i = 0; i < 250 && link.getState() != 0; i++) {
            // Each pass runs queued main-thread work and then sleeps 20 ms; 250 passes cap the
            // wait at about five seconds.
            idle();
            Thread.sleep(20);
        }

        // Bluetooth turned off leaves the manager not ready and the link down.
        assertFalse(Application.bluetoothManager.isReady());
        assertEquals(0, link.getState());
    }
}
