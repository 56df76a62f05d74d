/*
 * Action whose mode decides whether it completes an Observer target, passes EmptyValue.INSTANCE to
 * a Consumer target, or invokes a Function0 target.
 */
package io.reactivex.rxjava3.internal.operators.observable

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.functions.Function0
import values.EmptyValue

/**
 * Action whose behaviour is chosen by [mode], working on [target].
 */
class t3_2(val target: Any?, val mode: Int) : Action {

    /**
     * Any mode other than 0 or 1 falls through to the Function0 case, and its return value is
     * discarded.
     */
    override fun run() {
        when (mode) {
            0 -> {
                (target as Observer<*>).onComplete()
            }

            1 -> {
                EmptyValue.INSTANCE.let {
                    (target as Consumer<Any>).accept(it)
                }
            }

            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }

}
