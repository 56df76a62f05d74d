/*
 * Acts as a click callback for the order creation screen, where the mode fixed at construction
 * picks one action among seventeen numbered cases and a fallback. Many branches only ask the
 * presenter's router to open another screen. Others call presenter methods, clear order state or
 * select a tariff in the list. Only mode 2 reads the argument.
 */
package app.ordercreation.viewstate

import com.gartebex.models.ui.MainInterface
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.AddressDetailsEditScreen
import com.gartebex.ui.navigation.AgreementScreen
import com.gartebex.ui.navigation.DestinationAddressesScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.PaymentSelectionScreen
import com.gartebex.ui.navigation.RangeOptionsScreen
import com.gartebex.ui.navigation.ReplenishmentSelectionScreen
import com.gartebex.ui.navigation.TimePickerScreen
import kotlin.Unit as VoidResult

// The mode selects which action of the order creation screen this callback performs.
class OrderCreationClickListener (val fragment: OrderCreationMapFragment, val mode: Int): (Any) -> VoidResult {
    override fun invoke(arg: Any): VoidResult {
        when (mode) {
            0 -> {
                val presenter = fragment.presenter
                // The agreement screen opens only when both bonusesAllowed and skipPayment are
                // false; if either flag is true, payment selection opens instead.
                val hasOrderState = presenter.bonusesAllowed
                if (!hasOrderState && !presenter.skipPayment) {
                    presenter.router.navigateTo(AgreementScreen("orderCreationScreenFragment"))
                } else {
                    presenter.router.navigateTo(PaymentSelectionScreen())
                }
            }

            1 -> {
                fragment.presenter.router.navigateTo(TimePickerScreen())
            }

            2 -> {
                // Requires the argument to be an Int tariff index and the binding to exist;
                // otherwise the cast or the !! throws.
                fragment.binding!!.recyclerList.tariffAdapter.selectTariff(arg as Int, true)
            }

            3 -> {
                fragment.hideBonusBadge()
            }

            4 -> {
                val presenter = fragment.presenter
                val locationHelper = presenter.settingsStore
                // When either permission is missing, notifications and paymentEnabled are switched
                // on before any request is made.
                if (!locationHelper.isBackgroundPermissionGranted() || !locationHelper.isLocationPermissionGranted()) {
                    locationHelper.setNotificationsEnabled(true)
                    presenter.paymentEnabled = true
                }
                // Case by case: location denied with background granted asks for location
                // permission; background denied, whatever the location state, goes to
                // checkLocationSettings2; both granted does nothing further.
                if (!locationHelper.isLocationPermissionGranted() && locationHelper.isBackgroundPermissionGranted()) {
                    (fragment.activity as MainActivity).requestLocationPermissions()
                } else if (!locationHelper.isBackgroundPermissionGranted()) {
                    (fragment.activity as MainActivity).checkLocationSettings2()
                }
            }

            5 -> {
                fragment.presenter.resetPaymentToCash()
            }

            6 -> {
                fragment.presenter.moveToCurrentLocation()
            }

            7 -> {
                val presenter = fragment.presenter
                // The stored order state is cleared first, then the route button and the
                // no-address hint are hidden.
                presenter.orderUseCase.clearOrderState()
                presenter.viewState.hideRouteButton()
                presenter.viewState.hideNoAddressHint()
            }

            8 -> {
                fragment.presenter.resetPaymentToCash()
            }

            9 -> {
                fragment.presenter.router.navigateTo(ReplenishmentSelectionScreen())
            }

            10 -> {
                fragment.presenter.router.navigateTo(TimePickerScreen())
            }

            11 -> {
                fragment.presenter.moveToCurrentLocation()
            }

            12 -> {
                // Opens the destination search with only the screen keys, unlike mode 13, which
                // also passes a position and a required flag.
                fragment.presenter.router.navigateTo(
                    AddressDestinationScreen(
                        geocodingScreenData = GeocodingScreenData(
                            screenKey = "addressDestinationFragment",
                            previousScreenKey = "orderCreationScreenFragment"
                        )
                    )
                )
            }

            13 -> {
                val presenter = fragment.presenter
                val addresses = presenter.orderUseCase.getAddresses()
                // With two or more addresses the list screen opens; otherwise the single
                // destination editor opens at position size minus one, so one address gives 0 and
                // none gives -1.
                if (addresses.size > 1) {
                    presenter.router.navigateTo(DestinationAddressesScreen())
                } else {
                    presenter.router.navigateTo(
                        AddressDestinationScreen(
                            geocodingScreenData = GeocodingScreenData(
                                screenKey = "addressDestinationFragment",
                                previousScreenKey = "orderCreationScreenFragment",
                                isDestinationAddressRequired = presenter.orderState.getMainInterface() == MainInterface.ADVANCED,
                                currentAddressPosition = addresses.size - 1
                            )
                        )
                    )
                }
            }

            14 -> {
                fragment.presenter.onContinueClick()
            }

            15 -> {
                val presenter = fragment.presenter
                presenter.router.navigateTo(
                    RangeOptionsScreen()
                )
            }

            16 -> {
                val presenter = fragment.presenter
                // The text of costText is sent as the preselected departure address for position
                // 0.
                val lastAddressText = fragment.binding!!.costText.text.toString()
                presenter.router.navigateTo(
                    AddressDepartureScreen(
                        geocodingScreenData = GeocodingScreenData(
                            screenKey = "addressDepartureFragment",
                            currentAddressPosition = 0,
                            selectedAddress = lastAddressText
                        )
                    )
                )
            }

            else -> {
                val presenter = fragment.presenter
                val clientAddress = presenter.orderUseCase.getClientAddress()
                // A stored client address is passed for editing; without one the editor opens
                // empty.
                if (clientAddress != null) {
                    presenter.router.navigateTo(AddressDetailsEditScreen(clientAddressForEdit = clientAddress) )
                } else {
                    presenter.router.navigateTo(AddressDetailsEditScreen() )
                }
            }
        }
        // Unit is returned on every path, as the (Any) -> Unit function type requires.
        return VoidResult
    }
}
