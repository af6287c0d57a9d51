package app.findmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Ringing the earbuds to find them: the ring stops when the earbuds go away (with a toast) or
 * when they report that they stopped it themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class FindMyEarbudsTest {
    private static final String CORE = "com.samsung.accessory.obsato.core.service.CoreService.";

    @Before
    public void ring() {
        Application.coreService.sppConnectionManager.outputStream = new ByteArrayOutputStream();
        Application.coreService.sppConnectionManager.state = 2;
        assertEquals(FindMyEarbuds.SUCCESS, FindMyEarbuds.startRing("test"));
        assertTrue(FindMyEarbuds.isRinging);
    }

    @After
    public void quiet() {
        FindMyEarbuds.isRinging = false;
        FindMyEarbuds.ready = false;
    }

    private static void receive(String action) {
        Application.instance.sendBroadcast(new Intent(CORE + action).setPackage(Application.instance.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void earbudsGoingAwayStopTheRingWithAToast() {
        receive("ACTION_DEVICE_DISCONNECTED");

        assertFalse(FindMyEarbuds.isRinging);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void earbudsStoppingTheRingThemselvesStopIt() {
        receive("ACTION_MSG_ID_FIND_MY_EARBUDS_STOP");

        assertFalse(FindMyEarbuds.isRinging);
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
