package com.gartebex.ui.main.hitchhiking.createTicket

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

/**
 * The hitchhiking ticket creation screen (the commands of HitchhikingCreateTicketViewState).
 */
@StateStrategyType(value = SkipStrategy::class)
interface HitchhikingCreateTicketView : MvpView {
    fun closeDestinationPicker()
    fun closeOriginPicker()
    fun showComment(comment: String)
    fun showCommentDialog(comment: String?)
    /** month starts at 0, as Calendar's. */
    fun showDate(month: Int, day: Int)
    fun showDestination(destination: String)
    fun showDestinationAddresses(addresses: List<*>)
    fun showOrigin(origin: String)
    fun showOriginAddresses(addresses: List<*>)
    fun showPrice(price: String)
    fun showPriceDialog(cost: BigDecimal?)
    /**
     * No command here disables the button.
     */
    fun showSubmitEnabled()
    fun showTags(tags: String)
    fun showTagsDialog(tags: String?)
    fun showTime(time: String)
    /**
     * Minutes come before hour.
     */
    fun showTimeDialog(minutes: Int, hour: Int)
    /**
     * month is 0-based here too.
     */
    fun showDayPicker(year: Int, month: Int, day: Int)
}
