/*
 * Takes the two-character month field of a date string such as "2023-05-17" and turns it into a
 * Month, with Month.UNDEFINE for any value that is not a known month.
 */
package app.constants2

object CompletionDateParser {
    /**
     * The input must be at least 7 characters long, because removeRange(7, length) throws when
     * length is below 7.
     */
    fun parseMonth(completionDate: String): Month {
        // keeps only the two characters at index 5..6, e.g. "05" from "2023-05-17"
        val month = completionDate.removeRange(7, completionDate.length)
            .removeRange(0, 5)
        // Any other pair maps to Month.UNDEFINE, for example "5-" taken from "2023-5-17".
        return when(month) {
            "01" -> Month.JANUARY
            "02" -> Month.FEBRUARY
            "03" -> Month.MARCH
            "04" -> Month.APRIL
            "05" -> Month.MAY
            "06" -> Month.JUNE
            "07" -> Month.JULY
            "08" -> Month.AUGUST
            "09" -> Month.SEPTEMBER
            "10" -> Month.OCTOBER
            "11" -> Month.NOVEMBER
            "12" -> Month.DECEMBER
            else -> Month.UNDEFINE
        }
    }
}
