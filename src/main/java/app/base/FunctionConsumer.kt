/*
 * Wraps an optional Kotlin function as an RxJava Consumer, with the mode deciding how the value is
 * passed on. The mode numbers 0 to 2 are the same constants as in LoggingDisposableConsumer.
 */
package app.base

import io.reactivex.rxjava3.functions.Consumer

/** Modes 0-2 pass a Throwable to the optional callback; other modes pass the value itself. */
class FunctionConsumer(private val mode: Int, private val callback: ((Any?) -> Any?)?) :
    Consumer<Any> {

    override fun accept(`object`: Any) {
        when (mode) {
            LoggingDisposableConsumer.LoggingDisposableConsumerMode.RESET_FLAG_ONE,
            LoggingDisposableConsumer.LoggingDisposableConsumerMode.RESET_FLAG_TWO,
            LoggingDisposableConsumer.LoggingDisposableConsumerMode.RESET_FLAG_THREE -> {
                // A value that is not a Throwable throws ClassCastException before the callback
                // runs.
                `object` as Throwable
                callback?.invoke(`object`)
            }
            // In every mode from 3 up, a null callback throws NullPointerException.
            3 -> {
                callback!!.invoke(`object`!!)
            }
            4 -> {
                callback!!.invoke(`object`)
            }
            else -> {
                // A null result from the callback also throws NullPointerException here.
                callback!!.invoke(`object`)!!
            }
        }
    }
}
