/*
 * Drives the update state manager into failure in two ways: killProcess with numeric reasons, and
 * a full copy attempt against simulated earbuds whose bytes are fed into the link's input stream.
 * The error handler is a static instance shared across tests, so its listener is cleared after
 * each one. Results are read from the current status of FotaStateManager.instance and from the
 * copy-result broadcasts that Robolectric records.
 */
package app.fota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.samsung.accessory.obsato.Application;
import com.samsung.android.fotaagent.FotaAgentJobsTest;
import com.welveza.ui.downloadandinstallconfirm.DownloadAndInstallConfirmActivity;

import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import accessory.core.CoreServiceJobsTest;
import app.support.SupportUtils;
import fota.FotaErrorCode;
import fota.dm.FotaStore;
import fotastate.FotaErrorHandler;

/**
 * A killed or failed transfer ends the update and reaches the update screen with its error, and
 * the screens waiting for the copy's result hear that it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class FotaStateManagerTest {
    @After
    public void clearListener() {
        // The handler outlives the test, so a listener left in place would keep collecting errors
        // raised by later tests.
        FotaErrorHandler.instance.setErrorListener(null);
    }

    @Test
    public void killReasonIsTheErrorOrdinalAndEndsTheTransfer() {
        List<FotaErrorCode> told = new ArrayList<>();
        FotaErrorHandler.instance.setErrorListener(told::add);
        // Both flags start as true so that the asserts below prove killProcess cleared them.
        FotaState.inProgress = true;
        FotaState.transferring = true;

        // Reason 3 maps to ERROR_TIME_OUT and 42 maps to ERROR_UNKNOWN, and the status keeps the
        // last one reported.
        FotaStateManager.killProcess(3);
        FotaStateManager.killProcess(42);

        assertEquals(List.of(FotaErrorCode.ERROR_TIME_OUT, FotaErrorCode.ERROR_UNKNOWN), told);
        assertEquals(FotaErrorCode.ERROR_UNKNOWN, FotaStateManager.instance.get().status);
        assertFalse(FotaState.inProgress);
        assertFalse(FotaState.transferring);
    }

    /** Update on the install confirm screen, which then closes. */
    private static void update() {
        ActivityController<DownloadAndInstallConfirmActivity> screen = Robolectric.buildActivity(DownloadAndInstallConfirmActivity.class).setup();
        screen.get().bottomBarView.secondButton.performClick();
        screen.destroy();
    }

    @Test
    public void anEarbudsErrorOrNoAnswerEndsTheCopyWithItsErrorAndNoSuccess() throws Exception {
        // Bytes written to this stream arrive at the app as if the earbuds had sent them.
        OutputStream earbuds = CoreServiceJobsTest.connectAtTheLink().getInputStreamFeeder();
        int[] status = new int[64];
        status[0] = 1;
        status[2] = 90;
        status[3] = 85;
        status[4] = 1;
        // This is a status frame with id 97; waiting for coupled ensures it has been parsed before
        // any update starts.
        earbuds.write(CoreServiceJobsTest.frame(97, status));
        earbuds.flush();
        CoreServiceJobsTest.await(() -> Application.coreService.earBudsInfo.coupled);
        // The firmware package is written at the path FotaStore gives for 258, and the status
        // value is set before the first update click.
        FotaAgentJobsTest.writePackage(new File(FotaStore.getFilePath(258)), "R410XXU0AYB1", 1);
        SupportUtils.setFumoStatus(40);

        // The earbuds take the bin name, then report error 2 (10002).
        update();
        earbuds.write(CoreServiceJobsTest.frame(0xB1, 20));
        // The error frame's two bytes are read low byte first: 0x12 + 0x27 × 256 = 10002, which
        // has to end up as ERROR_FILE_TRANSFER.
        earbuds.write(CoreServiceJobsTest.frame(0xB5, 0x12, 0x27));
        earbuds.flush();
        CoreServiceJobsTest.await(() -> FotaStateManager.instance.get().status == FotaErrorCode.ERROR_FILE_TRANSFER);

        // The next time they don't answer the bin name at all.
        update();
        // Twenty seconds of main-looper time with no reply lets the copy's pending timeout fire,
        // which sets ERROR_TIME_OUT.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(FotaErrorCode.ERROR_TIME_OUT, FotaStateManager.instance.get().status);
        // Each failed copy broadcasts one result, and both must be 0; a result without the extra
        // would show up as -1.
        List<Integer> results = shadowOf(Application.instance).getBroadcastIntents().stream()
                .filter(intent -> "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT".equals(intent.getAction()))
                .map(intent -> intent.getIntExtra("fota_result", -1)).collect(Collectors.toList());
        assertEquals(List.of(0, 0), results);
    }
}
