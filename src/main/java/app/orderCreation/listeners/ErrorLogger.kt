/*
 * Casts each received value to Throwable and hands it to Logger.error.
 */
package app.orderCreation.listeners

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

object ErrorLogger : Consumer<Any> {
  override fun accept(value: Any) {
    val throwable = value as Throwable
    Logger.error(throwable)
  }
}
