/*
 * Commands to the address edit screen. AddToEndSingleStrategy keeps the latest call of each
 * command and replays it to a view that reattaches.
 */
package com.gartebex.ui.main.myAddresses.details

import com.gartebex.models.ui.MyAddress

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyAddressDetailsView : MvpView {
    fun showAddress(address: MyAddress)
    fun hideKeyboard()
}
