/*
 * Keeps a date and time as separate fields and converts them to and from a yyyy-MM-dd'T'HH:mm:ss
 * string through one shared Calendar and formatter, both in the default time zone.
 */
package com.gartebex.models.ui

import java.text.SimpleDateFormat
import java.util.Calendar

class TicketsTime(
    var year: Int,
    var month: Int,
    var day: Int,
    var hour: Int = 0,
    var minutes: Int = 0
) {
    private val formatterDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    private val gregorianCalendar: Calendar = Calendar.getInstance()

    val localTime: String get() {
        // Month is zero-based as in Calendar, and seconds are always written as zero.
        gregorianCalendar.set(year, month, day, hour, minutes, 0)
        return formatterDate.format(gregorianCalendar.time)
    }

    fun setTicketsTimeFromDateString(localDateTime: String) {
        formatterDate.parse(localDateTime)?.let {
            gregorianCalendar.time = it
        }
        // Fields are copied back from the calendar, so any parsed seconds are dropped.
        year = gregorianCalendar.get(Calendar.YEAR)
        month = gregorianCalendar.get(Calendar.MONTH)
        day = gregorianCalendar.get(Calendar.DAY_OF_MONTH)
        hour = gregorianCalendar.get(Calendar.HOUR_OF_DAY)
        minutes = gregorianCalendar.get(Calendar.MINUTE)
    }
}
