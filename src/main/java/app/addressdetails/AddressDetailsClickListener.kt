/*
 * Handles clicks on the address-details edit fragment: switchingId 0 saves the collected details
 * for the order, and any other value saves them into the presenter's stored address. Both branches
 * fetch the presenter and read the details from the fragment first.
 */
package app.addressdetails

import android.view.View
import app.dispatch.MultiActionFunction1
import com.gartebex.models.toMyAddressRoomModel
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment

class AddressDetailsClickListener(
    val fragment: AddressDetailsEditFragment,
    val switchingId: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (switchingId) {
            0 -> {
                val presenter = fragment.obtainPresenter()
                val details = fragment.collectDetails()
                presenter.viewState.hideKeyboard()
                val orderId = presenter.orderId
                // An existing order sends the details to the server and closes only when callback
                // 2 receives Unit, with failures going to callback 3; a new order stores them
                // locally and closes at once.
                if (orderId != null) {
                    presenter.subscribeSingle(
                        presenter.orderProcessingUseCase.updateAddressDetails(orderId, details),
                        AddressDetailsCallback(presenter, 2),
                        AddressDetailsCallback(presenter, 3)
                    )
                } else {
                    presenter.newOrderUseCase.setAddressDetails(details)
                    presenter.closeScreen()
                }
            }
            else -> {
                val presenter = fragment.obtainPresenter()
                val details = fragment.collectDetails()
                val address = presenter.address
                // Nothing happens while presenter.address is null. The address is changed in place
                // before the save, so it keeps the new details even if the save fails.
                if (address != null) {
                    address.details = details
                    presenter.subscribeCompletable(
                        presenter.myAddressesUseCase.updateMyAddress(address.toMyAddressRoomModel()),
                        { presenter.viewState.showAddressSaved() },
                        MultiActionFunction1(14)
                    )
                }
            }
        }
    }
}
