/*
 * Three severity levels; the entries list is built once from values(), and getEntries returns that
 * same list on every call.
 */
package coroutines;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntriesFactory;

public enum Severity {
    WARNING,
    ERROR,
    HIDDEN;

    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries<Severity> getEntries() {
        return entries;
    }
}
