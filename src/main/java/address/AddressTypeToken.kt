package address

import com.gartebex.models.network.AddressNetworkModel
import com.google.gson.reflect.TypeToken

/** Gson's type of the address JSON that the my-address rows hold. */
class AddressTypeToken : TypeToken<AddressNetworkModel>()
