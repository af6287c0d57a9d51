package piano;

import static org.junit.Assert.assertEquals;

import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A reset of the background handler drops its queued work and tells the callback it is free. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundHandlerTest {
    @Test
    public void resetDropsQueuedWorkAndReportsTheHandlerFree() {
        HandlerThread thread = new HandlerThread("bg");
        thread.start();
        BackgroundHandler handler = new BackgroundHandler(thread);
        shadowOf(thread.getLooper()).idle();
        List<Integer> seen = new ArrayList<>();
        handler.callback = message -> seen.add(message.what);
        shadowOf(thread.getLooper()).pause();
        // Work still queued at a reset is dropped; only the free report follows.
        handler.sendEmptyMessage(42);
        handler.reset();
        shadowOf(thread.getLooper()).idle();
        assertEquals(List.of(BackgroundHandler.AVAIL_RUN), seen);
        thread.quit();
    }
}
