package com.gartebex.ui.main.hitchhiking.filterScreen

import app.filter.FilterPresenterCallback
import app.filter.PrinonoLoadMapper
import app.order.ServiceImpl
import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.PrinonoFilterFieldForCreateTicket
import com.gartebex.models.ui.RequestDriversTicketsParams
import com.gartebex.models.ui.TicketsTime
import com.gartebex.ui.common.base.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import logging.Logger
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import java.util.Calendar

/**
 * Lists the drivers' hitchhiking tickets page by page under the chosen filters (requestParams);
 * the same choices are kept in filterField for a ticket the rider then creates.
 */
@InjectViewState
class HitchhikingFilterPresenter(
    val router: Router,
    val useCase: HitchhikerUseCase,
    val userRepository: ServiceImpl
) : BasePresenter<HitchhikingFilterView>() {

    val filterState = FilterState()
    val requestParams = RequestDriversTicketsParams()
    val filterField = PrinonoFilterFieldForCreateTicket()
    /**
     * The time is taken once, when the presenter is made. The day and time dialogs start from that
     * moment, not from when they open. The month is 0-based.
     */
    val ticketsTime: TicketsTime = Calendar.getInstance().let {
        TicketsTime(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH],
            it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
    }

    /** Set once a day (isDialogShown) or a time (isPickerShown) has been chosen. */
    var isDialogShown = false
    var isPickerShown = false
    var hasTickets = false
    var driverPhone: String? = null

    /** Last origin and destination queries of the address pickers. */
    @JvmField var origin = ""
    @JvmField var destination = ""
    @JvmField val searchSubject = PublishSubject.create<LoadPrinonoUiModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setCurrency(userRepository.getCurrencySign())
        // One-letter queries are dropped: "a" waits and "ab" is searched. An empty query passes,
        // so clearing the field still searches.
        compositeDisposable.add(searchSubject
            .filter { it.query.length > 1 || it.query.isEmpty() }
            .debounce { PrinonoLoadMapper(this, 0).apply(it) as Observable<*> }
            .flatMapSingle { PrinonoLoadMapper(this, 1).apply(it) as Single<*> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val pair = result as Pair<*, *>
                (pair.second as LoadPrinonoUiModel).successAction(pair.first as List<PrinonoAddress>)
            }, { Logger.error(it) }))
        refreshTickets()
    }

    /** Starts the list again from its first page. */
    fun refreshTickets() {
        // The offset and the shown tickets are cleared before the load, so the first page isn't
        // appended after stale ones.
        requestParams.offset = null
        hasTickets = false
        viewState.clearTickets()
        loadTickets()
    }

    /** Loads the next page after the tickets shown. */
    fun loadTickets() {
        // A failed page is only logged, and the shown tickets stay as they were.
        subscribeSingle(useCase.getDriversTickets(requestParams), FilterPresenterCallback(this, 5)) {
            Logger.error(it)
        }
    }

    fun onCallDriverClick() {
        // Nothing happens until a driver's phone is set.
        driverPhone?.let { viewState.callPhone(it) }
    }
}
