/*
 * Checks that findPsi recovers the direction of a lean from buffered accelerometer frames, and
 * that it gives NaN when the lean is very slight or no frame was buffered.
 */
package calibration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPsiTest {
    /** Frames of gravity leaning by the given angle from z toward the direction psi. */
    private static FindPsi bowing(double psi, double lean, int frames) {
        FindPsi finder = new FindPsi(0f, 0f, 650, null, 0f, 0f);
        for (int i = 0; i < frames; i++) {
            // For psi 0.6 and lean 0.5 each frame is about (3.88, 2.65, 8.60), and atan2(2.65,
            // 3.88) gives back 0.6.
            finder.accBuffer[i] = new float[]{
                    (float) (9.8 * Math.sin(lean) * Math.cos(psi)),
                    (float) (9.8 * Math.sin(lean) * Math.sin(psi)),
                    (float) (9.8 * Math.cos(lean))};
            finder.accNum++;
        }
        return finder;
    }

    @Test
    public void theLeanOfABowGivesPsiAndNoLeanGivesNone() {
        assertEquals(0.6, bowing(0.6, 0.5, 100).findPsi(), 1e-4);
        // -2.0 lies beyond ±π/2, where a plain arctangent of y/x would give about 1.14, so passing
        // this case needs the quadrant as well.
        assertEquals(-2.0, bowing(-2.0, 0.5, 100).findPsi(), 1e-4);
        assertTrue(Float.isNaN(bowing(0.6, 0.02, 100).findPsi()));
        assertTrue(Float.isNaN(bowing(0.6, 0.5, 0).findPsi()));
    }
}
