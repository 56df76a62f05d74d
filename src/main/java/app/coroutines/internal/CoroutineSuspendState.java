/*
 * Enum of three coroutine states whose entries view is built once from values() during class
 * initialization. getEntries hands back that same shared instance on every call.
 */
package app.coroutines.internal;

import enumsupport.EnumEntriesFactory;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CoroutineSuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final EnumEntries $ENTRIES = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries<CoroutineSuspendState> getEntries() {
        return $ENTRIES;
    }
}
