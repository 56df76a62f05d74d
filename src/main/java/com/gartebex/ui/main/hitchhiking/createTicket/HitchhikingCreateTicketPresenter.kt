package com.gartebex.ui.main.hitchhiking.createTicket

import app.listeners.LoadDebounceMapper
import app.order.ServiceImpl
import app.ui.animation.formatMinutesAsTime
import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.models.ui.LoadPrinonoUiModel
import com.gartebex.models.ui.ParamsPrinonoTicket
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.PrinonoFilterFieldForCreateTicket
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
 * Creates a hitchhiking ticket: the fields the filter screen had (filterFields, set by the
 * fragment before the first attach) are taken over, the rest is picked on the screen, and the
 * ticket can be sent once origin, destination and price are there.
 */
@InjectViewState
class HitchhikingCreateTicketPresenter(
    val router: Router,
    val hitchhikerUseCase: HitchhikerUseCase,
    val configStore: ServiceImpl
) : BasePresenter<HitchhikingCreateTicketView>() {

    /**
     * Read only in onFirstViewAttach; setting it later does not change the ticket.
     */
    var filterFields: PrinonoFilterFieldForCreateTicket? = null
    /**
     * The fragment reads this ticket to set the create button, so it outlives the view.
     */
    val ticketParams = ParamsPrinonoTicket()
    /**
     * Set in onFirstViewAttach; setDate or setTime before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ticketsTime: TicketsTime

    /** Last origin query (origin picker) and last destination query (destination picker). */
    @JvmField
    var lastQuery = ""
    @JvmField
    var lastAddressQuery = ""
    /**
     * Holds the queries from both pickers; each model carries its own query and successAction.
     */
    @JvmField
    val addressQuerySubject = PublishSubject.create<LoadPrinonoUiModel>()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Starts at the current date and time; a desired time from the filter replaces it only
        // when present.
        val now = Calendar.getInstance()
        ticketsTime = TicketsTime(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH],
            now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])
        filterFields?.let { fields ->
            ticketParams.originId = fields.originId
            ticketParams.origin = fields.origin
            ticketParams.destinationId = fields.destinationId
            ticketParams.destination = fields.destination
            ticketParams.tags = fields.tags
            fields.desiredDateTime?.let { ticketsTime.setTicketsTimeFromDateString(it) }
        }
        // Shown after the filter's fields are taken over, so prefilled rows display; absent ones
        // stay as they are.
        ticketParams.origin?.let { viewState.showOrigin(it) }
        ticketParams.destination?.let { viewState.showDestination(it) }
        ticketParams.tags?.let { viewState.showTags(it) }
        // Going through setDate and setTime also fills desiredDateTime, so the ticket has a time
        // even if none is picked.
        setDate(ticketsTime.year, ticketsTime.month, ticketsTime.day)
        setTime(ticketsTime.hour, ticketsTime.minutes)

        // A one-character query is dropped, an empty one passes ("" and "ab" go on, "a" does not);
        // lookups run on io and results are handled on the main thread.
        compositeDisposable.add(addressQuerySubject
            .filter { it.query.length > 1 || it.query.isEmpty() }
            .debounce { LoadDebounceMapper(this, 0).apply(it) as Observable<*> }
            .flatMapSingle { LoadDebounceMapper(this, 1).apply(it) as Single<*> }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val pair = result as Pair<*, *>
                (pair.second as LoadPrinonoUiModel).successAction(pair.first as List<PrinonoAddress>)
            }, { Logger.error(it) }))
    }

    fun setOrigin(address: PrinonoAddress) {
        ticketParams.origin = address.name
        ticketParams.originId = address.id
        viewState.showOrigin(address.name)
        // All of originId, destinationId and cost must be set before the button is enabled.
        enableSubmitIfValid()
    }

    fun setDestination(address: PrinonoAddress) {
        ticketParams.destination = address.name
        ticketParams.destinationId = address.id
        viewState.showDestination(address.name)
        enableSubmitIfValid()
    }

    fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        ticketsTime.year = year
        ticketsTime.month = month
        ticketsTime.day = dayOfMonth
        // desiredDateTime is recomputed from ticketsTime after every change of date or time.
        ticketParams.desiredDateTime = ticketsTime.localTime
        viewState.showDate(month, dayOfMonth)
    }

    fun setTime(hour: Int, minute: Int) {
        ticketsTime.hour = hour
        ticketsTime.minutes = minute
        ticketParams.desiredDateTime = ticketsTime.localTime
        // Time is given as minutes since midnight: 9:05 becomes 545.
        viewState.showTime(formatMinutesAsTime((hour * 60 + minute).toLong()))
    }

    /** An empty comment is kept as none. */
    fun setComment(comment: String) {
        ticketParams.comment = comment.ifEmpty { null }
        // The view gets the text as typed, an empty one included.
        viewState.showComment(comment)
    }

    fun enableSubmitIfValid() {
        // Only ever enables; a field cleared later does not turn the button off here.
        if (ticketParams.originId != null && ticketParams.destinationId != null && ticketParams.cost != null) {
            viewState.showSubmitEnabled()
        }
    }
}
