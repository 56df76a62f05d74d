package com.gartebex.ui.main.myAddresses.details

import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.common.base.BasePresenter

import app.dispatch.MultiActionFunction0
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressGeocodingScreen
import logging.Logger
import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class MyAddressDetailsPresenter(val router: Router, val myAddressesUseCase: MyAddressesUseCase) : BasePresenter<MyAddressDetailsView>() {
var address: MyAddress? = null

/** The saved address shown and edited here. */
var myAddress: MyAddress?
    get() = address
    set(value) {
        address = value
    }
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

/** The address itself is picked again on the geocoding screen, which hands it back here. */
fun onSearchClick() {
    address?.let {
        router.navigateTo(MyAddressGeocodingScreen(GeocodingScreenData("myAddressGeocodingFragment", "myAddressDetailsFragment", myAddress = it)))
    }
}

/** Saves the name and details; once saved the list of my addresses opens. */
fun onDoneClick(name: String, flat: String, entrance: String, comment: String) {
    address?.let {
        it.name = name
        it.clientAddress.details = ClientAddress.Details(entrance, flat, comment)
        subscribeCompletable(myAddressesUseCase.saveAddress(it), MultiActionFunction0(this, 10), { error -> Logger.error(error) })
    }
}

}
