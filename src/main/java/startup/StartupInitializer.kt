package startup

import android.app.Application
import org.joda.time.DateTimeZone

/**
 * Prepares the date and time library before the first screen: the time zone data is loaded once
 * here, not on the first date that a screen formats.
 */
object StartupInitializer {
    @JvmStatic
    fun init(application: Application) {
        // The result is discarded; the call is made only for the loading it causes.
        DateTimeZone.getDefault()
    }
}
