package app.constants2;

import app.enums.EnumEntriesUtil;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum CapabilityType {

    /**
     * VOLUNTARY maps to "min-max", so the constant name and its wire string differ; look up by the
     * string, not by name().
     */
    VOLUNTARY("min-max"),
    OPTIONS("options");

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesUtil.entriesOf(values());

    @NotNull
    public static final CapabilityTypeCompanion Companion = new CapabilityTypeCompanion();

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
