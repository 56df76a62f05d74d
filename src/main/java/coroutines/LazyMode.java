/*
 * Three lazy-initialization modes; the entries list is built once from values() when the enum
 * loads, and getEntries returns that same list on every call.
 */
package coroutines;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import enums.EnumEntriesFactory;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final EnumEntries entries = EnumEntriesFactory.entriesOf(values());

    @NotNull
    public static EnumEntries<LazyMode> getEntries() {
        return entries;
    }
}
