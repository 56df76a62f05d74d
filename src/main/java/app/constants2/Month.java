/*
 * Gives each calendar month two string resources, a plain name and a form with an ending, along
 * with an UNDEFINE fallback. Parsing a completion date into a month is handed to
 * CompletionDateParser. Callers pick getMonthStringResource or getMonthStringResourceWithEnding
 * according to which wording they need.
 */
package app.constants2;

import kotlin.enums.EnumEntriesKt;

import com.gartebex.client.by7204.R;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum Month {

    JANUARY(R.string.month_january, R.string.month_of_january),
    FEBRUARY(R.string.month_february, R.string.month_of_february),
    MARCH(R.string.month_march, R.string.month_of_march),
    APRIL(R.string.month_april, R.string.month_of_april),
    MAY(R.string.month_may, R.string.month_of_may),
    JUNE(R.string.month_june, R.string.month_of_june),
    JULY(R.string.month_jule, R.string.month_of_jule),
    AUGUST(R.string.month_august, R.string.month_of_august),
    SEPTEMBER(R.string.month_september, R.string.month_of_september),
    OCTOBER(R.string.month_october, R.string.month_of_october),
    NOVEMBER(R.string.month_november, R.string.month_of_november),
    DECEMBER(R.string.month_december, R.string.month_of_december),
    /**
     * UNDEFINE uses the same resource for both forms, so either getter shows the same text for it.
     */
    UNDEFINE(R.string.month_undefine, R.string.month_undefine);

    /**
     * Built once from values(), so the twelve months come first in calendar order and UNDEFINE
     * comes last.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final CompletionDateParser Companion = CompletionDateParser.INSTANCE;

    /**
     * The result comes from CompletionDateParser.parseMonth, so that parser decides how malformed
     * dates are treated.
     */
    public static Month parseMonth(String completionDate) {
        return Companion.parseMonth(completionDate);
    }

    private final int monthStringResource;
    private final int monthStringResourceWithEnding;

    Month(int monthStringResource, int monthStringResourceWithEnding) {
        this.monthStringResource = monthStringResource;
        this.monthStringResourceWithEnding = monthStringResourceWithEnding;
    }

    @NotNull
    public static EnumEntries<Month> getEntries() {
        return $ENTRIES;
    }

    public final int getMonthStringResource() {
        return this.monthStringResource;
    }

    public final int getMonthStringResourceWithEnding() {
        return this.monthStringResourceWithEnding;
    }
}
