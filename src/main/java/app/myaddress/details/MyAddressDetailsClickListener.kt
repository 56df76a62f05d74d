/*
 * Handles clicks on the address details screen, choosing its action by the type code fixed at
 * construction. Type 0 builds a geocoding screen that carries two screen keys and the presenter's
 * current address, hides the keyboard, then passes the screen to the router. Any other type copies
 * four text fields into the presenter's address and submits it for update, with the result and
 * error callbacks both tagged 10.
 */
package app.myaddress.details

import android.view.View
import app.dispatch.MultiActionFunction0
import app.ui.callbacks.PresenterErrorHandler
import com.google.android.material.textfield.TextInputEditText
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressGeocodingScreen

class MyAddressDetailsClickListener(
        private val view: MyAddressDetailsFragment,
        private val type: Int
) : (View) -> Unit {

    override fun invoke(item: View) {
        when (type) {
            0 -> {
                val presenter = view.presenter
                val myAddressGeocodingScreen = MyAddressGeocodingScreen(
                        GeocodingScreenData("myAddressGeocodingFragment", "myAddressDetailsFragment", myAddress = presenter.myAddress))
                presenter.viewState.hideKeyboard()
                presenter.router.e(myAddressGeocodingScreen)
            }

            else -> {
                val presenter = view.presenter
                // The binding is force-unwrapped, so this branch expects the fragment's view
                // binding to be present, and each cast expects the bound view to be a
                // TextInputEditText.
                val name = (view.binding!!.c as TextInputEditText).text.toString()
                val flat = (view.binding!!.h as TextInputEditText).text.toString()
                val entrance = (view.binding!!.i as TextInputEditText).text.toString()
                val comment = (view.binding!!.f_3 as TextInputEditText).text.toString()
                val address = presenter.myAddress
                // With no address loaded, the entered text is dropped and no update is sent.
                if (address != null) {
                    address.name = name
                    address.clientAddress.details.flat = flat
                    address.clientAddress.details.entrance = entrance
                    address.clientAddress.details.comment = comment
                    presenter.subscribeCompletable(presenter.myAddressesUseCase.updateAddress(address),
                            MultiActionFunction0(presenter, 10), PresenterErrorHandler(presenter, 10))
                }
            }
        }
    }
}
