package converters

import androidx.room.TypeConverter
import com.gartebex.models.network.AddressNetworkModel
import com.google.gson.Gson

/**
 * InfoDatabase's type converter: a saved address keeps its AddressNetworkModel as JSON text in
 * the "address" column of myAddress.
 */
class ResultTransformer {
    /**
     * A single Gson instance serves both directions for this converter.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromAddress(address: AddressNetworkModel): String = gson.toJson(address)

    /**
     * This must stay the inverse of fromAddress, or saved addresses no longer read back as the
     * model they were stored from.
     */
    @TypeConverter
    fun toAddress(json: String): AddressNetworkModel = gson.fromJson(json, AddressNetworkModel::class.java)
}
