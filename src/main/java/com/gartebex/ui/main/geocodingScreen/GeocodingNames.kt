package com.gartebex.ui.main.geocodingScreen

import android.location.Location
import android.view.View
import app.order.GeocodingUseCaseImpl
import app.order.ServiceImpl
import app.ui.animation.show
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import location.IncludedBinding
import requests.GeocodingRequest

// The geocoding screen's presenter, services and views under the names the screen calls them by.

/** The address picked from the list, which the screen then applies. */
var GeocodingPresenter.selectedAddress: ClientAddress?
    get() = clientAddress
    set(value) {
        clientAddress = value
    }

/** The address being completed by typing. */
var GeocodingPresenter.editedAddress: Address?
    get() = address
    set(value) {
        address = value
    }

/** The last known place, given back to the location source when the screen is left. */
val GeocodingPresenter.lastLocation: Location? get() = location
val GeocodingPresenter.locationInteractor: IncludedBinding get() = locationSource
val GeocodingPresenter.orderInteractor: OrderProcessingUseCase get() = orderProcessingUseCase

fun GeocodingPresenter.setDepartureAddress(address: ClientAddress) = selectDepartureAddress(address)
fun GeocodingPresenter.setDestinationAddress(address: ClientAddress) = selectDestinationAddress(address)
fun GeocodingPresenter.saveMyAddress(address: ClientAddress) = selectMyAddress(address)

/** The picked address goes where the screen key says. */
fun GeocodingPresenter.checkAddress() = routeSelectedAddress()
/**
 * Same as checkAddress: both route the picked address by the screen key.
 */
fun GeocodingPresenter.selectDestinationAddress() = routeSelectedAddress()

/** After the destination was deleted the screen closes and goes back. */
fun GeocodingPresenter.enableNavigation() {
    viewState.closeScreen()
    router.c()
}

/** Loads the service (the service id is the one kept in the app's state) and reports the outcome. */
fun GeocodingPresenter.ensureServiceLoaded(serviceId: String?, onLoaded: () -> Unit, onError: () -> Unit) =
    subscribeSingle(appSettings.loadService(), { onLoaded() }, { onError() })

/**
 * T passes from the Single to onSuccess unchanged.
 */
fun <T : Any> GeocodingPresenter.execute(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
    subscribeSingle(single, onSuccess, onError)

/** The service's kind ("stub" for a place without service) and id. */
fun ServiceImpl.serviceKey(): String? = getServiceKind()
/**
 * Null when the app state holds no service model yet.
 */
fun ServiceImpl.serviceId(): String? = dataSource.appStateDataSourceImpl.serviceModel.get()?.serviceId

/** The position the screens use now, set to a place the rider picked. */
fun IncludedBinding.setLastLocation(location: Location) {
    // Location.set copies every field of location into the object getLastKnownLocation returns, so
    // whoever holds that object sees the new place; the argument itself is not kept.
    getLastKnownLocation().set(location)
}

/**
 * Same as setLastLocation.
 */
fun IncludedBinding.updateLocation(location: Location) = setLastLocation(location)
/**
 * Returns the same object setLastLocation writes into, not a copy made here.
 */
fun IncludedBinding.lastLocation(): Location = getLastKnownLocation()

fun OrderProcessingUseCase.updateDestination(address: ClientAddress) = setDestination(address)

/** The search requests, on the geocoding use case that keeps them for the screen's lifetime. */
@Suppress("UNCHECKED_CAST")
var GeocodingUseCaseImpl.searchSubject: PublishSubject<GeocodingRequest>?
    get() = geocodingSubject as PublishSubject<GeocodingRequest>?
    set(value) {
        // Both casts are unchecked: generics are erased, so nothing is checked here and a wrong
        // element type only fails where an item is read.
        geocodingSubject = value as PublishSubject<Any>?
    }

/**
 * Returns add's result: false when the container is already disposed, in which case RxJava
 * disposes the given disposable at once.
 */
fun CompositeDisposable.b(disposable: Disposable) = add(disposable)

fun View.showView() = show()
