package ui.departuremap

import android.view.View
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment

/**
 * The departure map's taps, chosen by kind: 0 and 4 the address search, 1 a saved address (given
 * as the argument), 2 and 5 the locate-me button, 3 the accept button, 6 the locate-me button
 * without location permission, 7 the sign-in prompt, 8 the toolbar's button.
 */
class MapFragmentCallback(private val fragment: DepartureMapFragment, private val kind: Int) : (Any?) -> Unit, View.OnClickListener {

    /**
     * A click passes the View itself as the argument. A kind-1 callback must not be a click
     * listener, as its MyAddress cast would fail.
     */
    override fun onClick(view: View?) = invoke(view)

    override fun invoke(argument: Any?) {
        val presenter = fragment.presenter
        // Every kind not listed here, 8 included, goes back.
        when (kind) {
            0, 4 -> presenter.openAddressSearch()
            1 -> presenter.onMyAddressSelected(argument as MyAddress)
            2, 5 -> presenter.onLocateMeClicked()
            3 -> presenter.onAcceptClicked()
            6 -> fragment.requestGpsPermission()
            7 -> presenter.onLoginClicked()
            else -> presenter.onBackPressed()
        }
    }
}
