/*
 * Supplies the two stages of the address search as RxJava functions. Kind 0 maps a
 * LoadPrinonoUiModel to a delay timer, and any other kind loads the requested page and pairs it
 * with the request. QueryLengthFilter.successHandler unpacks that pair and calls the model's
 * successAction.
 */
package app.prinono.editticket

import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Observable as g_2
import io.reactivex.rxjava3.core.Single as m_2
import io.reactivex.rxjava3.functions.BiFunction
import java.util.concurrent.TimeUnit

class EditTicketQueryLoader(val presenter: HitchhikingEditTicketPresenter, val kind: Int): Function<Any, Any> {
    override fun apply(modelParam: Any): Any {
        var model = modelParam
        return presenter.run {
            when(kind) {
                0 -> {
                    model as LoadPrinonoUiModel
                    // Delay before loading depends on the query length
                    model.query.length.run {
                        when {
                            this == 0 -> g_2.timer(200, TimeUnit.MILLISECONDS)
                            // Typing "ab" waits one second, "abc" or a longer query waits 300 ms,
                            // and clearing the field waits 200 ms.
                            this == 2 -> g_2.timer(1, TimeUnit.SECONDS)
                            else -> g_2.timer(300, TimeUnit.MILLISECONDS)
                        }
                    }
                }
                else -> {
                    model as LoadPrinonoUiModel
                    val page = model.page
                    val query = model.query
                    // Pages hold 10 items, so page 2 asks for offset 20 with the query text.
                    val pagedList = hitchhikerUseCase.getDriverTicketsByStatus((page * 10).toLong(), query)
                    val przes = m_2.just(model)
                    // Pairs the loaded page with the request model
                    m_2.zip(pagedList, przes, BiFunction { page: Any, request: LoadPrinonoUiModel -> Pair(page, request) })
                }
            }
        }
    }
}
