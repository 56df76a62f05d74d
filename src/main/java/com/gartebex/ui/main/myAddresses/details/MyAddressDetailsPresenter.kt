package com.gartebex.ui.main.myAddresses.details

import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.common.base.BasePresenter

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class MyAddressDetailsPresenter(val router: Router, val myAddressesUseCase: MyAddressesUseCase) : BasePresenter<MyAddressDetailsView>() {
var address: MyAddress? = null
/**
 * Pushes the stored address on every attach; with AddToEndSingleStrategy only the latest
 * showAddress is kept for replay.
 */
override fun attachView(view: MyAddressDetailsView) {
    super.attachView(view)
    address?.let{
        viewState.showAddress(it)
    }

}

}
