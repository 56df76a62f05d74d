package app.orderCreation.listeners

import android.location.Location
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.binding.TariffScreenBinding
import app.order.GeneralUseCases
import app.order.ServiceImpl
import app.peldazo.TariffAdapter
import app.ui.callbacks.Address2
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.customView.peldaZo.PeldaZoView
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import io.reactivex.rxjava3.disposables.Disposable

// The one-screen order creation's presenter, views and services under the names its listeners
// call them by.

/** The order panel's card (the details) and the content below it, whose heights pad the map. */
val TariffScreenBinding.cardLayout get() = constraintLayout2
/**
 * A plain getter over the binding's view.
 */
val TariffScreenBinding.contentLayout get() = constraintLayout4

/** The route line with arrows between the addresses. */
val TariffScreenBinding.subtitleText: TextView get() = textView2

/** The departure address's name. */
val TariffScreenBinding.addressText: TextView get() = textView3
/**
 * The binding's tariff recycler, not a copy.
 */
val TariffScreenBinding.tariffList: TariffRecycler get() = tariffsRecyclerView

/**
 * The index must be a valid position in the tariff list.
 */
fun TariffRecycler.selectTariff(index: Int) = markSelected(index)

val PeldaZoView.tariffsAdapter: TariffAdapter get() = tariffAdapter
/**
 * This value may be null, so check it before using it as an index.
 */
val PeldaZoView.selectedPosition: Int? get() = selectedIndex

var TariffAdapter.estimates: Map<Long, EstimationOrder>
    get() = estimationOrders
    set(value) {
        // The whole map is replaced, with estimates keyed by Long.
        estimationOrders = value
    }

/** The addresses the route is drawn through. */
val OneScreenOrderCreationPresenter.routePoints get() = previousAddresses
val OneScreenOrderCreationPresenter.locationSettings: GeneralUseCases get() = connectivity
val OneScreenOrderCreationPresenter.disposable: Disposable? get() = locationDisposable
val OneScreenOrderCreationPresenter.addressStorage: ServiceImpl get() = preferences
val OneScreenOrderCreationPresenter.isAgreementAccepted: Boolean get() = isAuthorized
val OneScreenOrderCreationPresenter.isAgreementSkipped: Boolean get() = isGuest

/** The rider asked for the current position while location was off or not allowed. */
var OneScreenOrderCreationPresenter.locationRequested: Boolean
    get() = isPending
    set(value) {
        // Reads and writes go straight to the presenter's field.
        isPending = value
    }

/** Where the map goes for the address picked on the departure map. */
var OneScreenOrderCreationPresenter.addressLocation: Location?
    get() = animationTarget
    set(value) {
        // Null means there is no place for the map to move to.
        animationTarget = value
    }

var OneScreenOrderCreationPresenter.bonusesCapabilities: BonusesCapabilities?
    get() = bonuses
    set(value) {
        // Null means no capabilities have been set.
        bonuses = value
    }

/** The service's tariffs. */
val ServiceImpl.addresses: ArrayList<Tariff>? get() = getTariffsUi()

// Location settings as the app keeps them: on (the background permission), allowed (the
// location permission), and the rider's pending request for the current position.
fun GeneralUseCases.isLocationEnabled(): Boolean = isBackgroundPermissionGranted()
fun GeneralUseCases.isPermissionGranted(): Boolean = isLocationPermissionGranted()
fun GeneralUseCases.setLocationRequested(requested: Boolean) = setNotificationsEnabled(requested)

fun OrderUseCase.resetOrder() = resetOrderTime()
fun OrderUseCase.getRouteAddresses() = getAddresses()
/**
 * Null when no client address is held.
 */
fun OrderUseCase.getSelectedAddress(): ClientAddress? = getClientAddress()

/** The estimation's token, which the order is created with. */
var OrderUseCase.estimationToken: String?
    get() = getComment()
    set(value) {
        // A null token is stored as "", so reading back gives "" rather than null.
        setComment(value ?: "")
    }

fun OneScreenOrderCreationFragment.hideBonusBadge() = updateEstimateToken()

fun OneScreenOrderCreationView.updateUserLocation(location: Location) = updatePositionOfCurrentLocationMarker(location)
fun OneScreenOrderCreationView.showLocation(location: Location) = moveCameraToLocation(location)
fun OneScreenOrderCreationView.setOrderState(state: Address2) = showAddress(state)
fun OneScreenOrderCreationView.showNegativeBalance() = showAlertInDebtDialog()
fun OneScreenOrderCreationView.showServiceView() = showContent()
fun OneScreenOrderCreationView.showServiceControls() = activateButtons()
/**
 * The panel is only ever shown through this call, never hidden.
 */
fun OneScreenOrderCreationView.showOrderPanel() = setVisible(true)
fun OneScreenOrderCreationView.showStubMessage(message: String) = showNotice(message)
fun OneScreenOrderCreationView.showStub() = showNoServiceZone()
/**
 * Only Driver items pass. For example, [driver, null, "x"] shows one item.
 */
fun OneScreenOrderCreationView.showTariffs(drivers: List<Any?>) = showItems(drivers.filterIsInstance<Driver>())
fun OneScreenOrderCreationView.setDefaultZoom(zoom: Float) = setCopyrightOverlayPaddingBottom(zoom)
fun OneScreenOrderCreationView.setRouteVisible(visible: Boolean) {
    // Only false is forwarded. Passing true leaves the view as it is.
    if (!visible) hideOrderTimeDelay()
}
fun OneScreenOrderCreationView.clearDestination() = hideDistance()
fun OneScreenOrderCreationView.requestLocationPermission() = requestGpsPermission()
fun OneScreenOrderCreationView.showLocationDisabled() = requestGeocodingPermission()
/**
 * index and tariffs are passed to showRoutes unchanged.
 */
fun OneScreenOrderCreationView.showRouteAddresses(index: Int, tariffs: List<*>) = showRoutes(index, tariffs)

/** The geocoding screen's data with the address slot named as the one-screen order creation names it. */
fun GeocodingScreenData(
    screenKey: String? = null,
    previousScreenKey: String? = null,
    isDestinationAddressRequired: Boolean = true,
    addressIndex: Int? = -1,
    selectedAddress: String? = null
) = GeocodingScreenData(
    screenKey = screenKey,
    previousScreenKey = previousScreenKey,
    isDestinationAddressRequired = isDestinationAddressRequired,
    currentAddressPosition = addressIndex,
    selectedAddress = selectedAddress
)

/**
 * The named argument sets the address as the one to edit.
 */
fun AddressDetailsEditScreen(clientAddress: ClientAddress?) = AddressDetailsEditScreen(clientAddressForEdit = clientAddress)

/** After a route text with arrows was set (kind 3 and 4): see TextArrowRunnable. */
fun f(textView: TextView, fragment: Fragment, position: Int, kind: Int): Runnable = TextArrowRunnable(textView, fragment, position, kind)
