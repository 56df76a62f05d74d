/*
 * Ties each capability kind to its string form, "min-max" for VOLUNTARY and "options" for OPTIONS.
 */
package app.constants2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CapabilityType {

    VOLUNTARY("min-max"),
    OPTIONS("options");

    /**
     * Built once from values() in declaration order and shared by every getEntries call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());


    @NotNull
    private final String capabilityType;

    CapabilityType(String capabilityType) {
        this.capabilityType = capabilityType;
    }

    @NotNull
    public static EnumEntries<CapabilityType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getCapabilityType() {
        return this.capabilityType;
    }
}
