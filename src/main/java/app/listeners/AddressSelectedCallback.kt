/*
 * Stores an address picked in a dialog on the create-ticket fragment's presenter and then
 * dismisses that dialog. Because it returns Unit, the callback fits any slot that expects an
 * (Any?) -> Unit function.
 */
package app.listeners

import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import kotlin.Unit as VoidResult
import app.dialogs.AddressListDialog

class AddressSelectedCallback(
    val fragment: HitchhikingCreateTicketFragment,
    val pickerDialog: AddressListDialog,
    val id: Int
) : (Any?) -> VoidResult {
    override fun invoke(address: Any?): VoidResult {
        // The cast throws unless the dialog hands over a PrinonoAddress.
        val selectedAddress = address as PrinonoAddress
        // Id 0 sets the origin, and every other id, not only 1, sets the destination.
        when (id) {
            0 -> {
                fragment.presenter.setOrigin(selectedAddress)
                pickerDialog.dismiss()
            }
            else -> {
                fragment.presenter.setDestination(selectedAddress)
                pickerDialog.dismiss()
            }
        }
        return VoidResult
    }

}
