/*
 * Sends the order's destination addresses to the view on every attach, not only the first, and
 * exposes its use case, account service and router for the fragment to call.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import app.order.ServiceImpl
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class DestinationAddressesPresenter(
    val orderUseCase: OrderUseCase,
    val accountManager: ServiceImpl,
    val router: Router,
) : BasePresenter<DestinationAddressesView>() {

    override fun attachView(mvpView: DestinationAddressesView) {
        super.attachView(mvpView)
        with(orderUseCase) {
            // City names show only while no order is active.
            val showCityName = !isOrderActive()
            viewState.showAddresses(
                getAddresses(), showCityName, accountManager.isAdvancedInterface(),
            )
        }
    }
}
