/*
 * Lists the commands the presenter can send to the confirmation screen.
 */
package com.gartebex.ui.main.confirmRegistration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With AddToEndSingleStrategy, each command is stored once, replacing earlier calls to the same
 * method, and is replayed to a view that attaches again.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmRegistrationView: MvpView {
    fun showPhoneNumber(phone: String)
    fun showErrorDialog(message: String, isGeoError: Boolean)
    fun showDefaultError()
    fun showCallButton()
    fun hideCallButton()
    fun showSmsButton()
    fun hideSmsButton()
    fun updateWaitCount(time: Int)
    fun showRequestWaitCount()
    fun hideWaitCount()
    fun hideKeyboard()
}
