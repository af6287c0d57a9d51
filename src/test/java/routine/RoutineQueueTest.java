/*
 * Puts two recording tasks in the static pending queue, marks the instance as running and calls
 * processQueue once. In that call the tasks must run in the order they were added, and afterwards
 * running must be false and the static queue null.
 */
package routine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoutineQueueTest {

    @Test
    public void waitingActionsRunInOrderThenThePassEnds() {
        List<String> ran = new ArrayList<>();
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        queue.add(() -> ran.add("first"));
        queue.add(() -> ran.add("second"));
        // The queue is static, so it is set before the instance is made, and the instance works on
        // it.
        RoutineQueue.pendingQueue = queue;
        RoutineQueue routineQueue = new RoutineQueue();
        routineQueue.running = true;

        routineQueue.processQueue();

        assertEquals(List.of("first", "second"), ran);
        assertFalse(routineQueue.running);
        assertNull(RoutineQueue.pendingQueue);
    }
}
