/*
 * Holds the single command of the destination address screen. Each call runs once and is not
 * replayed after reattaching; the presenter sends it again on each attach.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.models.ui.Address
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProcessingDestinationAddressView : MvpView {
    fun showAddresses(addresses: ArrayList<Address>, showDeleteLastAddressButton: Boolean)
}
