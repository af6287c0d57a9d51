/*
 * Checks that CallbackBridge, built with 2 and a Kotlin callback, answers each age given to invoke
 * with whether a parent is needed: true only for a known age under 14, so 14 gives false and 13
 * gives true.
 */
package bridge;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallbackBridgeTest {
    @Test
    public void onlyAKnownAgeBelow14NeedsAParent() {
        List<Object> answers = new ArrayList<>();
        // The lambda returns Unit.INSTANCE because a Kotlin function type returning Unit needs
        // that value back when implemented in Java.
        CallbackBridge bridge = new CallbackBridge(2, answer -> {
            answers.add(answer);
            return Unit.INSTANCE;
        });
        bridge.invoke(14);
        bridge.invoke(13);
        // An age that could not be had, or could not be parsed (-1), answers false (AgeVerifyCoroutine).
        bridge.invoke(null);
        bridge.invoke(-1);
        assertEquals(List.of(false, true, false, false), answers);
    }
}
