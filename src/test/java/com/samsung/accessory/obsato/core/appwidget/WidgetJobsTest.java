package com.samsung.accessory.obsato.core.appwidget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.samsung.accessory.obsato.Application;
import com.samsung.accessory.obsato.R;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB5;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB52X2;
import com.samsung.accessory.obsato.core.appwidget.coverwidget.CoverWidgetMasterProviderB54X2;
import com.samsung.accessory.obsato.core.appwidget.facewidget.FaceWidgetProvider;

import app.galteto.message.NoiseControlMessage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widget.update.WidgetUtils;

/**
 * The home-screen widgets' jobs: the earbuds' status broadcast asks every widget provider to
 * redraw, and the provider (the home-screen and the cover widgets) builds its views from the
 * stored earbuds state.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    private static final String CORE = "com.samsung.accessory.obsato.core.service.CoreService.";
    private static final String WIDGET = "com.samsung.accessory.appwidget.";

    /** The broadcasts the app sent to one provider with that action. */
    private static List<Intent> sentTo(Class<?> provider, String action) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(Application.instance).getBroadcastIntents()) {
            if (action.equals(intent.getAction()) && intent.getComponent() != null
                    && provider.getName().equals(intent.getComponent().getClassName())) {
                found.add(intent);
            }
        }
        return found;
    }

    private static void connect(int left, int right) {
        Application.coreService.sppConnectionManager.state = 2;
        Application.coreService.extendedStatusReady = true;
        Application.coreService.earBudsInfo.leftBattery = left;
        Application.coreService.earBudsInfo.rightBattery = right;
    }

    private static View render() {
        return new WidgetBudsControllerProvider().createRemoteViews(7, Application.instance, null)
                .apply(Application.instance, new FrameLayout(Application.instance));
    }

    @Test
    public void statusUpdateAsksEveryWidgetToRedrawItsBattery() {
        // The receiver Application.onCreate registered through the widgets' manager.
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, new Intent(CORE + "ACTION_MSG_ID_STATUS_UPDATED"));

        for (Class<?> provider : WidgetUtils.getProviderClasses()) {
            assertEquals(provider.getName(), 1, sentTo(provider, WIDGET + "WIDGET_ACTION_UPDATE_BATTERY").size());
        }
    }

    @Test
    public void connectedWidgetShowsEachBudsBattery() {
        connect(80, 60);

        View root = render();

        assertEquals(View.GONE, root.findViewById(R.id.widget_disconnect_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.widget_left_battery_container).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.widget_right_battery_container).getVisibility());
    }

    @Test
    public void coverWidgetsShowEachBudsBattery() {
        connect(80, 60);

        for (CoverWidgetMasterProvider provider : new CoverWidgetMasterProvider[] {new CoverWidgetMasterProviderB5(),
                new CoverWidgetMasterProviderB52X2(), new CoverWidgetMasterProviderB54X2()}) {
            View root = provider.createRemoteViews(7, Application.instance, null)
                    .apply(Application.instance, new FrameLayout(Application.instance));
            assertEquals(View.GONE, root.findViewById(R.id.widget_disconnect_container).getVisibility());
            assertTrue(((TextView) root.findViewById(R.id.text_widget_left_battery)).getText().toString().contains("80%"));
            assertTrue(((TextView) root.findViewById(R.id.text_widget_right_battery)).getText().toString().contains("60%"));
        }
    }

    @Test
    public void disconnectedWidgetShowsNoBattery() {
        View root = render();

        assertEquals(View.VISIBLE, root.findViewById(R.id.widget_disconnect_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.widget_battery_container).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.widget_left_battery_container).getVisibility());
    }

    @Test
    public void broadcastsFromTheWidgetItselfAreNotSentBack() {
        Intent intent = new Intent(CORE + "ACTION_MSG_ID_STATUS_UPDATED");
        intent.putExtra(WIDGET + "WIDGET_INTENT_SENDER", WIDGET + "WIDGET_INTENT_SENDER_ID_FROM_WIDGET");
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, intent);

        assertTrue(sentTo(WidgetBudsControllerProvider.class, WIDGET + "WIDGET_ACTION_UPDATE_BATTERY").isEmpty());
    }

    @Test
    public void touchpadLockUpdateRedrawsTheBlockedTouches() {
        Application.wallpaperColorManager.receiver.onReceive(Application.instance, new Intent(CORE + "ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED"));

        assertEquals(1, sentTo(WidgetBudsControllerProvider.class, WIDGET + "WIDGET_ACTION_UPDATE_BLOCK_TOUCHES").size());
        assertTrue(sentTo(WidgetBudsControllerProvider.class, WIDGET + "WIDGET_ACTION_UPDATE_BATTERY").isEmpty());
    }

    @Test
    public void faceWidgetMarksNoiseControlOnFromTheEarbudsMode() {
        Application.coreService.earBudsInfo.noiseControlMode = 1;
        assertTrue(FaceWidgetProvider.buildWidgetState(Application.instance).option1Selected);

        Application.coreService.earBudsInfo.noiseControlMode = 0;
        assertEquals(false, FaceWidgetProvider.buildWidgetState(Application.instance).option1Selected);
    }

    /** Taps the buds controller widget's noise-control button; what it sent to the earbuds. */
    private static byte[] tapNoiseControl() {
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        Application.coreService.sppConnectionManager.outputStream = sent;
        new WidgetBudsControllerProvider().onReceive(Application.instance, new Intent(WIDGET + "WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1"));
        return sent.toByteArray();
    }

    @Test
    public void noiseControlButtonSendsTheNextModeToTheEarbuds() {
        connect(80, 60);
        Application.coreService.earBudsInfo.noiseControlMode = 0;
        try {
            byte[] sent = tapNoiseControl();
            // Off is followed by ambient sound, as on the cover widget.
            assertArrayEquals(new NoiseControlMessage((byte) 2).encode(), sent);
        } finally {
            WidgetBudsControllerProvider.clickBlocked = false;
        }
    }

    @Test
    public void secondTapWithinTheBlockSendsNothing() {
        connect(80, 60);
        Application.coreService.earBudsInfo.noiseControlMode = 1;
        try {
            assertEquals(true, tapNoiseControl().length > 0);
            assertEquals(0, tapNoiseControl().length);
        } finally {
            WidgetBudsControllerProvider.clickBlocked = false;
        }
    }
}
