/*
 * Turns events from the my-address screen into presenter and navigator calls, with the branch
 * picked by the action number set at construction. A row tap (1) stores the tapped address in
 * presenter.selectedAddress and opens the actions dialog. The dialog buttons (3 to 6) read that
 * stored value, so a row tap must come first. Branch 3 loads the service and hands it to
 * MyAddressResultHandler. Branch 6 shows a delete confirmation whose yes button is a new instance
 * with action 7, which lands in the else branch and deletes the address.
 */
package app.mvp.collection

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.gartebex.client.by7204.R
import com.gartebex.models.toLocation
import com.gartebex.models.toRoomModel
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.main.myAddresses.MyAddressFragment
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressDetailsScreen
import com.gartebex.ui.navigation.MyAddressGeocodingScreen
import com.gartebex.ui.navigation.OrderCreationScreen
import mainui.DefaultDialogBuilder

// Handles the clicks of the my-address screen; the action index selects the handler.
class MyAddressAction(
    private val fragment: MyAddressFragment,
    private val action: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                // The view is unused; the cast only throws for a non-View argument.
                p1 as View
                fragment.presenter.navigator.e(
                    MyAddressGeocodingScreen(
                        GeocodingScreenData(
                            "myAddressGeocodingFragment",
                            "myAddressFragment"
                        )
                    )
                )
            }
            1 -> {
                val address = p1 as MyAddress
                fragment.presenter.selectedAddress = address

                // A blank custom name falls back to the address display name.
                val viewName = address.name.ifBlank { address.clientAddress.address.displayName }

                // The address line is empty only when there is neither an alias nor a custom name;
                // e.g. with a name set, the city, street and house text appears.
                val viewAddress = if (address.clientAddress.address.alias == null && address.name.isBlank())
                    ""
                else
                    address.clientAddress.address.cityStreetAndHouse
                fragment.presenter.viewState.showActionsDialog(viewName, viewAddress)
            }
            2 -> {
                p1 as View
                fragment.dismissDialog()
            }
            3 -> {
                p1 as View
                val selectedAddress: MyAddress? = fragment.presenter.selectedAddress

                // Nothing runs unless a selected address exists and has a client address.
                selectedAddress?.clientAddress?.let { clientAddress ->
                    clientAddress.address.position?.toLocation()?.let {
                        // The location is saved only when the position exists and converts to a
                        // location.
                        fragment.presenter.preferences.saveLocation(it)
                    }

                    // Details from any earlier order are cleared before the new pickup is set.
                    fragment.presenter.orderUseCase.clearDetails()
                    fragment.presenter.orderUseCase.setPickup(clientAddress)

                    fragment.presenter.subscribe(
                        fragment.presenter.analytics.loadService(),
                        MyAddressResultHandler(fragment.presenter, MyAddressResultHandler.ORDER_RESULT),
                        { }
                    )
                }
            }
            4 -> {
                p1 as View
                val selectedAddress: MyAddress? = fragment.presenter.selectedAddress

                selectedAddress?.clientAddress?.let {
                    fragment.presenter.orderUseCase.clearDetails()
                    fragment.presenter.orderUseCase.clearRoute()
                    fragment.presenter.orderUseCase.setClientAddress(it)

                    // Kind "stub" opens order creation; any other kind opens the departure screen
                    // with isDestination false.
                    val screen = if (fragment.presenter.analytics.getServiceKind() == "stub") {
                        OrderCreationScreen("myAddressFragment")
                    } else {
                        AddressDepartureScreen(
                            GeocodingScreenData(
                                "addressDepartureFragment",
                                "myAddressFragment",
                                isDestination = false
                            )
                        )
                    }

                    val navigator = fragment.presenter.navigator
                    fragment.presenter.viewState.dismissDialog()
                    navigator.e(screen)
                }
            }
            5 -> {
                p1 as View
                // The dialog is dismissed before the details screen opens, even when no address is
                // selected.
                fragment.presenter.viewState.dismissDialog()

                val selectedAddress: MyAddress? = fragment.presenter.selectedAddress

                selectedAddress?.let {
                    fragment.presenter.navigator.e(MyAddressDetailsScreen(it))
                }
            }
            6 -> {
                p1 as View
                fragment.context?.let {
                    // A dialog already held in fragment.subscriptions is dismissed before the new
                    // one replaces it.
                    fragment.subscriptions?.dismissDialog()

                    val dialog = DefaultDialogBuilder(it).let { builder ->
                        builder.title = fragment.getString(R.string.my_address_dialog_delete_title)
                        builder.message = fragment.getString(R.string.my_address_dialog_delete_message)
                        builder.noText = fragment.getString(R.string.dialog_cancel)
                        builder.yesText = fragment.getString(R.string.ok)
                        // Index 7 reaches the else branch below.
                        builder.onYes = MyAddressAction(fragment, 7)
                        builder.build()
                    }

                    fragment.subscriptions = dialog

                    dialog.showDialog()
                }
            }
            else -> {
                // The confirm callback must pass an AlertDialog, or this cast throws.
                p1 as AlertDialog

                val selectedAddress: MyAddress? = fragment.presenter.selectedAddress

                selectedAddress?.let {
                    // Once the address is removed from the database, the list is reloaded; the
                    // last callback is empty.
                    fragment.presenter.execute(
                        fragment.presenter.myAddressesUseCase.removeAddressFromDb(it.toRoomModel()),
                        { fragment.presenter.loadAddresses() },
                        { }
                    )
                }
            }
        }
    }
}
