package app.prinono.editticket

import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.models.ui.PrinonoAddress
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import io.reactivex.rxjava3.functions.Predicate

class QueryLengthFilter(val kind: Int): Predicate<Any>, Consumer<Any>{

    companion object {
        /**
         * The three shared instances differ only by kind; kinds 0 and 2 behave the same in accept.
         */
        @JvmField
        val lengthFilter = QueryLengthFilter(0)
        @JvmField
        val successHandler = QueryLengthFilter(1)
        @JvmField
        val failureLogger = QueryLengthFilter(2)
    }

    // Only empty queries or queries longer than one character are loaded
    override fun test(model: Any): Boolean{
        model as LoadPrinonoUiModel
        // A single-character query is dropped; empty passes so the full list can load.
        return model.query.length > 1 || model.query.isEmpty()
    }

    // Kind 1 passes loaded results to the model's success action; other kinds log the error
    override fun accept(item: Any) {
        when(kind) {
            0 -> {
                Logger.error(item as Throwable)
            }
            1 -> {
                // The pair's b holds the request model and a holds the loaded list.
                item as Pair<*, *>
                (item.second as LoadPrinonoUiModel).apply {
                    this.successAction.invoke(item.first as List<PrinonoAddress>)
                }
            }
            else -> {
                Logger.error(item as Throwable)
            }
        }
    }

}
