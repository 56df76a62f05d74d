package app.util

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * Formats the chat's message times: the server's local date-time (yyyy-MM-dd'T'HH:mm:ss.SSS)
 * becomes the hour and minute shown under a message.
 */
object LogUtil {

    /**
     * Text that is not a local date-time throws IllegalArgumentException. No time zone is applied,
     * so the hour shown is the server's.
     */
    @JvmStatic
    fun formatCreatedAt(createdAt: String): String =
        LocalDateTime.parse(createdAt).toString(DateTimeFormat.forPattern("HH:mm"))
}
