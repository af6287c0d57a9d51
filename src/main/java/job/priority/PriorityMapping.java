/*
 * Two-way mapping between datatransport Priority constants and small integer codes. The static
 * block fills priorityToValue with three entries and then builds valueToPriority by inverting it.
 * toValue and fromValue look up either direction and throw when a value has no mapping.
 */
package job.priority;

import android.util.SparseArray;

import intents.IntentFilterUtil;

import java.util.HashMap;
import java.util.Set;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority;
    public static final HashMap priorityToValue = new HashMap();

    static {
        SparseArray sparseArray = new SparseArray();
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // The codes 0, 1 and 2 are distinct, so the inverted SparseArray gets one entry per
        // priority; for example, code 2 maps back to HIGHEST.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            sparseArray.append(((Number) priorityToValue.get(priority)).intValue(), priority);
        }
        valueToPriority = sparseArray;
    }

    public static int toValue(Priority priority) {
        Integer num = (Integer) priorityToValue.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * Any code other than 0, 1 or 2 finds no entry and throws IllegalArgumentException rather than
     * returning null.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(IntentFilterUtil.concat("Unknown Priority for value ", value));
    }
}
