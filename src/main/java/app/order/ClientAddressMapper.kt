/*
 * Turns a list of address network models into a list of ClientAddress values, each wrapping one
 * entry's UI model, for use as an RxJava mapping function.
 */
package app.order

import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import io.reactivex.rxjava3.functions.Function

class ClientAddressMapper : Function<Any, Any> {

	companion object {

		val instance = ClientAddressMapper()
	}

	override fun apply(t: Any): Any {
		return (t as List<AddressNetworkModel>).map { ClientAddress(it.toUiModel()) }
	}
}
