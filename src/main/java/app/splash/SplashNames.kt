package app.splash

import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.common.map.MapView
import io.reactivex.rxjava3.disposables.Disposable

// The map presenter's members under the names the splash's map action uses.

/** "yandex" and "2gis" tiles are drawn on the OpenStreetMap view; "google" is Google's map. */
fun MapPresenter<*>.changeMapType(name: String) = setMapProvider(name)

fun MapView.showOsmFallback() = setDefaultTileSource()

fun MapView.onMapTypeChanged() = restoreCopyright()

val MapPresenter<*>.selectedPickupPoint
    get() = selectedPickupMarker

val MapPresenter<*>.showPickupPoints
    get() = pickupPointsEnabled

val MapPresenter<*>.myAddresses
    get() = pickupPointAddresses

fun MapPresenter<*>.setAddressToBasket(clientAddress: ClientAddress) = setClientAddress(clientAddress)

fun MapPresenter<*>.updateRoute() = refreshMapObjects()

val MapPresenter<*>.previousScreenKey
    get() = screenKey

/** The part of the map the pickup points are looked up in. */
val MapPresenter<*>.geocode
    get() = visibleRectangle

/**
 * Setting this only replaces the stored address subscription. The subscription it held before is
 * not disposed here, so callers must dispose it first if needed.
 */
var MapPresenter<*>.disposeable: Disposable?
    get() = addressDisposable
    set(value) {
        addressDisposable = value
    }

val BasePresenter<*>.disposables
    get() = compositeDisposable

val app.repository.CompositeDataSource.storage
    get() = appStateDataSourceImpl

val app.order.GeneralUseCases.dataSource
    get() = generalDataSource
