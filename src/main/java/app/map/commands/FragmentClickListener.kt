/*
 * Handles clicks on the search-on-map screen, with index choosing between two actions. Index 0
 * re-centres the map on the last known location. When the screen was opened from the departure
 * address screen, it also runs the address use case's last-address request through the presenter.
 * Any other index commits the address picked on the map: it first requires a network, then reads
 * previousScreenKey and backToScreenKey from the presenter's screenData to decide which use case
 * receives the address and which screen the router opens next. All state lives in the presenter
 * and its use cases; the listener holds only the fragment and the index.
 */
package app.map.commands

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View

import com.gartebex.models.toLocation
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment
import com.gartebex.ui.navigation.DestinationAddressesScreen
import com.gartebex.ui.navigation.MyAddressDetailsScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.ui.navigation.ProcessingDestinationAddressesScreen
import com.gartebex.ui.navigation.Screens
import events.AddressSelectedEvent

/**
 * fragment is nullable in the type, but both branches dereference it with !!, so it must be set
 * whenever a click can arrive.
 */
class FragmentClickListener(
    val fragment: SearchOnMapFragment?,
    val index: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (index) {
            0 -> {
                val presenter = (fragment)!!.presenter
                // The same location value updates the presenter and centres the view, so the two
                // agree.
                val location = presenter.locationRepository.getLastKnownLocation()
                presenter.updateLocation(location)
                presenter.viewState.centerOnLocation(location)
                if (presenter.screenData?.previousScreenKey == "addressDepartureFragment") {
                    // SearchOnMapCallback instances with indices 0 and 1 are passed as the two
                    // callbacks of execute for the getLastAddress request.
                    presenter.execute(
                        presenter.addressUseCase.getLastAddress(),
                        SearchOnMapCallback(presenter, 0),
                        SearchOnMapCallback(presenter, 1)
                    )
                }
            }
            else -> {
                val searchFragment = (fragment)!!
                // A fragment with no context returns before any system service is looked up.
                val context = searchFragment.context ?: return
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetworkInfo = connectivityManager.activeNetworkInfo
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val connectionInfo = wifiManager.connectionInfo
                // only go on when there is a network or a finished Wi-Fi connection
                if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected
                            || connectionInfo.supplicantState == SupplicantState.COMPLETED)
                ) {
                    return
                }
                val presenter = searchFragment.presenter
                val previousScreenKey = presenter.screenData?.previousScreenKey
                val orderUseCase = presenter.orderUseCase
                val router = presenter.router
                // The branch depends on the screen this one was opened from; a null key falls into
                // else.
                when (previousScreenKey) {
                    "myAddressGeocodingFragment" -> {
                        // Going back to the address list builds a fresh MyAddress from
                        // clientAddress and opens its details through router.i. With no
                        // clientAddress, nothing happens.
                        if (presenter.screenData?.backToScreenKey == "myAddressFragment") {
                            val address = presenter.clientAddress ?: return
                            router.i(MyAddressDetailsScreen(MyAddress.create(address)))
                            return
                        }
                        // Otherwise the MyAddress carried in screenData is updated in place with
                        // the chosen address before its details open through router.a. If either
                        // value is null, the click has no effect.
                        val myAddress = presenter.screenData?.myAddress
                        if (myAddress != null) {
                            val address = presenter.clientAddress
                            if (address != null) {
                                myAddress.clientAddress = address
                                router.a(MyAddressDetailsScreen(myAddress))
                            }
                        }
                    }
                    "processingAddressDestinationFragment" -> {
                        val address = presenter.clientAddress ?: return
                        // The destination is stored in the processing use case before the screen
                        // opens with 0L and an empty list.
                        presenter.processingOrderUseCase.setDestination(address)
                        router.a(ProcessingDestinationAddressesScreen(0L, emptyList()))
                    }
                    "addressDepartureFragment" -> {
                        // Without screenData the click stops here. A null clientAddress still
                        // navigates, just without setting a pickup.
                        val screenData = presenter.screenData ?: return
                        val address = presenter.clientAddress
                        if (address != null) {
                            val position = address.address.position
                            // The last location is updated only when the address has a position
                            // that converts to a location. The event and the pickup are set either
                            // way.
                            if (position != null) {
                                val location = position.toLocation()
                                if (location != null) {
                                    presenter.locationRepository.setLastLocation(location)
                                }
                            }
                            presenter.departureAddressEvents.postEvent(AddressSelectedEvent(address.address))
                            orderUseCase.setPickup(address)
                        }
                        // A set currentAddressPosition opens the order screen through router.a;
                        // otherwise it opens through router.e.
                        if (screenData.currentAddressPosition != null) {
                            router.a(OrderCreationScreen())
                        } else {
                            router.e(OrderCreationScreen())
                        }
                    }
                    else -> {
                        val address = presenter.clientAddress ?: return
                        val currentAddressPosition = presenter.screenData?.currentAddressPosition
                        // With a position, that slot of the order is replaced and the router opens
                        // the screen named by backToScreenKey. For example, position 2 with no
                        // back key gives setAddressAt(2, address), then
                        // Screens.createFrom("orderCreationScreenFragment").
                        if (currentAddressPosition != null) {
                            orderUseCase.setAddressAt(currentAddressPosition, address)
                            val backToScreenKey =
                                presenter.screenData?.backToScreenKey ?: "orderCreationScreenFragment"
                            router.a(Screens.createFrom(backToScreenKey))
                        } else {
                            // Without a position, the address becomes the order's client address,
                            // and three known back keys map to their screens through router.a. Any
                            // other key, including null, opens OrderCreationScreen through
                            // router.e.
                            orderUseCase.setClientAddress(address)
                            val backToScreenKey = presenter.screenData?.backToScreenKey
                            if (backToScreenKey == "oneScreenOrderCreationFragment") {
                                router.a(OneScreenOrderCreation())
                            } else if (backToScreenKey == "orderCreationScreenFragment") {
                                router.a(OrderCreationScreen())
                            } else if (backToScreenKey == "destinationAddressesFragment") {
                                router.a(DestinationAddressesScreen())
                            } else {
                                router.e(OrderCreationScreen())
                            }
                        }
                    }
                }
            }
        }
    }
}
