/*
 * Declares the one command sent to the destination list; AddToEndSingleStrategy keeps only the
 * latest showAddresses call for replay.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import com.gartebex.models.ui.Address
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DestinationAddressesView : MvpView {
    fun showAddresses(addresses: List<Address>, showCityName: Boolean, canRemoveLast: Boolean)
}
