/*
 * Tests the Find My Mobile request receiver. Each request is an intent with operation, uid and
 * status extras, handed straight to FmmRequestReceiver and followed by idling the main looper. The
 * answer is read from the last OPERATION_RESPONSE broadcast, parsed from its "result" JSON. Most
 * tests first connect a device at ADDRESS with given battery levels; the rest check the answers
 * for another uid or for no device at all.
 */
package app.fmm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.obsato.Application;

import accessory.core.CoreServiceJobsTest;
import app.findmy.FindMyEarbuds;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Find My Mobile's requests about the earbuds: the manifest's receiver hands each to the main
 * thread, which answers the service with a result code.
 */
@RunWith(RobolectricTestRunner.class)
public class FmmRequestTest {
    /**
     * The device address connect() sets up; the refused request uses the same address with a
     * different last byte.
     */
    private static final String ADDRESS = "AA:BB:CC:DD:EE:01";

    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    private static void request(String operation, String uid, boolean status) {
        Intent intent = new Intent();
        intent.putExtra("operation", operation);
        intent.putExtra("uid", uid);
        intent.putExtra("status", status);
        new FmmRequestReceiver().onReceive(Application.instance, intent);
        // The receiver hands its work to the main thread, so the answer only exists after the
        // looper idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last answer sent to the find-my service, as its JSON body. */
    private static JSONObject reply() throws Exception {
        // Keeps the last matching broadcast, since a test that sends several requests wants the
        // answer to the most recent one.
        Intent last = null;
        for (Intent intent : shadowOf(Application.instance).getBroadcastIntents()) {
            if ("com.samsung.android.fmm.OPERATION_RESPONSE".equals(intent.getAction())) {
                last = intent;
            }
        }
        assertNotNull("no answer sent", last);
        // The answer must be addressed to the find-my package itself.
        assertEquals("com.samsung.android.fmm", last.getPackage());
        return new JSONObject(last.getStringExtra("result"));
    }

    private void connect(int left, int right) {
        Application.coreService.setDevice(ADDRESS);
        Application.coreService.sppConnectionManager.outputStream = sent;
        // State 2 marks the link as connected, and output goes into sent so the test can read the
        // frames.
        Application.coreService.sppConnectionManager.state = 2;
        Application.coreService.earBudsInfo.leftBattery = left;
        Application.coreService.earBudsInfo.rightBattery = right;
    }

    @Test
    public void connectionCheckAnswersWithTheConnectedBuds() throws Exception {
        // A right battery of 0 leaves the right bud out of the answer's detail, while the left bud
        // reports 70.
        connect(70, 0);

        // The uid is matched whatever its case.
        request("CONNECTIONCHECK", ADDRESS.toLowerCase(), false);

        JSONObject reply = reply();
        assertEquals("CONNECTIONCHECK", reply.getString("operation"));
        assertEquals(0, reply.getInt("result_code"));
        JSONObject detail = reply.getJSONObject("data").getJSONObject("detail");
        assertEquals(70, detail.getJSONObject("left").getInt("battery"));
        assertEquals(false, detail.has("right"));
    }

    @Test
    public void muteOfAConnectedBudWhileNothingRingsAnswersNotRinging() throws Exception {
        connect(50, 50);

        request("MUTE-L", ADDRESS, true);

        // Mute with status true while nothing rings gives the left side the result code 11.
        assertEquals(11, reply().getJSONObject("data").getJSONObject("detail").getJSONObject("left").getInt("result_code"));
    }

    @Test
    public void ringThenMuteGoToTheEarbuds() throws Exception {
        connect(50, 50);
        try {
            // Ringing a connected pair succeeds with code 0 for the left side.
            request("RING", ADDRESS, true);
            assertEquals(0, reply().getJSONObject("data").getJSONObject("detail").getJSONObject("left").getInt("result_code"));
            request("MUTE-L", ADDRESS, true);
        } finally {
            // The finally block resets the static ring flags even when an assertion fails, so no
            // later test starts out ringing.
            FindMyEarbuds.isRinging = false;
            FindMyEarbuds.ready = false;
        }

        assertEquals(0, reply().getJSONObject("data").getJSONObject("detail").getJSONObject("left").getInt("result_code"));
        // The ring, then both sides' mute: left muted, right not.
        List<byte[]> frames = CoreServiceJobsTest.frames(sent);
        // The ring goes out as a frame holding only the START id.
        assertArrayEquals(new byte[]{FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_START}, frames.get(0));
        assertArrayEquals(new byte[]{-94, 1, 0}, frames.get(1));
    }

    @Test
    public void requestsForOtherEarbudsAreRefused() throws Exception {
        connect(50, 50);

        request("CONNECTIONCHECK", "AA:BB:CC:DD:EE:02", false);

        // A uid that does not match the set-up device is refused with code 5.
        assertEquals("fail", reply().getString("result"));
        assertEquals(5, reply().getInt("result_code"));
    }

    @Test
    public void requestsWithNoEarbudsSetUpAnswerNotConnected() throws Exception {
        // Without connect() no device is set up, so the ring is refused with code 1.
        request("RING", ADDRESS, true);

        assertEquals("fail", reply().getString("result"));
        assertEquals(1, reply().getInt("result_code"));
    }

    @Test
    public void stopWhileNothingRingsAnswersNotRingingOnBothSides() throws Exception {
        connect(50, 50);

        // RING with status false asks for a stop; with nothing ringing, both sides answer with
        // code 8.
        request("RING", ADDRESS, false);

        JSONObject data = reply().getJSONObject("data").getJSONObject("detail");
        assertEquals(8, data.getJSONObject("left").getInt("result_code"));
        assertEquals(8, data.getJSONObject("right").getInt("result_code"));
    }
}
