package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.ClientAddress
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SkipStrategy does not keep the showAddresses call in the view state, so a re-created view does
 * not replay it.
 */
@StateStrategyType(value = SkipStrategy::class)
interface WidgetListAddressView : MvpView {
    fun showAddresses(addressesList: List<ClientAddress>, showCity: Boolean)
}
