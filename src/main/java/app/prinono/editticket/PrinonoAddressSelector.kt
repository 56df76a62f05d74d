/*
 * Writes an address picked in an AddressListDialog into the ticket model as the origin or the
 * destination, updates the view and closes that dialog. Both the name and the id are stored,
 * because the submit branch in EditTicketCallback sends the ids along with the names.
 */
package app.prinono.editticket

import app.dialogs.AddressListDialog
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment
import kotlin.Unit as y_2

// Applies the picked address as origin (kind 0) or destination (any other kind)
class PrinonoAddressSelector(val fragment: HitchhikingEditTicketFragment, val dialog: AddressListDialog, val kind: Int): (Any?) -> Any {
    override fun invoke(addressParam: Any?): Any {
        // An argument that is not a PrinonoAddress throws ClassCastException before the model
        // changes.
        addressParam as PrinonoAddress
        when(kind){
            0 -> {
                fragment.apply {
                    presenter.ticketModel.origin = addressParam.name
                    presenter.ticketModel.originId = addressParam.id
                    presenter.viewState.showOrigin(addressParam.name)
                    // Origin selection hides loading, as destination selection does.
                    presenter.viewState.hideLoading()
                }
            }
            else -> {
                fragment.apply {
                    presenter.ticketModel.destination = addressParam.name
                    presenter.ticketModel.destinationId = addressParam.id
                    presenter.viewState.showDestination(addressParam.name)
                    presenter.viewState.hideLoading()
                }
            }
        }
        // Dismissal runs after either branch, once the model and the view hold the new address.
        dialog.dismiss()
        return y_2
    }
}
