/*
 * Lists the map providers that can be selected, NONE included.
 */
package app.map2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum MapProvider {
    GOOGLE,
    OSM,
    NONE;

    /**
     * Built once from values() and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MapProvider> getEntries() {
        return $ENTRIES;
    }
}
