/*
 * Drives the app's connection core from both ends under Robolectric. Frames are injected as if the
 * earbuds sent them, and the system and other apps are simulated with broadcasts. Every byte the
 * app writes to the earbuds goes into sent, which the tests parse back into frames. Before each
 * test the link is marked connected. Work posted to the main looper, and to the log manager's own
 * looper, is run by idling those loopers before any assertion.
 */
package accessory.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.provider.Settings;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.core.budscontroller.BudsControllerMessengerService;
import com.samsung.accessory.obsato.module.aboutgalaxywearable.VerificationDumpLogActivity;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothSocket;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import app.selloff.DeviceUtils;
import app.util2.AppUtils;
import earbud.info.EarBudsBatteryInfo;
import plugin.battery.BatteryPluginInterface;

/**
 * The connection core's jobs as the app joins them: frames the earbuds send reach the shared
 * status and the screens' broadcasts, the link coming up reaches the core service, a setting goes
 * out as frame bytes, and Bluetooth, plugin, shop demo and log request broadcasts are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceJobsTest {
    /**
     * These are the prefixes of the core service's broadcast actions; the same prefix is used by
     * WidgetStates.
     */
    public static final String PREFIX = "com.samsung.accessory.obsato.core.service.CoreService.";
    /**
     * This address is saved as the earbuds' address and used as the plugin request's device.
     */
    static final String ADDRESS = "00:11:22:33:44:55";

    CoreService2 core;
    CoreService link;
    /**
     * JUnit builds a new test instance per test, so each test starts with an empty sent.
     */
    ByteArrayOutputStream sent = new ByteArrayOutputStream();

    /** A frame as the earbuds send it: 0xFD, length, id, payload, CRC (not checked), 0xDD. */
    public static byte[] frame(int id, int... payload) {
        // The frame is 4 header bytes (start mark, two length bytes, id), then the payload, two
        // zero CRC bytes and the end mark. The length counts the id, the payload and the CRC. For
        // example, frame(96, 1, 60) gives FD 05 00 60 01 3C 00 00 DD.
        byte[] bytes = new byte[4 + payload.length + 3];
        int length = payload.length + 3;
        bytes[0] = (byte) 0xFD;
        bytes[1] = (byte) length;
        // This is the high length byte. The frames reader keeps only its low two bits as length,
        // because the app sets other bits there, such as 0x10 on a response.
        bytes[2] = (byte) (length >> 8);
        bytes[3] = (byte) id;
        for (int i = 0; i < payload.length; i++) {
            bytes[4 + i] = (byte) payload[i];
        }
        bytes[bytes.length - 1] = (byte) 0xDD;
        return bytes;
    }

    /** The frames written to the link, each as its id and payload. */
    public static List<byte[]> frames(ByteArrayOutputStream sent) {
        List<byte[]> frames = new ArrayList<>();
        byte[] out = sent.toByteArray();
        // Each frame spans its length plus 4 bytes: the start mark, two length bytes and the end
        // mark. The copy runs from the id up to, but not including, the CRC. So a frame with
        // length 4 yields its id and one payload byte, and the next frame starts 8 bytes on.
        for (int i = 0; i + 3 < out.length; i += 4 + (out[i + 1] & 0xFF | (out[i + 2] & 3) << 8)) {
            frames.add(Arrays.copyOfRange(out, i + 3, i + 1 + (out[i + 1] & 0xFF | (out[i + 2] & 3) << 8)));
        }
        return frames;
    }

    public static void idle() {
        // This runs the main looper's queued tasks, including broadcasts delivered to receivers
        // and posts from the core.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        // The list holds the action of every broadcast the application sent during the test, in
        // sending order.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    /** The link as FotaWorkerTask leaves it once connected: device, output stream, state 2. */
    public static CoreService connect(ByteArrayOutputStream out) {
        // Sets the fields of the application's link directly, with no socket. Frames written by
        // the app land in out, and frames fed to onFrameReceived act as the earbuds' side.
        CoreService link = Application.coreService.sppConnectionManager;
        link.device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        link.outputStream = out;
        link.state = 2;
        // The address is saved so code that reads the saved earbuds address finds this device.
        DeviceUtils.saveDeviceAddress(ADDRESS);
        return link;
    }

    /**
     * The earbuds as a phone has them once they are set up: their address saved, bonded and listed
     * connected by the headset profile. Bluetooth turning on makes the app open its own RFCOMM link;
     * its socket is returned, whose input feeder and output sink are the earbuds' side.
     */
    public static ShadowBluetoothSocket connectAtTheLink() throws InterruptedException {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice earbuds = adapter.getRemoteDevice(ADDRESS);
        DeviceUtils.saveDeviceAddress(ADDRESS);
        // Enabled, bonded and listed by the headset proxy: the earbuds look connected at the
        // profile level before the app opens its own link.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Set.of(earbuds));
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(earbuds);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HEADSET, headset);
        // The state-on broadcast is what sets off the app's own link to the saved earbuds.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        await(Application.coreService::isConnected);
        // This is the socket of the link the app opened once isConnected holds.
        return shadowOf(Application.coreService.sppConnectionManager.socket);
    }

    /** Runs the main looper until condition holds while the link's threads work (up to 10 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms, that is 10 s. Each round idles the main looper so callbacks
        // posted by the link's threads run. If the condition still fails, the final assert fails
        // the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * The manifest's androidx.startup provider, which starts WorkManager: a device creates it as the
     * process starts, Robolectric doesn't. A process starts clean, so the WorkManager and startup
     * instances that an earlier test in this JVM left (holding its Application) go first.
     */
    public static void startWorkManager() throws ReflectiveOperationException {
        // Pending work is cancelled while the old instance is still reachable, before the statics
        // that hold it are cleared.
        if (WorkManager.isInitialized()) {
            WorkManager.getInstance(Application.instance).cancelAllWork();
        }
        String[][] statics = {{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}, {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}};
        for (String[] name : statics) {
            Field field = Class.forName(name[0]).getDeclaredField(name[1]);
            field.setAccessible(true);
            // Clearing the startup and WorkManager singletons lets the provider's create run the
            // initializers again against the current Application.
            field.set(null, null);
        }
        Robolectric.buildContentProvider(InitializationProvider.class).create();
    }

    @Before
    public void linkUp() {
        // Every test starts with the application's core service and a link already marked
        // connected.
        core = Application.coreService;
        link = connect(sent);
    }

    @Test
    public void statusFrameUpdatesTheBatteriesAndIsBroadcast() {
        // revision 1, left 60, right 55, flag, skipped byte, both placed in the case, case 40
        link.onFrameReceived(frame(96, 1, 60, 55, 0, 0, 0x33, 40, 0));
        // Idling lets whatever handling the frame posted to the main looper finish before the
        // checks.
        idle();

        EarBudsBatteryInfo info = core.earBudsInfo;
        assertEquals(60, info.leftBattery);
        assertEquals(55, info.rightBattery);
        assertEquals(40, info.caseBattery);
        assertEquals(3, info.leftLevel);
        assertTrue(broadcasts().contains(PREFIX + "ACTION_MSG_ID_STATUS_UPDATED"));
    }

    @Test
    public void extendedStatusFillsTheSettingsAndMakesTheDeviceReady() {
        // The 64-byte extended status payload is zero except for the listed fields, and it is sent
        // as frame id 97.
        int[] payload = new int[64];
        payload[0] = 1;      // revision
        payload[2] = 90;     // left battery
        payload[3] = 85;     // right battery
        payload[4] = 1;      // coupled
        payload[6] = 0x11;   // both worn
        payload[7] = 101;    // no case battery
        payload[9] = 3;      // equalizer type
        payload[10] = 0x88;  // touch controls and single tap on
        payload[12] = 2;     // noise control mode
        link.onFrameReceived(frame(97, payload));
        idle();

        EarBudsBatteryInfo info = core.earBudsInfo;
        assertTrue(info.wearingLeft && info.wearingRight);
        // A case level of 101 is stored as -1 in earBudsInfo.
        assertEquals(-1, info.caseBattery);
        assertEquals(3, info.equalizerType);
        assertTrue(info.touchControlsEnabled && info.singleTapEnabled);
        assertEquals(2, info.noiseControlMode);
        // The equalizer type is kept in the app's preferences too, not only in earBudsInfo.
        assertEquals(3, AppUtils.getInt(-1, "preference_equalizer.equalizer_type"));
        assertTrue(core.isAvailable());
        assertTrue(broadcasts().containsAll(Arrays.asList(PREFIX + "ACTION_MSG_ID_EXTENDED_STATUS_UPDATED",
                PREFIX + "ACTION_DEVICE_EXTENDED_STATUS_READY")));
    }

    @Test
    public void fmmConfigResponseIsBroadcastAndUsageReportsAreAnswered() {
        // The id -84 is cast to a byte when the frame is built. A payload of 0 comes back as the
        // response extra of the result broadcast.
        link.onFrameReceived(frame(-84, 0));
        // one entry "AB" = 5, then a report whose length does not match its count
        link.onFrameReceived(frame(64, 1, 'A', 'B', 0, 0, 0, 5, 0, 0, 0));
        link.onFrameReceived(frame(64, 2, 1));
        idle();

        assertEquals(0, lastSent(PREFIX + "ACTION_MSG_ID_SET_FMM_CONFIG_RESULT").getIntExtra("response", 1));
        // Each report is answered under its id, as a response (0x10), with its parse result.
        byte[] out = sent.toByteArray();
        // The 16 bytes are two answers of 8 bytes each: start mark, length 4, 0x10, id 64, result,
        // two CRC bytes, end mark. The first report parses, giving 0. The second claims two
        // entries but carries one byte, giving 1.
        assertEquals(16, out.length);
        assertArrayEquals(new byte[] {(byte) 0xFD, 4, 0x10, 64, 0}, Arrays.copyOf(out, 5));
        assertArrayEquals(new byte[] {(byte) 0xFD, 4, 0x10, 64, 1}, Arrays.copyOfRange(out, 8, 13));
    }

    @Test
    public void linkComingUpReachesTheCoreServiceWhichAsksForTheStatus() {
        // The state is reset to 0 first, so setState(2) is a real change from disconnected to
        // connected.
        link.state = 0;
        link.setState(2);
        idle();

        assertEquals(2, core.getConnectionState());
        assertTrue(broadcasts().contains(PREFIX + "ACTION_DEVICE_CONNECTED"));
        // Among the frames sent: DEBUG_SKU, then the status request.
        List<Byte> ids = new ArrayList<>();
        for (byte[] frame : frames(sent)) {
            ids.add(frame[0]);
        }
        // indexOf gives -1 for a missing id. So the check holds only if both ids were sent, with
        // 34 before 41.
        assertTrue(ids.indexOf((byte) 34) >= 0 && ids.indexOf((byte) 34) < ids.indexOf((byte) 41));
    }

    @Test
    public void noiseControlSetByAnotherAppIsSentToTheEarbuds() {
        // Both earbuds are marked worn, so the request is handled in that state.
        core.earBudsInfo.wearingLeft = true;
        core.earBudsInfo.wearingRight = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.samsung.accessory.pianomgr.ACTION_SET_ANC_STATUS")
                .putExtra("package_name", "com.galaxy.wearable.buds")
                .putExtra("request_id", 7)
                .putExtra("noise_canceling", 2));
        idle();

        byte[] out = sent.toByteArray();
        // A single 8-byte request goes out: id 120 with mode 2. Byte 2 is 0 because it is not a
        // response. The CRC bytes in between are not checked.
        assertEquals(8, out.length);
        assertArrayEquals(new byte[] {(byte) 0xFD, 4, 0, 120, 2}, Arrays.copyOf(out, 5));
        assertEquals((byte) 0xDD, out[7]);
        // The mode is also saved to the app's preferences.
        assertEquals(2, AppUtils.getInt(-1, "preference_noise_controls.noise_control_state"));
    }

    @Test
    public void noiseControlSetByAnotherAppIsAnsweredUnderItsAction() {
        core.earBudsInfo.wearingLeft = true;
        core.earBudsInfo.wearingRight = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.samsung.accessory.pianomgr.ACTION_SET_ANC_STATUS")
                .putExtra("package_name", "com.galaxy.wearable.buds")
                .putExtra("request_id", 7)
                .putExtra("noise_canceling", 2));
        idle();

        // The reply is taken as the last broadcast addressed to the requesting package. It carries
        // the request's action and its request id.
        Intent reply = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "com.galaxy.wearable.buds".equals(intent.getPackage())).reduce((a, b) -> b).orElseThrow();
        assertEquals("com.samsung.accessory.pianomgr.ACTION_SET_ANC_STATUS", reply.getAction());
        assertEquals(7, reply.getIntExtra("request_id", 0));
    }

    @Test
    public void bluetoothTurnedOnMakesTheCoreServiceReady() {
        // Bluetooth off: neither the manager nor the core service is ready.
        idle();
        // Stopping the profiles and clearing ready reproduces the Bluetooth-off state before the
        // state-on broadcast.
        Application.bluetoothManager.stopProfiles();
        core.ready = false;

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();

        assertTrue(Application.bluetoothManager.isReady());
        assertTrue(core.ready);
    }

    @Test
    public void headsetAudioStateReachesTheCoreServiceListeners() {
        // 11 (audio connecting) is not reported; 12 (audio connected) is.
        for (int state : new int[] {11, 12}) {
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")
                            .putExtra("android.bluetooth.profile.extra.STATE", state));
            idle();
        }

        List<String> actions = broadcasts();
        // Of the two audio states sent, exactly one SCO update broadcast results.
        assertEquals(1, actions.stream().filter((PREFIX + "ACTION_MSG_ID_SCO_STATE_UPDATED")::equals).count());
    }

    @Test
    public void pluginAskingForTheBatteryGetsTheLevels() {
        // The levels are set directly in earBudsInfo and come back in the response's JSON data.
        core.earBudsInfo.leftBattery = 80;
        core.earBudsInfo.rightBattery = 70;
        // The wearable manager's broadcast, by its action.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST")
                        .putExtra("device_address", ADDRESS)
                        .putExtra("request_action", "action_battery_level")
                        .putExtra("request_package_name", "com.example.host"));
        idle();

        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The response is the last broadcast the app sent.
        Intent response = intents.get(intents.size() - 1);
        assertEquals("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE", response.getAction());
        assertEquals("success", response.getStringExtra("result"));
        assertTrue(response.getStringExtra("data").contains("\"leftBatteryLevel\":80"));
    }

    @Test
    public void watchBatteryAnswerWithoutRemainingTimeReadsItsLevelAlone() {
        // The wearable manager's answer for a watch: the level and state in the extended data.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE")
                        .putExtra("device_address", "66:55:44:33:22:11")
                        .putExtra("request_action", "action_battery_level")
                        .putExtra("device_type", "watch")
                        .putExtra("result", "success")
                        .putExtra("extended_data", "{\"totalBatteryLevel\":60,\"chargingState\":0,\"remainingTime\":0}"));
        idle();

        // The text is the total level with a percent sign. The zero remaining time adds nothing.
        assertEquals("60%", BatteryPluginInterface.getBatteryLevel2("66:55:44:33:22:11").getBatteryText());
    }

    static final String RESPONSE = "com.samsung.accessory.pianomgr.ACTION_RETAIL_SET_PROPERTY_RESPONSE";

    /**
     * Returns the last broadcast sent with the given action; orElseThrow fails the test when there
     * is none.
     */
    public static Intent lastSent(String action) {
        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return intents.stream().filter(intent -> action.equals(intent.getAction())).reduce((a, b) -> b).orElseThrow();
    }

    @Test
    public void shopDemoAppSetsTheEqualizerOnlyInShopDemoMode() {
        Intent set = new Intent("com.samsung.accessory.pianomgr.ACTION_RETAIL_SET_PROPERTY")
                .putExtra("package_name", "com.example.demo").putExtra("request_id", 3).putExtra("equalizer", 4);
        // The core is marked ready, so only the shop demo setting decides the outcome.
        core.ready = true;

        RuntimeEnvironment.getApplication().sendBroadcast(set);
        idle();
        assertEquals("Not shop demo", lastSent(RESPONSE).getStringExtra("error"));
        // With the setting unset, the request is refused with an error and nothing is written to
        // the earbuds.
        assertEquals(0, sent.size());

        // Setting the secure "shopdemo" value to 1 turns shop demo mode on, and the same intent is
        // sent again.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "shopdemo", 1);
        RuntimeEnvironment.getApplication().sendBroadcast(set);
        idle();
        Intent response = lastSent(RESPONSE);
        assertEquals(3, response.getIntExtra("request_id", 0));
        assertEquals(false, response.hasExtra("error"));
        assertEquals(4, core.earBudsInfo.equalizerType);
        // Among the frames sent: the equalizer type (0x86), preset 4.
        boolean equalizer = false;
        for (byte[] frame : frames(sent)) {
            // frames() puts the id first, so frame[0] is the id and frame[1] the first payload
            // byte.
            equalizer |= frame[0] == (byte) 0x86 && frame.length > 1 && frame[1] == 4;
        }
        assertTrue(equalizer);
    }

    @Test
    public void logRequestsWithoutTheEarbudsOpenTheDumpScreenOrFail() {
        // State 0 makes the earbuds count as not connected for both log requests.
        link.state = 0;

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.samsung.android.gearlog_sm_request"));
        idle();
        // Without the earbuds, the log request opens the dump screen.
        assertEquals(VerificationDumpLogActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.samsung.android.issuetracker.budslogrequest"));
        idle();
        List<Intent> intents = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent result = intents.get(intents.size() - 1);
        assertEquals(DeviceLogManager.ACTION_LOG_RESULT, result.getAction());
        // The issue tracker's request is answered with a failed result instead.
        assertEquals(false, result.getBooleanExtra("result", true));
    }

    @Test
    public void logRequestAsksTheEarbudsAndReportsTheSavedLogAtItsEnd() throws Exception {
        // The log manager works on its own looper, which has to be idled apart from the main one.
        Looper logLooper = core.getDeviceLogManager().handler.getLooper();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.samsung.android.issuetracker.budslogrequest"));
        idle();
        shadowOf(logLooper).idle();
        List<byte[]> out = frames(sent);
        // The last frame written is the log request: id 0x37 with no payload.
        assertArrayEquals(new byte[]{0x37}, out.get(out.size() - 1));

        // The log arrives in parts under id 54, and frame 0x3b ends it. The saved file joins "LO"
        // and "G" into "LOG", without the status frame that came in between.
        link.onFrameReceived(frame(54, 'L', 'O'));
        // A status frame meanwhile is no part of the log.
        link.onFrameReceived(frame(96, 1, 60, 55, 0, 0, 0x33, 40, 0));
        link.onFrameReceived(frame(54, 'G'));
        link.onFrameReceived(frame(0x3b, 0));
        idle();
        shadowOf(logLooper).idle();

        Intent result = lastSent(DeviceLogManager.ACTION_LOG_RESULT);
        assertTrue(result.getBooleanExtra("result", false));
        List<String> files = result.getStringArrayListExtra("files");
        assertEquals("LOG", new String(Files.readAllBytes(Paths.get(files.get(files.size() - 1)))));
    }

    @Test
    public void quickPanelClientSetsNoiseControlThroughTheMessenger() throws Exception {
        // The service is bound as the quick panel client would bind it. Replies reach the client
        // handler, which collects each bundle's "string".
        BudsControllerMessengerService service = Robolectric.buildService(BudsControllerMessengerService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent()));
        List<String> replies = new ArrayList<>();
        Messenger client = new Messenger(new Handler(Looper.getMainLooper(), m -> replies.add(((Bundle) m.obj).getString("string"))));
        // Message 1000 carries the client messenger as its obj, and that messenger is where the
        // replies go.
        messenger.send(Message.obtain(null, 1000, client));
        Bundle request = new Bundle();
        request.putString("string", "{\"msg_id\":\"set_device\",\"req_id\":5,\"extra\":{\"noise_controls\":\"anc\"}}");
        // Message 2000 carries the JSON request with request id 5.
        messenger.send(Message.obtain(null, 2000, request));
        // The service answers on its own worker thread.
        for (int i = 0; i < 250 && replies.stream().noneMatch(r -> r.contains("set_device_rsp")); i++) {
            Thread.sleep(20);
            idle();
        }

        // The first reply the client gets is the connection state report.
        assertTrue(replies.get(0).contains("changed_connection_state"));
        // A changed_device report may come first: the new mode changes the earbuds' state.
        assertTrue(replies.stream().anyMatch(r -> r.contains("set_device_rsp") && r.contains("\"req_id\":5")));
        byte[] out = sent.toByteArray();
        // The first frame written is id 120, the noise control command, with mode 1 for "anc".
        assertEquals(120, out[3]);
        assertEquals(1, out[4]);
    }
}
