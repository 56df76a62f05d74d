/*
 * RxJava Consumer whose mode picks one of two actions: clear the global ClickGuard lock when a
 * Disposable arrives, or log a Throwable. The companion keeps one shared instance for each mode.
 */
package app.base

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import logging.Logger

import util.support.ClickGuard

/** Modes 0-2 take a Disposable and clear the click guard; any other mode logs a Throwable. */
class LoggingDisposableConsumer(private val mode: Int) : Consumer<Any> {
    companion object LoggingDisposableConsumerMode {
        const val RESET_FLAG_ONE = 0
        const val RESET_FLAG_TWO = 1
        const val RESET_FLAG_THREE = 2
        const val LOG_ERROR = 3

        /**
         * Stateless shared instances, so callers can reuse them instead of building new ones.
         */
        val RESET_FLAG_FIRST = LoggingDisposableConsumer(RESET_FLAG_ONE)
        val RESET_FLAG_SECOND = LoggingDisposableConsumer(RESET_FLAG_TWO)
        val RESET_FLAG_THIRD = LoggingDisposableConsumer(RESET_FLAG_THREE)
        val LOG_ERROR_INSTANCE = LoggingDisposableConsumer(LOG_ERROR)
    }

    override fun accept(`object`: Any) {
        when (mode) {
            RESET_FLAG_ONE,
            RESET_FLAG_TWO,
            RESET_FLAG_THREE -> {
                // Only a type check; any value that is not a Disposable throws ClassCastException
                // and the lock stays set.
                `object` as Disposable
                // ClickGuard.isLocked is global, so this unlocks it for every caller.
                ClickGuard.isLocked = false
            }
            else -> {
                `object` as Throwable
                Logger.error(`object`)
            }
        }
    }
}
