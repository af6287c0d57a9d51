/*
 * Tests ringing the earbuds through FindMyEarbuds, with the link connected into an in-memory
 * stream. Before each test a ring is started, so the START frame is always the first frame
 * written. Each test then stops or restarts the ring through the screen, a core broadcast or a
 * frame from the earbuds. It checks the static isRinging flag, the toasts and the ids of the
 * frames written. After each test, isRinging and ready are reset, since they are static and would
 * otherwise carry over into the next test.
 */
package app.findmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import accessory.core.CoreServiceJobsTest;
import app.resources2.StringIds;
import app.resources2.ViewIds;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.module.mainmenu.FindMyEarbudsActivity;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Ringing the earbuds to find them: the screen's button stops and starts the ring (each a frame to
 * the earbuds), and the ring stops when the earbuds go away (with a toast) or when they report that
 * they stopped it themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMyEarbudsTest {
    /**
     * Prefix of the core service's broadcast actions; receive() appends the action name to it.
     */
    private static final String CORE = "com.samsung.accessory.obsato.core.service.CoreService.";

    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    @Before
    public void ring() {
        CoreServiceJobsTest.connect(sent);
        assertEquals(FindMyEarbuds.SUCCESS, FindMyEarbuds.startRing("test"));
        assertTrue(FindMyEarbuds.isRinging);
    }

    @After
    public void quiet() {
        FindMyEarbuds.isRinging = false;
        FindMyEarbuds.ready = false;
    }

    private static void receive(String action) {
        // setPackage limits delivery to the app's own receivers; idling the looper then runs them
        // before the test checks anything.
        Application.instance.sendBroadcast(new Intent(CORE + action).setPackage(Application.instance.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ids of the frames sent to the earbuds. */
    private List<Byte> sentIds() {
        // Reads the first byte of each frame as its id.
        return CoreServiceJobsTest.frames(sent).stream().map(frame -> frame[0]).toList();
    }

    @Test
    public void theScreenStopsTheRingAndRingsAgain() {
        FindMyEarbudsActivity activity = Robolectric.buildActivity(FindMyEarbudsActivity.class,
                new Intent(Application.instance, FindMyEarbudsActivity.class)).setup().get();
        TextView description = activity.findViewById(ViewIds.text_description);
        // While the ring started in ring() is running, the screen shows the finding text.
        assertEquals(activity.getString(StringIds.settings_find_my_gear_finding_desc), description.getText().toString());

        // The first click stops the running ring and switches the text to the ready text.
        activity.findViewById(ViewIds.button_start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(FindMyEarbuds.isRinging);
        assertEquals(activity.getString(StringIds.settings_find_my_gear_ready_desc), description.getText().toString());

        // The earbuds may ring while worn: the screen asks first.
        activity.findViewById(ViewIds.button_start).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FindMyEarbuds.isRinging);
        assertEquals(activity.getString(StringIds.settings_find_my_gear_finding_desc), description.getText().toString());

        // Frames in order: START from ring(), STOP from the first click, START from the confirmed
        // second click.
        assertEquals(List.of(FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_START, FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_STOP,
                FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_START), sentIds());
    }

    @Test
    public void earbudsGoingAwayStopTheRingWithAToast() {
        // A disconnect stops the ring and shows exactly one toast.
        receive("ACTION_DEVICE_DISCONNECTED");

        assertFalse(FindMyEarbuds.isRinging);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void earbudsStoppingTheRingThemselvesStopIt() {
        // A STOP frame coming from the earbuds ends the ring without a toast.
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_STOP));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(FindMyEarbuds.isRinging);
        assertEquals(0, ShadowToast.shownToastCount());
        // No stop goes back to the earbuds.
        assertEquals(List.of(FindMyEarbuds.MSG_ID_FIND_MY_EARBUDS_START), sentIds());
    }
}
