/*
 * Logs each item it receives as an error. Items that are not Throwable fail the cast.
 */
package app.ordercreation.viewstate

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

object ErrorLogConsumer : Consumer<Any> {
    override fun accept(p0: Any) = Logger.error(p0 as Throwable)
}
