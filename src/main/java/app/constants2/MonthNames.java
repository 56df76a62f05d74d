/*
 * Lists the month-with-ending string resources in calendar order for index-based lookups.
 */
package app.constants2;

import com.gartebex.client.by7204.R;

import java.util.List;

public abstract class MonthNames {

    /**
     * The list has twelve items, January at index 0 through December at index 11, and no UNDEFINE
     * entry.
     */
    public static final List<Integer> monthResourceIds = kotlin.collections.CollectionsKt.listOf(
            new Integer[]{
                    R.string.month_of_january, R.string.month_of_february, R.string.month_of_march,
                    R.string.month_of_april, R.string.month_of_may, R.string.month_of_june,
                    R.string.month_of_jule, R.string.month_of_august, R.string.month_of_september,
                    R.string.month_of_october, R.string.month_of_november, R.string.month_of_december
            }
    );
}
