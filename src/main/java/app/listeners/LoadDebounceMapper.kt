/*
 * Serves as an RxJava Function in two roles chosen by id. Id 0 maps a query model to a timer
 * Observable that sets its debounce delay. Any other id maps the model to a Single that loads that
 * page and zips the result with the request.
 */
package app.listeners

import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketPresenter
import kotlin.Pair as Pair2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class LoadDebounceMapper(val presenter: HitchhikingCreateTicketPresenter, val id: Int) : Function<Any, Any> {
    override fun apply(p0: Any): Any {
        return if (id == 0) {
            // Debounce delay depends on the query length
            val model = p0 as LoadPrinonoUiModel
            if (model.query.isEmpty()) {
                Observable.timer(200L, TimeUnit.MILLISECONDS)
            } else if (model.query.length == 2) {
                Observable.timer(1L, TimeUnit.SECONDS)
            } else {
                Observable.timer(300L, TimeUnit.MILLISECONDS)
            }
        } else {
            // Loads the page of addresses and pairs the result with its request
            val model = p0 as LoadPrinonoUiModel
            // Pages hold 10 items, so page 2 starts at offset 20.
            val offset = (model.page * 10).toLong()
            Single.zip(
                presenter.hitchhikerUseCase.getDriverTicketsByStatus(offset, model.query),
                Single.just(model),
                BiFunction { result: Any, request: LoadPrinonoUiModel -> Pair2(result, request) }
            )
        }
    }
}
