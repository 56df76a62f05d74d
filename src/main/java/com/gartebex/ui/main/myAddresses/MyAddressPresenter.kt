/*
 * Loads the saved addresses for MyAddressView: on each attachView it subscribes to
 * MyAddressesUseCase.getAddresses and forwards the result to showAddresses. The router is public
 * so the fragments can exit through it.
 */
package com.gartebex.ui.main.myAddresses

import errors.ActionError

import app.order.ServiceImpl

import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.common.base.BasePresenter

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class MyAddressPresenter(val router: Router,
                         val myAddressesUseCase: MyAddressesUseCase,
                         val preferences: ActionError?,
                         val orderUseCase: OrderUseCase,
                         val analytics: ServiceImpl?) : BasePresenter<MyAddressView>() {
    var selectedAddress: MyAddress? = null
    override fun attachView(view: MyAddressView) {
        super.attachView(view)
        // Each attach starts a new load. The result is cast unchecked to List<MyAddress>, and the
        // empty error handler leaves the list unshown on failure.
        subscribeSingle(myAddressesUseCase.getAddresses(),
            { @Suppress("UNCHECKED_CAST") viewState.showAddresses(it as List<MyAddress>) },
            { })
    }
}
