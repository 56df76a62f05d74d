/*
 * Handles clicks on the one-screen order creation fragment. Each instance holds one action code,
 * fixed at construction, and the code decides the effect when invoked. Most codes either call into
 * the fragment's presenter or pass a screen to presenter.router.e. The argument is read only by
 * code 8, and the result is always Unit.
 */
package app.orderCreation.listeners

import com.gartebex.models.ui.MainInterface
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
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

class OrderCreationClickHandler(
    private val fragment: OneScreenOrderCreationFragment,
    private val action: Int
) : Function1<Any?, Any> {

    /**
     * Codes 0 and 4 run the same call, as do 2 and 9. Code 7 and any code outside 0..17 both open
     * the time picker.
     */
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> fragment.presenter.moveToCurrentLocation()
            // Clearing the order, hiding the route and dropping the destination come before
            // updateAddressesView, so the view redraws from the empty order.
            1 -> {
                val presenter = fragment.presenter
                presenter.orderUseCase.resetOrder()
                presenter.viewState.setRouteVisible(false)
                presenter.viewState.clearDestination()
                presenter.updateAddressesView()
            }
            2 -> fragment.presenter.selectCashPayment()
            3 -> fragment.hideBonusBadge()
            4 -> fragment.presenter.moveToCurrentLocation()
            // If location is off or permission is missing, the request flag is set in both the
            // settings and the presenter. Off location wins over a missing permission: with both
            // off, only showLocationDisabled runs. With location on and permission denied, a
            // permission request is shown. With both fine, nothing happens.
            5 -> {
                val presenter = fragment.presenter
                val settings = presenter.locationSettings
                if (!settings.isLocationEnabled() || !settings.isPermissionGranted()) {
                    settings.setLocationRequested(true)
                    presenter.locationRequested = true
                }
                if (!settings.isPermissionGranted() && settings.isLocationEnabled()) {
                    presenter.viewState.requestLocationPermission()
                } else if (!settings.isLocationEnabled()) {
                    presenter.viewState.showLocationDisabled()
                }
            }
            6 -> {
                val presenter = fragment.presenter
                presenter.router.e(AgreementScreen("departureMapFragment"))
            }
            7 -> {
                val presenter = fragment.presenter
                presenter.router.e(TimePickerScreen())
            }
            8 -> {
                // The argument must be an Int here, or the cast throws.
                val position = p1 as Int
                // Throws if the view binding is gone.
                fragment.binding!!.tariffList.selectTariff(position)
            }
            9 -> fragment.presenter.selectCashPayment()
            10 -> {
                val presenter = fragment.presenter
                presenter.router.e(ReplenishmentSelectionScreen())
            }
            11 -> {
                val presenter = fragment.presenter
                presenter.router.e(
                    AddressDestinationScreen(
                        GeocodingScreenData("addressDestinationFragment", "oneScreenOrderCreationFragment")
                    )
                )
            }
            12 -> {
                val presenter = fragment.presenter
                val useCase = presenter.orderUseCase
                val size = useCase.getRouteAddresses().size
                val router = presenter.router
                // With zero or one route address, the single destination editor opens for index
                // size - 1. That index is -1 for an empty list and 0 for one address. Two or more
                // addresses open the list of destinations instead.
                if (size <= 1) {
                    val index = useCase.getRouteAddresses().size - 1
                    val isAdvanced = presenter.mainInterface == MainInterface.ADVANCED
                    router.e(
                        AddressDestinationScreen(
                            GeocodingScreenData(
                                "addressDestinationFragment",
                                "oneScreenOrderCreationFragment",
                                isAdvanced,
                                addressIndex = index
                            )
                        )
                    )
                } else {
                    router.e(DestinationAddressesScreen())
                }
                // The presenter's subscription, if any, is disposed after navigating.
                presenter.disposable?.dispose()
            }
            13 -> fragment.presenter.onOrderClicked()
            14 -> {
                val presenter = fragment.presenter
                presenter.router.e(RangeOptionsScreen())
            }
            15 -> {
                val presenter = fragment.presenter
                // Throws if the view binding is gone. The departure editor is seeded with whatever
                // address text is currently shown.
                val binding = fragment.binding!!
                val selectedAddress = binding.addressText.text.toString()
                presenter.router.e(
                    AddressDepartureScreen(
                        GeocodingScreenData(
                            "addressDepartureFragment",
                            addressIndex = 0,
                            selectedAddress = selectedAddress
                        )
                    )
                )
            }
            16 -> {
                val presenter = fragment.presenter
                val address = presenter.orderUseCase.getSelectedAddress()
                val router = presenter.router
                // Without a selected address, the details editor opens with its default arguments.
                if (address != null) {
                    router.e(AddressDetailsEditScreen(clientAddress = address))
                } else {
                    router.e(AddressDetailsEditScreen())
                }
            }
            17 -> {
                val presenter = fragment.presenter
                val accepted = presenter.isAgreementAccepted
                val router = presenter.router
                // Payment selection opens only once the agreement is accepted or skipped.
                // Otherwise the agreement screen opens, tagged with this fragment's name.
                if (!accepted && !presenter.isAgreementSkipped) {
                    router.e(AgreementScreen("oneScreenOrderCreationFragment"))
                } else {
                    router.e(PaymentSelectionScreen())
                }
            }
            else -> {
                val presenter = fragment.presenter
                presenter.router.e(TimePickerScreen())
            }
        }
        return Unit
    }
}
