package com.gartebex.ui.main.hitchhiking.filterScreen

import com.gartebex.models.ui.DriverTicket
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The hitchhiking filter screen: drivers' tickets filtered by origin, destination, day, time and
 * tags (the commands of HitchhikingFilterViewState).
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface HitchhikingFilterView : MvpView {
    enum class Placeholder { EMPTY_ORIGIN, NO_TICKETS }

    /**
     * The interface-wide AddToEndSingle strategy keeps only the latest call of each command and
     * replays it to a view that attaches.
     */
    fun showOriginDialog()
    fun showPlaceholder(placeholder: Placeholder)
    fun applyTimeFilter(state: FilterState)
    fun applyDestinationFilter(state: FilterState)
    fun applyOriginFilter(state: FilterState)
    fun appendTickets(tickets: List<*>)
    fun showTicketInfo(ticket: DriverTicket, currencySign: String)
    fun saveFilterState(state: FilterState)
    fun clearTickets()
    fun resetOriginDialog()
    fun showDestinationAddresses(addresses: List<*>)
    fun setCurrency(currencySign: String)
    fun resetDestinationDialog()
    fun showOriginAddresses(addresses: List<*>)
    fun showTimeDialog(hour: Int, minutes: Int)
    fun setDate(year: Int, month: Int, day: Int)
    fun showEmptyState()
    fun showTagsDialog(tags: String?)
    fun callPhone(phone: String)
    fun updateFilterState(state: FilterState)
}
