/*
 * Converts a list of network address models into UI client addresses for use as an RxJava map
 * function, keeping the list's order and size.
 */
package app.order

import com.gartebex.models.network.ClientAddressNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.functions.Function

object ClientAddressListMapper :
    Function<List<ClientAddressNetworkModel>, List<ClientAddress>> {
    override fun apply(clientAddressList: List<ClientAddressNetworkModel>): List<ClientAddress> {
        return clientAddressList.map { ClientAddress(it.address.toUiModel()) }
    }
}
