package app.fota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fota.FotaErrorCode;
import fotastate.FotaErrorHandler;

/** A killed or failed transfer ends the update and reaches the update screen with its error. */
@RunWith(RobolectricTestRunner.class)
public class FotaStateManagerTest {
    @After
    public void clearListener() {
        FotaErrorHandler.instance.setErrorListener(null);
    }

    @Test
    public void killReasonIsTheErrorOrdinalAndEndsTheTransfer() {
        List<FotaErrorCode> told = new ArrayList<>();
        FotaErrorHandler.instance.setErrorListener(told::add);
        FotaState.inProgress = true;
        FotaState.transferring = true;

        FotaStateManager.killProcess(3);
        FotaStateManager.killProcess(42);

        assertEquals(List.of(FotaErrorCode.ERROR_TIME_OUT, FotaErrorCode.ERROR_UNKNOWN), told);
        assertEquals(FotaErrorCode.ERROR_UNKNOWN, FotaStateManager.instance.get().status);
        assertFalse(FotaState.inProgress);
        assertFalse(FotaState.transferring);
    }
}
