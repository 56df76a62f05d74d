/*
 * Presents an existing or new prinono ticket for editing and keeps the date and time the user
 * picks in step with the ticket. On first attach it builds ticketsTime from the current clock,
 * pushes the ticket's fields to the view and starts a query pipeline fed by querySubject. setDate
 * and setTime update ticketsTime, copy its localTime into ticketModel.desiredDateTime, then
 * redraw. ticketModel must be set before attach, and setDate or setTime must not run before
 * onFirstViewAttach.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import app.prinono.editticket.EditTicketQueryLoader
import app.prinono.editticket.QueryLengthFilter
import app.order.ServiceImpl
import app.ui.animation.formatMinutesAsTime
import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.models.ui.TicketsTime
import com.gartebex.ui.common.base.BasePresenter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.gartebex.models.ui.LoadPrinonoUiModel
import io.reactivex.rxjava3.subjects.PublishSubject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import java.util.Calendar

/**
 * Presenter for editing a prinono ticket; ticketModel must be assigned before the first view
 * attach, since onFirstViewAttach reads it at once.
 */
@InjectViewState
class HitchhikingEditTicketPresenter(val router: Router,
                                     hitchhikingUseCase: HitchhikerUseCase,
                                     val priceFormatter: ServiceImpl
) : BasePresenter<HitchhikingEditTicketView>() {
    val hitchhikerUseCase = hitchhikingUseCase

    lateinit var ticketModel: PrinonoAdapterClientTicketModel

    /**
     * Assigned only in onFirstViewAttach, so calling setDate or setTime earlier throws on this
     * uninitialized lateinit.
     */
    lateinit var ticketsTime: TicketsTime

    @JvmField var comment = ""
    @JvmField var tags = ""

    /**
     * Query requests (text, page, result action); the chain in onFirstViewAttach filters by length, debounces and loads
     * results.
     */
    @JvmField val querySubject = PublishSubject.create<LoadPrinonoUiModel>()
    /**
     * Month is shown as given; values built from Calendar in onFirstViewAttach are zero-based
     * (January is 0).
     */
    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        ticketsTime.year = year
        ticketsTime.month = month
        ticketsTime.day = dayOfMonth
        // Fields are written first so that localTime already reflects the new date.
        ticketModel.desiredDateTime = ticketsTime.localTime
        viewState.showDate(month, dayOfMonth)
        viewState.refreshView()
    }

    fun setTime(hour: Int, minute: Int) {
        ticketsTime.hour = hour
        ticketsTime.minutes = minute
        ticketModel.desiredDateTime = ticketsTime.localTime
        // The time is reduced to minutes since midnight: 14:05 gives 14 * 60 + 5 = 845.
        val hoursStreaming = formatMinutesAsTime((hour * 60 + minute).toLong())
        viewState.showTime(hoursStreaming)
        viewState.refreshView()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val currentTime = System.currentTimeMillis()
        // Calendar.getInstance uses the device's default time zone, so the fields below are local
        // wall-clock values.
        val zonedCurrentTime = Calendar.getInstance()
        zonedCurrentTime.timeInMillis = currentTime
        ticketsTime = TicketsTime(zonedCurrentTime[Calendar.YEAR],
                zonedCurrentTime[Calendar.MONTH],
                zonedCurrentTime[Calendar.DAY_OF_MONTH],
                zonedCurrentTime[Calendar.HOUR_OF_DAY],
                zonedCurrentTime[Calendar.MINUTE])
        viewState.showOrigin(ticketModel.origin)
        viewState.showDestination(ticketModel.destination)
        // toInt drops the fraction, so a cost of 149.99 is shown as "149" plus a space and the
        // currency sign.
        viewState.showCost(ticketModel.cost.toInt().toString() + " " + priceFormatter.getCurrencySign())



        // Tags and comment reach the view only when present; null leaves the view untouched.
        ticketModel.tags?.let { viewState.showTags(it) }
        ticketModel.comment?.let { viewState.showComment(it) }

        // Existing tickets keep the current time in ticketsTime, and their date and time are not
        // sent to the view here.
        if (ticketModel.ticketId == null) {
            ticketsTime.setTicketsTimeFromDateString(ticketModel.desiredDateTime)
            setDate(ticketsTime.year, ticketsTime.month, ticketsTime.day)
            setTime(ticketsTime.hour, ticketsTime.minutes)
        } //для новой заявки дата и время берутся из desiredDateTime

        // debounce holds each query until its selector Observable from the mode-0 loader signals,
        // dropping it if a newer query arrives first. flatMapSingle may run loads concurrently, so
        // results can arrive out of order. Work runs on io and results are handled on the main
        // thread.
        compositeDisposable.add(querySubject
                .filter(QueryLengthFilter.Companion.lengthFilter)
                .debounce { EditTicketQueryLoader(this, 0).apply(it) as Observable<*> }
                .flatMapSingle { EditTicketQueryLoader(this, 1).apply(it) as Single<*> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(QueryLengthFilter.Companion.successHandler, QueryLengthFilter.Companion.failureLogger))
    }
}
