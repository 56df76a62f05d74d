package com.gartebex.ui.main.orderCreation

import android.location.Location
import android.view.View
import app.tariffs.TariffSelectionAdapter
import app.order.LoyaltyProgramUseCaseImpl
import app.order.ServiceImpl
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.network.TariffNetworkModel
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.Polyline
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.common.map.MapPresenter
import io.reactivex.rxjava3.core.Single
import location.IncludedBinding

// The draft order's, the service's, the profile's and the device position's values under the
// names the order creation screen reads them by.

val OrderUseCase.addresses: ArrayList<Address> get() = getAddresses()
/**
 * Like every name here, this calls its getter on each read and caches nothing, so it follows the
 * draft order as it changes.
 */
val OrderUseCase.paymentMethod: PaymentMethodPreferencesModel get() = getPaymentMethod()
val OrderUseCase.comment: String get() = getComment()
val OrderUseCase.clientAddress: ClientAddress? get() = getClientAddress()
val OrderUseCase.statusText: String? get() = getStatusText()
val OrderUseCase.addressList: ArrayList<Long>? get() = getAddressList()

/** The tariff chosen for the order. */
val OrderUseCase.selectedRouteAddress: TariffNetworkModel? get() = getTariff()

val ServiceImpl.lpType: String? get() = getLpType()
val ServiceImpl.mainInterface: MainInterface? get() = getMainInterface()
val ServiceImpl.cardPaymentAllowed: Boolean? get() = getCardPaymentAllowed()

/** The service's tariffs, null until the service is loaded. */
val ServiceImpl.routeAddresses: ArrayList<Tariff>? get() = getTariffsUi()

/** A verified profile has accepted the agreement. */
fun ProfileUseCase.isAgreementAccepted(): Boolean = isVerified()

/** A profile that is complete orders without choosing payment. */
fun ProfileUseCase.isPaymentSkipped(): Boolean = isProfileComplete()

val LoyaltyProgramUseCaseImpl.loyaltyProgram: Single<BonusesCapabilities> get() = getLoyaltyProgram()

/** The loyalty program's answer is the capabilities themselves. */
val BonusesCapabilities.capabilities: BonusesCapabilities get() = this

val IncludedBinding.updates get() = locationUpdates
/**
 * The type is non-null, so a null from getLastKnownLocation would throw on read.
 */
val IncludedBinding.lastLocation: Location get() = getLastKnownLocation()

var MapPresenter<*>.screenTag: String
    get() = screenKey
    set(value) {
        // This writes screenKey itself, so both names are the same value.
        screenKey = value
    }

// The map calls under the names the order creation presenter gives them.
fun OrderCreationMapView.showCurrentLocation(location: Location) = moveMapToPoint(location)
fun OrderCreationMapView.showLocationMarker(location: Location) = updatePositionOfCurrentLocationMarker(location)
/**
 * The value goes to setYCentrePaddingByDp, so it is a padding in dp, not an angle.
 */
fun OrderCreationMapView.setMapTilt(tilt: Float) = setYCentrePaddingByDp(tilt)
fun OrderCreationMapView.showCircle(positions: List<GpsPosition>, tilt: Float) = setAutoZoom(positions, tilt)

/** The route line of positions given in a list of any kind; other items are left out. */
fun Polyline(strokeColor: Int, strokeWidth: Float, points: List<Any?>): Polyline =
    Polyline(strokeColor, strokeWidth, points.filterIsInstance<GpsPosition>())

// The tariff list's selection and items under the names the order creation screen uses.
fun TariffSelectionAdapter.selectItem(index: Int, notify: Boolean) = selectTariff(index, notify)

/**
 * The cast is unchecked. An item of another type can be added through this and goes unnoticed
 * until something reads it as its declared type.
 */
@Suppress("UNCHECKED_CAST")
val TariffSelectionAdapter.items: MutableList<Any?> get() = tariffs as MutableList<Any?>

/** Whether the view is shown. */
val View.isVisible: Boolean get() = visibility == View.VISIBLE

/** The time (or date) of an epoch milliseconds string, as the order time labels show it. */
fun String.millisToTime(): String = app.ui.animation.millisToTime(this)
fun String.millisToDate(): String = app.ui.animation.millisToDate(this)
