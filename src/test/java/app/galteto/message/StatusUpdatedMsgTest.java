package app.galteto.message;

import static accessory.core.CoreServiceJobsTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import earbud.info.EarBudsBatteryInfo;

/** The earbuds' status message reaches the names the screens read, with the integrated battery. */
@RunWith(RobolectricTestRunner.class)
public class StatusUpdatedMsgTest {
    @Test
    public void statusIsCopiedToTheScreensFields() {
        // revision 1, left 80, right 70, flag, skipped byte, placement, case 101 (none), charging
        StatusUpdatedMsg msg = new StatusUpdatedMsg(frame(96, 1, 80, 70, 0, 0, 0x13, 101, 0x15));
        EarBudsBatteryInfo info = new EarBudsBatteryInfo();
        msg.copyTo(info);

        assertEquals(80, info.leftBattery);
        assertEquals(70, info.rightBattery);
        assertEquals(-1, info.caseBattery);
        assertEquals(1, info.leftLevel);
        assertEquals(3, info.rightLevel);
        assertTrue(info.isLeftCharging && info.isRightCharging && info.isCaseCharging);
        // Both sides within 15 points: the lower one.
        assertEquals(70, info.integratedBattery);
    }

    @Test
    public void sidesFarApartGiveNoIntegratedBattery() {
        StatusUpdatedMsg msg = new StatusUpdatedMsg(frame(96, 1, 80, 60, 0, 0, 0x11, 55, 0));
        EarBudsBatteryInfo info = new EarBudsBatteryInfo();
        msg.copyTo(info);

        assertEquals(55, info.caseBattery);
        assertEquals(-1, info.integratedBattery);
    }
}
