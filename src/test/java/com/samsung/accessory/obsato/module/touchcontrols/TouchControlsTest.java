/*
 * Drives the touch controls and touch-and-hold screens against a connected core service whose
 * outgoing bytes are captured in a byte stream. Before each test the service's shared earbuds info
 * gets touch controls and single tap turned on. extendedStatus can push a received status frame
 * through the SPP connection manager to set each earbud's hold option, then clears what was
 * written so far. Tests act on switches or list rows, then check both the shared info object and
 * the bytes written. payload reads one touchpad message from the raw stream, while
 * CoreServiceJobsTest.frames splits the stream into messages whose first byte is the message id.
 */
package com.samsung.accessory.obsato.module.touchcontrols;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.samsung.accessory.obsato.Application;

import accessory.core.CoreServiceJobsTest;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.StringIds;
import app.resources2.ViewIds;

import earbud.info.EarBudsBatteryInfo;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import renbelio.ui.TouchOptionItem;

/**
 * The touch controls screen: each option the user turns goes into the earbuds' state and out as
 * the whole touchpad setting (message 0x90, seven flags); the last option on can't be turned off;
 * the main switch off disables the options. The touch-and-hold screen follows the earbuds' status;
 * a hold option picked goes out (message 0x92), noise controls with the modes its dialog switches.
 */
@RunWith(RobolectricTestRunner.class)
public class TouchControlsTest {
    /**
     * Every byte the connected service writes lands here; tests reset it when earlier writes must
     * not count.
     */
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    /**
     * The same object the service holds, so values set on it before a screen is built act as the
     * earbuds' current state.
     */
    private EarBudsBatteryInfo settings;

    @Before
    public void connect() {
        // Must run first, since coreService.earBudsInfo is read right after the connection is made
        // with sent as its output.
        CoreServiceJobsTest.connect(sent);
        settings = Application.coreService.earBudsInfo;
        settings.touchControlsEnabled = true;
        // Single tap is the only option set here, which makes it the last option on in
        // theLastOptionOnCannotBeTurnedOff.
        settings.singleTapEnabled = true;
    }

    /**
     * The earbuds' extended status: both connected, touch controls, tap and hold on, and each
     * earbud's touch and hold option (byte 11: left in the high nibble, right in the low).
     */
    private void extendedStatus(int holdOptions) {
        // Positions not set below stay zero; byte 11 carries the hold options as the method's
        // comment describes.
        int[] payload = new int[64];
        payload[0] = 1;
        payload[2] = 80;
        payload[3] = 70;
        payload[10] = 0x89;
        payload[11] = holdOptions;
        // The status goes in through the connection manager's receive path as message 97, and
        // idling the main looper lets it reach the service's state before the test goes on.
        Application.coreService.sppConnectionManager.onFrameReceived(CoreServiceJobsTest.frame(97, payload));
        ShadowLooper.idleMainLooper();
        // Cleared so that anything written in answer to the status does not count as the screen's
        // own message.
        sent.reset();
    }

    private byte[] payload() {
        // The raw stream is read as one message: index 3 must hold 0x90 and the seven flags follow
        // at indexes 4 to 10, so the touchpad setting has to be the first thing written since the
        // last reset.
        byte[] frame = sent.toByteArray();
        assertEquals((byte) 0x90, frame[3]);
        return Arrays.copyOfRange(frame, 4, 11);
    }

    @Test
    public void turningAnOptionOnSendsTheWholeTouchpadSetting() {
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();

        activity.doubleTapSwitch.performClick();

        assertTrue(settings.doubleTapEnabled);
        // Read together with the main-switch test, the first three flags follow touch controls,
        // single tap and double tap, so only double tap changed.
        assertArrayEquals(new byte[] {1, 1, 1, 0, 0, 0, 0}, payload());
    }

    @Test
    public void theLastOptionOnCannotBeTurnedOff() {
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();

        // Turning off the only option on is refused: the switch stays checked, the stored flag
        // stays true and nothing at all is written.
        activity.tapSwitch.performClick();

        assertTrue(activity.tapSwitch.isChecked());
        assertTrue(settings.singleTapEnabled);
        assertEquals(0, sent.size());
    }

    @Test
    public void theMainSwitchOffIsSentAndDisablesTheOptions() {
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();
        assertTrue(activity.tapSwitch.isEnabled());

        activity.touchSwitchBar.performClick();

        assertFalse(settings.touchControlsEnabled);
        // The main switch off still sends the whole setting with the first flag cleared; single
        // tap keeps its stored value of 1.
        assertArrayEquals(new byte[] {0, 1, 0, 0, 0, 0, 0}, payload());
        assertFalse(activity.tapSwitch.isEnabled());
    }

