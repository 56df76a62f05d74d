package app.constants;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ErrorCodes {
    /**
     * All codes are negative, in the -20704 to -20712 range, with some values in between skipped.
     */
    public static final List tapsiErrorCodes = CollectionsKt.listOf(new Integer[]{-20704, -20705, -20706, -20707, -20709, -20711, -20712});
}
