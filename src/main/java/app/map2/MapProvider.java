package app.map2;

import app.enums.EnumEntriesUtil;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum MapProvider {
    /**
     * NONE is a real entry, separate from the two providers.
     */
    GOOGLE,
    OSM,
    NONE;

    private static final EnumEntries $ENTRIES = EnumEntriesUtil.entriesOf(values());

    @NotNull
    public static EnumEntries<MapProvider> getEntries() {
        return $ENTRIES;
    }
}
