/*
 * Names the two location providers, each carrying its own name as a string value. The entries are
 * also exposed as a cached EnumEntries list, built once from values() when the enum is
 * initialized.
 */
package app.location;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum LocationProviderType {
    GOOGLE("GOOGLE"),
    GPS("GPS");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    private LocationProviderType(String value){
        this.value = value;
    }

    @NotNull
    public static EnumEntries<LocationProviderType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() { return this.value; }
}
