/*
 * Declares the commands the address details presenter sends to its screen. AddToEndSingleStrategy
 * keeps only the latest call of each command for views that attach later.
 */
package com.gartebex.ui.main.addressDetails

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AddressDetailsEditView : MvpView {
    fun showAddressSaved()
    fun showDetails(addressDetails: ClientAddress.Details)
    fun hideKeyboard()
    fun showAddressName(addressName: String)
    fun showMapPrompt()
}
