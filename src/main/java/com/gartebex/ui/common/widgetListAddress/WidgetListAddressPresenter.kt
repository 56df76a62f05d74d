/*
 * Sends the address list set by the fragment to the view once, on first attach, with a flag for
 * showing cities. A null list sends nothing.
 */
package com.gartebex.ui.common.widgetListAddress

import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class WidgetListAddressPresenter @Inject constructor() : BasePresenter<WidgetListAddressView>() {

    var addresses: ArrayList<ClientAddress>? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        addresses?.let {
            // showCity is true only when there are two or more addresses and at least one city
            // name differs from the first. Cities A, A, B give true, and a single address gives
            // false. Null city names count as equal to each other.
            val showCity = it.map { clientAddress ->
                clientAddress.address
            }.run {
                if (this.size > 1) {
                    val city = first().city?.name
                    any { address -> address.city?.name != city }
                } else false
            }
            viewState.showAddresses(it, showCity)
        }
    }
}
