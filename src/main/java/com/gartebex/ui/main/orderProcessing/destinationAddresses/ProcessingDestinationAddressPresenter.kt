package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import order.OrderPreferences
import ru.terrakok.cicerone.Router

@InjectViewState
class ProcessingDestinationAddressPresenter @Inject constructor(
    val orderProcessingUseCase: OrderProcessingUseCase,
    val orderUseCase: OrderUseCase,
    val preferences: OrderPreferences,
    private val router: Router
) : BasePresenter<ProcessingDestinationAddressView>() {

    var orderId: Long = 0L
    var currentAddresses = ArrayList<ClientAddress>()

    override fun attachView(view: ProcessingDestinationAddressView) {
        super.attachView(view)

        viewState.showAddresses(
            orderProcessingUseCase.getAddressList().map {
                it.address
            } as ArrayList<Address>,
            preferences.isAdvancedInterface()
        )
    }

    /**
     * Sends the stops to the server only if they differ in content and order from those passed in,
     * then goes back. When nothing changed it goes back at once.
     */
    fun submitAddressesIfChanged() {
        val addresses = orderProcessingUseCase.getAddressList().toTypedArray()

        if (!currentAddresses.toTypedArray().contentEquals(addresses)) {
            val persistCompleteOrder =
                orderProcessingUseCase.completeOrder(orderId).f(e9.e.c)
            val observed = r8.f(persistCompleteOrder, i8.b.a(), 1)
            // The back navigation runs only in the error callback. A successful save does not
            // navigate here.
            val disposable = observed.d({ }, { router.c() })
            wa.e.f(disposables, disposable)
        } else {
            router.c()
        }
    }
}
