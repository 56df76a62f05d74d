/*
 * Maps address search requests for a reactive chain. Index 0 turns a request into a delay timer,
 * and any other index turns it into the address load paired with its request.
 */
package app.filter

import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class PrinonoLoadMapper(private val f: HitchhikingFilterPresenter, private val caseIndex: Int) : Function<Any, Any> {

    override fun apply(p: Any): Any {
        /*
        * Задержка перед запросом зависит от длины строки поиска
        * */
        when (caseIndex) {
            0 -> {
                val it = p as LoadPrinonoUiModel
                // An empty query waits 200 ms, a query of exactly two characters waits 1 s, and
                // anything else, one character or three and more, waits 300 ms.
                return when {
                    it.query.isEmpty() -> Observable.timer(200, TimeUnit.MILLISECONDS)
                    it.query.length == 2 -> Observable.timer(1, TimeUnit.SECONDS)
                    else -> Observable.timer(300, TimeUnit.MILLISECONDS)
                }

            }

            else -> {
                /*
                * Загружаем адреса и объединяем результат с моделью запроса
                * */
                val it = p as LoadPrinonoUiModel
                // The offset is the page times ten, so page 2 asks from 20. Zipping with
                // Single.just keeps the request, whose successAction later receives the list.
                return Single.zip(
                        f.useCase.getDriverTicketsByStatus((it.page * 10).toLong(), it.query),
                        Single.just(it),
                        BiFunction { list: Any, model: LoadPrinonoUiModel -> Pair(list, model) })
            }

        }
    }
}