    @Test
    public void theEarbudsStatusMovesTheHoldSwitchAndDisablesTheOptionsOfABudAway() {
        // Both batteries are non-zero while the screen is built; hold switched on and the right
        // battery dropped to 0 afterwards are what the broadcast must make the screen pick up.
        settings.leftBattery = 80;
        settings.rightBattery = 70;
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).setup().get();
        settings.renbeLioEnabled = true;
        settings.rightBattery = 0;

        // The status-updated broadcast is limited to the app's package, and on it the screen must
        // read the changed state again.
        activity.sendBroadcast(new Intent("com.samsung.accessory.obsato.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED")
                .setPackage(activity.getPackageName()));
        ShadowLooper.idleMainLooper();

        assertTrue(activity.renbeLioSwitch.isChecked());
        assertTrue(((TouchOptionItem) activity.leftOptions.get(0)).enabled);
        // With its battery at 0 the right earbud counts as away, so its options are disabled while
        // the left's stay enabled.
        assertFalse(((TouchOptionItem) activity.rightOptions.get(0)).enabled);
    }

    @Test
    public void theHoldOptionsScreenMarksTheEarbudsOptionsAndAPickKeepsTheOtherEarbuds() {
        // Left noise controls (2), right voice command (1).
        extendedStatus(0x21);
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).setup().get();
        // Hold option 2 marks index 1 in the left list and option 1 marks index 0 in the right, so
        // a row's position is its option minus one.
        assertTrue(((TouchOptionItem) activity.leftOptions.get(1)).selected);
        assertTrue(((TouchOptionItem) activity.rightOptions.get(0)).selected);

        // Volume (3) on the left: the right earbud keeps its voice command.
        RecyclerView leftList = activity.findViewById(ViewIds.left_menu_list);
        // Position 2 is volume (3) by the same rule; the click goes to the row's item view.
        leftList.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.item_list).performClick();

        byte[] frame = CoreServiceJobsTest.frames(sent).get(0);
        // -110 is 0x92 as a signed byte; the two bytes after the id are the left option, then the
        // right.
        assertEquals((byte) -110, frame[0]);
        assertArrayEquals(new byte[] {3, 1}, Arrays.copyOfRange(frame, 1, 3));
    }

    @Test
    public void pickingNoiseControlsAsAHoldOptionSendsItAndItsDialogSendsTheModesPicked() {
        // Left volume (3), right voice command (1).
        extendedStatus(0x31);
        RenbeLioActivity activity = Robolectric.buildActivity(RenbeLioActivity.class).setup().get();

        RecyclerView leftList = activity.findViewById(ViewIds.left_menu_list);
        // Position 1 is noise controls (2) in the left list.
        leftList.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.item_list).performClick();

        byte[] frame = CoreServiceJobsTest.frames(sent).get(0);
        assertEquals((byte) 0x92, frame[0]);
        assertArrayEquals(new byte[] {2, 1}, Arrays.copyOfRange(frame, 1, 3));
        // Picking noise controls also opens a dialog for the modes the hold cycles through.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Noise cancelling and off: the left earbud's three modes, then the right's.
        sent.reset();
        dialog.findViewById(ViewIds.checkbox_anc_off).performClick();
        frame = CoreServiceJobsTest.frames(sent).get(0);
        // Only the first three bytes of message 121, the left earbud's modes, are checked.
        assertEquals((byte) 121, frame[0]);
        assertArrayEquals(new byte[] {1, 0, 1}, Arrays.copyOfRange(frame, 1, 4));
        // The modes already went out on the checkbox click; the positive button is then expected
        // to close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theHoldRowsNameTheEarbudsOptions() {
        extendedStatus(0x21);
        TouchControlsActivity activity = Robolectric.buildActivity(TouchControlsActivity.class).setup().get();

        // The subtexts on the main touch controls screen must name each earbud's hold option from
        // the status pushed before the screen was built: noise controls on the left, voice
        // commands on the right.
        assertTrue(activity.renbeLioSubText1.getText().toString().contains(activity.getString(StringIds.noise_controls)));
        assertTrue(activity.renbeLioSubText2.getText().toString().contains(activity.getString(StringIds.voice_commands_title)));
    }
}
