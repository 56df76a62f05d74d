/*
 * Two-way lookup between Priority constants and small integers. The static block maps DEFAULT to
 * 0, VERY_LOW to 1 and HIGHEST to 2, then copies each pair into a SparseArray keyed by the
 * integer. Both lookup methods throw instead of returning a default when a key has no entry.
 */
package priority;

import android.util.SparseArray;

import java.util.HashMap;

import transport.Priority;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue;
    public static final HashMap valueByPriority;

    static {
        SparseArray<Priority> sparseArray = new SparseArray<>();
        priorityByValue = sparseArray;
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        valueByPriority = hashMap;
        hashMap.put(Priority.DEFAULT, 0);
        hashMap.put(Priority.VERY_LOW, 1);
        hashMap.put(Priority.HIGHEST, 2);
        for (Priority priority : hashMap.keySet()) {
            // HashMap iteration order is unspecified, but SparseArray.append falls back to an
            // ordered insert when a key is smaller than an earlier one, so the table ends up the
            // same either way.
            sparseArray.append(hashMap.get(priority), priority);
        }
    }

    public static int priorityToValue(Priority priority) {
        Integer intPriority = (Integer) valueByPriority.get(priority);
        if (intPriority != null) {
            return intPriority.intValue();
        }
        // Reached for any Priority missing from the map, including null.
        throw new IllegalStateException("PriorityMapping is missing known Priority value ".concat(String.valueOf(priority)));
    }

    public static Priority valueToPriority(int priorityValue) {
        Priority priority = (Priority) priorityByValue.get(priorityValue);
        if (priority != null) {
            return priority;
        }
        // Any value other than 0, 1 or 2 ends here; for example, 3 throws
        // IllegalArgumentException.
        throw new IllegalArgumentException(android.support.v4.media.a_2.f(priorityValue, "Unknown Priority for value "));
    }
}
