package app.mvp.collection

import android.location.Location
import app.order.ServiceImpl
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.main.myAddresses.MyAddressPresenter
import com.gartebex.ui.navigation.GeocodingScreenData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

// The my-addresses screen's members under the names its actions use.

val MyAddressPresenter.navigator
    get() = router

/** A place picked from the list is kept as the last place chosen. */
fun location.IncludedBinding?.saveLocation(location: Location) {
    // With a null binding, nothing is saved and no error is raised.
    this?.setLastLocation(location)
}

/**
 * A null ServiceImpl throws NullPointerException here, unlike getServiceKind, which returns null.
 * Each loaded item is mapped to its UI model.
 */
fun ServiceImpl?.loadService() = this!!.loadService().map { it.toUiModel() }

/**
 * A null receiver gives null.
 */
fun ServiceImpl?.getServiceKind() = this?.getServiceKind()

/**
 * The cast is unchecked. Any Single passes, and onSuccess receives its value as Any.
 */
fun MyAddressPresenter.subscribe(single: Single<*>, onSuccess: (Any) -> Unit, onError: (Throwable) -> Any?) =
    subscribeSingle(single as Single<Any>, onSuccess, onError)

/**
 * Completion and failure go to the two callbacks, whose results are not read.
 */
fun MyAddressPresenter.execute(completable: Completable, onComplete: () -> Any?, onError: (Throwable) -> Any?) =
    subscribeCompletable(completable, onComplete, onError)

/** The list is loaded again, so a deleted address leaves it. */
fun MyAddressPresenter.loadAddresses() =
    subscribeSingle(myAddressesUseCase.getAddresses() as Single<Any>,
        { @Suppress("UNCHECKED_CAST") viewState.showAddresses(it as List<MyAddress>) }, { })

/**
 * This positional form sets isDestinationAddressRequired from isDestination and leaves the other
 * fields at their defaults.
 */
fun GeocodingScreenData(screenKey: String?, previousScreenKey: String?, isDestination: Boolean) =
    GeocodingScreenData(screenKey, previousScreenKey, isDestinationAddressRequired = isDestination)

/** The backend's interfaces under the names the address actions use. */
val MainInterface.Companion.STANDARD
    get() = MainInterface.SIMPLE_ADVANCED

/**
 * CAROUSEL reads SIMPLE, and STANDARD reads SIMPLE_ADVANCED. Keep the two pairings apart.
 */
val MainInterface.Companion.CAROUSEL
    get() = MainInterface.SIMPLE
