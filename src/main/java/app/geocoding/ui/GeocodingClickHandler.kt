/*
 * Turns UI events from the geocoding fragment into presenter calls, with the branch picked once by
 * actionType. data carries the event value: a ClientAddress, a search String, or the clicked View,
 * which is only cast and never used. Type 1 and any unknown type both run the address search.
 */
package app.geocoding.ui

import android.view.View
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen

class GeocodingClickHandler(
    private val fragment: GeocodingFragment,
    private val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (actionType) {
            0 -> { // address selected
                val address = data as ClientAddress
                fragment.onAddressSelected(address)
            }
            1 -> { // search text changed
                val pattern = data as String
                fragment.presenter.searchAddress(pattern)
            }
            2 -> {
                data as View
                val presenter = fragment.presenter
                presenter.viewState.closeScreen()
                // Leaving this way also clears the tariff through the interactor, which branch 5
                // does not do.
                presenter.interactor.clearTariff()
                presenter.router.c()
            }
            3 -> { // clear the search input
                data as View
                // This throws NullPointerException if binding is null when the click arrives.
                fragment.binding!!.searchInput.text.clear()
            }
            4 -> {
                data as View
                fragment.presenter.routeSelectedAddress()
            }
            5 -> { // go back to the order creation screen that opened this one
                data as View
                val presenter = fragment.presenter
                presenter.viewState.closeScreen()
                // Only this exact key returns to the one-screen flow; any other key, or a null
                // screenData, opens OrderCreationScreen.
                if (presenter.screenData?.previousScreenKey == "oneScreenOrderCreationFragment") {
                    presenter.router.i(OneScreenOrderCreation())
                } else {
                    presenter.router.i(OrderCreationScreen())
                }
            }
            else -> {
                val pattern = data as String
                fragment.presenter.searchAddress(pattern)
            }
        }
    }
}
