package common;

import java.util.Collections;
import java.util.List;

/** Kotlin's listOf of one element, under the name the decompiled Java callers use. */
public final class DebugFlags {
    private DebugFlags() {
    }

    /** A read-only list holding only the element. */
    public static <T> List<T> listOf(T element) {
        // add or remove on the result throws UnsupportedOperationException.
        return Collections.singletonList(element);
    }
}
