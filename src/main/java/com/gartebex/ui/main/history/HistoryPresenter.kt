/*
 * Loads order history page by page into historyList, which the fragment's adapter displays.
 * loadHistory runs on first attach and asks the use case for orders after the last loaded id,
 * passing results and errors to HistoryConsumer callbacks. Each attach also checks for a last
 * order id, resolves it in the background and then calls deleteOrder(null).
 */
package com.gartebex.ui.main.history

import app.history.ui.ErrorLogConsumer
import app.history.ui.HistoryPresenterCallback as HistoryConsumer
import app.history.ui.OrderIndexFinder as HistoryOrderCallable
import com.gartebex.domain.usecases.HistoryUseCase
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.common.base.BasePresenter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.Exceptions as DebugFlags
import moxy.InjectViewState
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as ConsumerPair
import ru.terrakok.cicerone.Router
import io.reactivex.rxjava3.core.Single
import actions.PresenterAction
import java.util.concurrent.TimeUnit

@InjectViewState
class HistoryPresenter constructor(val router : Router,
                                   val historyUseCase: HistoryUseCase
):BasePresenter<HistoryView>() {

    val historyList: ArrayList<ShortOrderInfo> = ArrayList()
    /**
     * loadHistory returns at once while either flag is true; this file only ever sets
     * loadRequested.
     */
    var loadRequested: Boolean = false
    var endReached = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadHistory()
    }

    override fun attachView(view: HistoryView?) {
        super.attachView(view)
        // Runs on every attach, not just the first, so a stored last order id is handled whenever
        // a view returns.
        historyUseCase.getLastOrderId()?.also {
            val single = Single.fromCallable(HistoryOrderCallable(this, it)).subscribeOn(Schedulers.io())
            val mainScheduler = AndroidSchedulers.mainThread()
            val observer = ConsumerPair(PresenterAction(this, 2), ErrorLogConsumer)
            // Subscribes in the background and delivers the result on the main thread
            try {
                single.observeOn(mainScheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                DebugFlags.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
            // Kept with the presenter's other subscriptions in compositeDisposable.
            compositeDisposable.add(observer)
            historyUseCase.deleteOrder(null)
        }
    }

    fun loadHistory() {
        if (loadRequested || endReached) return
        loadRequested = true
        // Uses let rather than ?.let so an empty list still makes a request, with a null id for
        // the first page.
        historyList.lastOrNull()?.id.let {
            historyUseCase.getHistoryOrder(it).let { single ->
                val unit = TimeUnit.MILLISECONDS
                // A response ready after 50 ms reaches the callbacks at about 250 ms.
                single.delay(200L, unit)
            }
        }.also {
            subscribeSingle(it, HistoryConsumer(this, 0), HistoryConsumer(this, 1))
        }
    }
}
