/*
 * Declares the commands the edit-ticket presenter sends to its screen. SkipStrategy on the
 * interface makes every command run only while a view is attached; commands are neither stored nor
 * replayed when a view reattaches.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal

@StateStrategyType(value = SkipStrategy::class)
interface HitchhikingEditTicketView : MvpView {
    fun showError(message: String)
    fun showLoading()
    fun hideLoading()
    fun refreshView()
    fun showDestination (destination : String)
    fun showTags (tags : String)
    fun showComment (comment : String)
    fun showDate (month: Int, day : Int)
    fun showTime (time : String)
    fun showCost (cost : String)
    fun showOrigin(origin : String)

    fun showOrigins(autoCompleteStrings: List<*>)
    fun showDestinations(autoCompleteStrings: List<*>)
    fun showDesiredDate(desiredTime: String)
    fun showPrice(cost: BigDecimal)
    fun showDesiredTime(hour: Int, minutes: Int)
    fun showDesiredDateTime(year: Int, month: Int, day: Int)
}
