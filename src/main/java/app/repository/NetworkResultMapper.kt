/*
 * Provides RxJava mapping functions that turn network responses into UI data, with one shared
 * instance per response kind selected by an integer tag. apply casts the untyped input to the type
 * that its tag expects. Passing a response to the wrong mapper therefore fails with
 * ClassCastException.
 */
package app.repository

import com.gartebex.models.network.FirstScreenInfoNetworkModel
import com.gartebex.models.network.RateSuggestionsNetworkModel
import com.gartebex.models.network.ResultAmountNetworkModel
import com.gartebex.models.toUiModel

import io.reactivex.rxjava3.functions.Function

class NetworkResultMapper private constructor(
    private val mapperType: Int
) : Function<Any, Any> {

    /**
     * Results by tag: 0 and 2 convert a single model, 1 converts each element of a list, and 3 and
     * 4 return a shallow ArrayList copy of the input. The private constructor is only called with
     * tags 0 to 4.
     */
    override fun apply(input: Any): Any {
        return when (mapperType) {
            TYPE_RESULT_AMOUNT -> {
                val model = input as ResultAmountNetworkModel
                model.toUiModel()
            }
            TYPE_RATE_SUGGESTIONS -> {
                // Only the List part of this cast is checked at runtime. An element of the wrong
                // type fails later, when map calls toUiModel on it.
                val models = input as List<RateSuggestionsNetworkModel>
                models.map { it.toUiModel() }
            }
            TYPE_FIRST_SCREEN -> {
                val model = input as FirstScreenInfoNetworkModel
                model.toUiModel()
            }
            TYPE_DAY_STAT -> ArrayList(input as ArrayList<*>)
            TYPE_TRANSACTIONS -> ArrayList(input as ArrayList<*>)
            else -> ArrayList(input as ArrayList<*>)
        }
    }

    /**
     * The constructor is private, so these five instances are the only ones that exist.
     */
    companion object {
        private const val TYPE_RESULT_AMOUNT = 0
        private const val TYPE_RATE_SUGGESTIONS = 1
        private const val TYPE_FIRST_SCREEN = 2
        private const val TYPE_DAY_STAT = 3
        private const val TYPE_TRANSACTIONS = 4

        val RESULT_AMOUNT_MAPPER = NetworkResultMapper(TYPE_RESULT_AMOUNT)
        val RATE_SUGGESTIONS_MAPPER = NetworkResultMapper(TYPE_RATE_SUGGESTIONS)
        val FIRST_SCREEN_MAPPER = NetworkResultMapper(TYPE_FIRST_SCREEN)
        val DAY_STAT_MAPPER = NetworkResultMapper(TYPE_DAY_STAT)
        val TRANSACTIONS_MAPPER = NetworkResultMapper(TYPE_TRANSACTIONS)
    }
}
