/*
 * Serves as both the query filter and the result or error consumer for address searches, with
 * three shared instances kept in the companion.
 */
package app.filter

import logging.Logger
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.LoadPrinonoUiModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class PrinonoQueryCheck(private val caseIndex: Int): Predicate<Any>, Consumer<Any> {
        override fun accept(p: Any) {
            when (caseIndex) {
                1 -> {
                    // The pair holds the address list and its request, as PrinonoLoadMapper builds
                    // it, and the list goes to that request's own callback.
                    p as Pair<List<PrinonoAddress>, LoadPrinonoUiModel>
                    p.second.successAction(p.first)
                }

                else -> {
                    val it = p as Throwable
                    Logger.error(it)
                }

            }
        }

        override fun test(t: Any): Boolean {
            t as LoadPrinonoUiModel
            // Ignores caseIndex. A one-character query is dropped while an empty query passes, so
            // "" and "ab" pass but "a" does not.
            return t.query.length > 1 || t.query.isEmpty()
        }

        companion object {
            @JvmField
            val QUERY_FILTER = PrinonoQueryCheck(0)
            @JvmField
            val SUCCESS_CONSUMER = PrinonoQueryCheck(1)
            @JvmField
            val ERROR_LOGGER = PrinonoQueryCheck(2)
        }
}
