/*
 * Lists the allowed minute intervals, each carrying its length in minutes.
 */
package app.constants2;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum MinuteInterval {
    FIVE_MINUTES(5),
    TEN_MINUTES(10),
    FIFTEEN_MINUTES(15),
    TWENTY_FIVE_MINUTES(25),
    FIFTY_MINUTES(50);

    /**
     * Built once from values(), so getEntries gives FIVE_MINUTES first and FIFTY_MINUTES last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final int type;

    MinuteInterval(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<MinuteInterval> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns the number of minutes, for example 25 for TWENTY_FIVE_MINUTES.
     */
    public final int getType() {
        return this.type;
    }
}
