/*
 * Forwards every Throwable received as an RxJava error callback to Logger.error.
 */
package app.history.ui

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

object ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Logger.error(e)
    }

}
