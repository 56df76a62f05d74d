package logging

import timber.log.Timber

/**
 * The app's log: errors and messages go to the planted log trees.
 */
object Logger {

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun log(message: String) {
        // Messages are logged at warning level, not debug or info.
        Timber.w(message)
    }
}
