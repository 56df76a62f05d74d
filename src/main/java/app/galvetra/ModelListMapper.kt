/*
 * Converts a list of network models into an ArrayList of UI models as an RxJava map function, with
 * the integer type choosing transaction or day-stat conversion.
 */
package app.galvetra

import com.gartebex.models.network.ResultDayStatNetworkModel
import com.gartebex.models.network.TransactionNetworkModel
import com.gartebex.models.toUIModel
import io.reactivex.rxjava3.functions.Function

class ModelListMapper(private val type: Int) : Function<Any, Any> {
    companion object {
        const val TRANSACTION_MODEL_LIST_MAPPER = 0
        const val RESULT_DAY_STAT_MODEL_LIST_MAPPER = 1

        /**
         * These shared instances hold only the type, so each can be reused across streams.
         */
        val transactionMapper = ModelListMapper(TRANSACTION_MODEL_LIST_MAPPER)
        val dayStatMapper = ModelListMapper(RESULT_DAY_STAT_MODEL_LIST_MAPPER)
    }

    override fun apply(t: Any): Any = with(t) {
        when (type) {
            TRANSACTION_MODEL_LIST_MAPPER -> {
                val array: ArrayList<TransactionNetworkModel> = t as ArrayList<TransactionNetworkModel>
                ArrayList(array.map(TransactionNetworkModel::toUIModel))
            }
            else -> {
                val array: ArrayList<ResultDayStatNetworkModel> = t as ArrayList<ResultDayStatNetworkModel>
                ArrayList(array.map(ResultDayStatNetworkModel::toUIModel))
            }
        }
    }
}
