/*
 * Acts as the filter and the result consumers for the address query stream. With id 1, accept
 * forwards a loaded result to its request's successAction; every other id logs the value as a
 * Throwable.
 */
package app.listeners

import com.gartebex.models.ui.LoadPrinonoUiModel
import common.Pair2
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import logging.Logger

class LoadQueryFilter(val id: Int) : Predicate<Any>, Consumer<Any> {
    // Lets through empty queries and queries longer than one character
    override fun test(p0: Any?): Boolean {
        val model = p0 as LoadPrinonoUiModel
        return model.query.length > 1 || model.query.isEmpty()
    }

    override fun accept(p0: Any?) {
        when (id) {
            // The pair's second item is the original request, so each result reaches the callback
            // that asked for it.
            1 -> (p0 as Pair2<Any?, LoadPrinonoUiModel>).second.successAction.invoke(p0.first)
            else -> Logger.error(p0 as Throwable)
        }
    }

    companion object {
        @JvmField
        val ERROR_CONSUMER = LoadQueryFilter(0)

        @JvmField
        val SUCCESS_CONSUMER = LoadQueryFilter(1)

        @JvmField
        val ERROR_CONSUMER_ALT = LoadQueryFilter(2)
    }
}
