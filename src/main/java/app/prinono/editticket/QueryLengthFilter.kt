package app.prinono.editticket

import com.gartebex.models.ui.LoadPrinonoUiModel
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate

class QueryLengthFilter(val kind: Int): Predicate<Any>, Consumer<Any>{

    companion object {
        /**
         * The three shared instances differ only by kind; kinds 0 and 2 behave the same in accept.
         */
        @JvmField
        val errorLogger = QueryLengthFilter(0)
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
                fc.b.a.c(item as Throwable)
            }
            1 -> {
                // The pair's b holds the request model and a holds the loaded list.
                item as g9.i<*, *>
                (item.b as LoadPrinonoUiModel).apply {
                    this.successAction.invoke(item.a as List<Nothing>)
                }
            }
            else -> {
                fc.b.a.c(item as Throwable)
            }
        }
    }

}
