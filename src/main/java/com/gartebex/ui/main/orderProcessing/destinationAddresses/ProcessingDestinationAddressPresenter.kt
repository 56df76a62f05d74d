/*
 * Backs the destination address screen: on each view attach it shows the use case's working
 * address list. On leaving it compares that list with the baseline the fragment set, and runs the
 * use case's completeOrder request only when they differ. The screen is exited in every case.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import com.gartebex.domain.usecases.ServiceUseCase as OrderPreferences
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.terrakok.cicerone.Router

@InjectViewState
class ProcessingDestinationAddressPresenter @Inject constructor(
    val orderProcessingUseCase: OrderProcessingUseCase,
    val orderUseCase: OrderUseCase,
    val preferences: OrderPreferences,
    val router: Router
) : BasePresenter<ProcessingDestinationAddressView>() {

    var orderId: Long = 0L
    /**
     * Baseline set by the fragment from its arguments; empty until then.
     */
    var currentAddresses = ArrayList<ClientAddress>()

    override fun attachView(view: ProcessingDestinationAddressView) {
        super.attachView(view)

        // The advanced interface flag also decides whether the last stop shows a delete button.
        viewState.showAddresses(
            (orderProcessingUseCase.getAddressList() as ArrayList<ClientAddress>).map {
                it.address
            } as ArrayList<Address>,
            preferences.isAdvancedInterface()
        )
    }

    fun submitAddressesIfChanged() {
        // Throws if the use case has no list.
        val addresses = orderProcessingUseCase.getAddressList()!!.toTypedArray()

        // Compared element by element and in order: swapping two stops counts as a change.
        if (!currentAddresses.toTypedArray().contentEquals(addresses)) {
            val persistCompleteOrder =
                orderProcessingUseCase.completeOrder(orderId).subscribeOn(Schedulers.io())
            val observed = persistCompleteOrder.observeOn(AndroidSchedulers.mainThread())
            // Goes back whether the save succeeds or fails.
            val disposable = observed.subscribe({ router.exit() }, { router.exit() })
            // Held with the presenter's other subscriptions.
            compositeDisposable.add(disposable)
        } else {
            router.exit()
        }
    }
}
