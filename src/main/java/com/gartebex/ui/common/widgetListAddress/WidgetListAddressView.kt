package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy keeps the latest showAddresses call in the view state, so a re-created view
 * replays it.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface WidgetListAddressView : MvpView {
    fun showAddresses(addressesList: List<ClientAddress>, showCity: Boolean)
}
