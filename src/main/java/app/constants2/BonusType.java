/*
 * Ties each bonus kind to the lpType string that names it, and finds a constant from that string.
 */
package app.constants2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum BonusType {

    NONE("none"),
    BASIC("basic-bonus"),
    VIP("ext-bonus-referral-vip"),
    UNREGISTERED("unregistered"),
    UNDEFINE("undefine");

    /**
     * Built once from values() in declaration order and returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final LpTypeResolver Companion = LpTypeResolver.INSTANCE;

    /**
     * The lookup is handed to LpTypeResolver, so what an unmatched or null string gives back
     * depends on that resolver.
     */
    public static BonusType findByLpType(String lpType) {
        return Companion.findByLpType(lpType);
    }

    @NotNull
    private final String lpType;

    BonusType(String lpType) {
        this.lpType = lpType;
    }

    @NotNull
    public static EnumEntries<BonusType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getLpType() {
        return this.lpType;
    }
}
