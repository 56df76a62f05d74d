package app.heartbeat

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The heartbeat store's keys and dates: each heartbeat is kept under the day it was sent on (a
 * UTC date), and countKey holds how many keys keep today's date.
 */
class HeartbeatStorage {

    /**
     * A new SimpleDateFormat is made per call because instances are not thread-safe to share. For
     * example, 0 gives "1970-01-01".
     */
    fun formatDate(millis: Long): String {
        // A fixed locale keeps the digits and the pattern's output the same on every device.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        // In UTC, the day does not shift with the device's time zone, so the same moment gives the
        // same key everywhere.
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    companion object {
        @JvmField
        val countKey: Preferences.Key<Long> = longPreferencesKey("fire-count")
    }
}
