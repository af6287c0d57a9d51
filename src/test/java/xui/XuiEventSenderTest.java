/*
 * Checks that XuiEventSender delivers on the main looper and routes by event type: the two
 * XuiEventType events sent through sendUiEvent reach the agent listener in send order, and the
 * XuiDownloadEvent reaches the screen listener.
 */
package xui;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import events.XuiDownloadEvent;
import events.XuiEventType;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class XuiEventSenderTest {
    /**
     * Events the agent listener receives, in arrival order; the message argument is dropped.
     */
    private final List<Enum<?>> agent = new ArrayList<>();
    private final List<Enum<?>> screens = new ArrayList<>();
    private final XuiEventSender.Listener agentListener = (event, message) -> agent.add(event);
    private final XuiEventSender.Listener screenListener = (event, message) -> screens.add(event);

    @After
    public void removeListeners() {
        // Listeners are registered through static methods, so they outlive this test instance
        // unless removed here.
        XuiEventSender.removeListener(agentListener);
        XuiEventSender.removeListener(screenListener);
    }

    @Test
    public void agentEventsGoToTheAgentAndScreenEventsToTheScreensWhicheverMethodSendsThem() {
        XuiEventSender.addAgentListener(agentListener);
        XuiEventSender.addUiListener(screenListener);
        XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DM_CONNECT, null);
        XuiEventSender.sendUiEvent(XuiEventType.XEVENT_DL_CONNECT, null);
        XuiEventSender.sendUiEvent(XuiDownloadEvent.XUI_DL_MEMORY_FULL, null);
        // Nothing arrives before the main thread runs.
        assertEquals(0, agent.size() + screens.size());
        // Runs the tasks queued on Robolectric's main looper, which is where delivery happens.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(XuiEventType.XEVENT_DM_CONNECT, XuiEventType.XEVENT_DL_CONNECT), agent);
        assertEquals(List.of(XuiDownloadEvent.XUI_DL_MEMORY_FULL), screens);
    }
}
