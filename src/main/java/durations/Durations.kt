package durations

import kotlin.time.Duration

/** A duration in the server's ISO-8601 form, such as "PT0.3S". */
fun toDuration(value: String): Duration = Duration.parse(value)
