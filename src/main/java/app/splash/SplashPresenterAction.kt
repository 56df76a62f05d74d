/*
 * Performs one of three follow-up actions chosen by the type code, casting the item and the
 * presenter to what that branch needs. Type 0 takes a loyalty program and routes from the splash
 * screen to a start screen, stacking a bonuses screen on it when the bonus type is known. Type 1
 * logs an error and routes to the departure map or the order creation screen. Other types treat
 * the item as a map tile source name, switch the map presenter's map type and, in departure mode,
 * refresh the basket address or look up the camera position's address. A type code that does not
 * match the item and presenter throws ClassCastException.
 */
package app.splash

import app.constants2.BonusType
import app.map3.MapPresenterCallback
import cb.IncludedBinding
import com.gartebex.models.ui.LoyaltyProgram
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.main.splash.SplashPresenter
import com.gartebex.ui.navigation.BonusesRegistrationScreen
import com.gartebex.ui.navigation.BonusesTypeBasicScreen
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrdersListScreen
import app.repository.CompositeDataSource
import app.order.UiModelMapper
import logging.Logger
import com.gartebex.models.ui.PickupPointInfo
import io.reactivex.rxjava3.core.Single

class SplashPresenterAction(
        private val view: BasePresenter<*>,
        private val isDeparture: Boolean,
        private val type: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (type) {
            0 -> {
                val latlon = item as LoyaltyProgram
                val viewState = view as SplashPresenter
                val lpType = latlon.lpType
                // A missing lpType counts as UNDEFINE, which, like NONE, skips the bonuses screen
                // and falls through to the plain routing below.
                val currentBonusType = if (lpType == null) BonusType.UNDEFINE else BonusType.findByLpType(lpType)
                if (currentBonusType != BonusType.NONE && currentBonusType != BonusType.UNDEFINE) {
                    // Any other known bonus type yields null, and then no routing happens at all.
                    val bonusesScreen = when (currentBonusType) {
                        BonusType.BASIC -> BonusesTypeBasicScreen()
                        BonusType.VIP -> BonusesTypeVipScreen()
                        BonusType.UNREGISTERED -> BonusesRegistrationScreen()
                        else -> null
                    }
                    if (bonusesScreen != null) {
                        // Start screen under the bonuses screen: the orders list when an order is
                        // active, else the departure map when isDeparture is set, else order
                        // creation. For example, hasActiveOrder false and isDeparture true gives
                        // DepartureMapScreen.
                        val startScreen = if (!viewState.hasActiveOrder) {
                            if (isDeparture) {
                                DepartureMapScreen()
                            } else {
                                OneScreenOrderCreation()
                            }
                        } else {
                            OrdersListScreen()
                        }
                        viewState.router.g(startScreen, bonusesScreen)
                    }
                } else if (viewState.hasActiveOrder) {
                    viewState.router.h(OrdersListScreen())
                } else if (isDeparture) {
                    viewState.router.h(DepartureMapScreen())
                } else {
                    viewState.router.h(OneScreenOrderCreation())
                }
            }

            1 -> {
                val latlon = item as Throwable
                val viewState = view as SplashPresenter
                Logger.error(latlon)
                // On error the orders list is never chosen; the screen depends only on
                // isDeparture.
                if (isDeparture) {
                    viewState.router.h(DepartureMapScreen())
                } else {
                    viewState.router.h(OneScreenOrderCreation())
                }
            }

            else -> {
                val tileSourceName = item as String
                val viewState = view as MapPresenter

                // the "yandex" map type is replaced by "osm"
                if (tileSourceName == "yandex") {
                    viewState.changeMapType("osm")
                    // The fallback shows its own notice instead of the usual map-type-changed
                    // callback.
                    viewState.viewState.showOsmFallback()
                } else {
                    viewState.changeMapType(tileSourceName)
                    viewState.viewState.onMapTypeChanged()
                }

                // Outside departure mode only the map type changes.
                if (isDeparture) {
                    val selectedPickupPoint = viewState.selectedPickupPoint
                    // With pickup points shown and one selected, the saved address whose
                    // pickupPointId matches the point's id goes into the basket and the route is
                    // updated; when none matches, both stay unchanged.
                    if (viewState.showPickupPoints && selectedPickupPoint != null) {
                        val clientAddress = viewState.myAddresses.find { it.pickupPointId == selectedPickupPoint.id }
                        if (clientAddress != null) {
                            viewState.setAddressToBasket(clientAddress)
                            viewState.updateRoute()
                        }
                    } else {

                        // When coming back from the address geocoding screen with a geocode
                        // present, addresses inside its area are fetched and handed to callback
                        // type 4.
                        if (viewState.previousScreenKey == "myAddressGeocodingFragment") {
                            val geocode = viewState.geocode
                            if (geocode != null) {
                                viewState.subscribeSingle(viewState.myAddressesUseCase.getAddressesInRect(geocode) as Single<List<PickupPointInfo>>,
                                        MapPresenterCallback(viewState, 4), viewState::handleError)
                            }
                        }

                        // The previous address lookup is disposed first so only the newest one
                        // stays subscribed; the new subscription is kept both in the disposable
                        // set and in disposeable so that the next call can cancel it.
                        viewState.disposeable?.dispose()

                        // Without a camera location nothing is requested, and the old lookup stays
                        // disposed.
                        val cameraLocation = viewState.cameraLocation ?: return
                        val addressUseCase = viewState.locationProvider
                        val addressRequest = addressUseCase.getAddress(cameraLocation)
                        val disposeable = viewState.createSubscription(
                                addressRequest,
                                MapPresenterCallback(viewState, 2), MapPresenterCallback(viewState, 3))
                        viewState.disposables.add(disposeable)
                        viewState.disposeable = disposeable
                    }
                }
            }
        }
    }
}
