/*
 * Turns stored saved-address records into UI client addresses, carrying the front-door number,
 * flat number and comment along as details.
 */
package app.order

import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.toAddressWithMyAddressName
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.functions.Function

object MyAddressListMapper :
    Function<List<MyAddressRoomModel>, List<ClientAddress>> {
    override fun apply(myAddresses: List<MyAddressRoomModel>): List<ClientAddress> {
        return myAddresses.map {
            ClientAddress(
                if (it.name.isNotEmpty()) it.toAddressWithMyAddressName() else it.address.toUiModel(),
                details = ClientAddress.Details(it.numberFrontDoor, it.numberFlat, it.comment)
            )
        }
    }
}
