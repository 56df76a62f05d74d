/*
 * Implements the order use case over a CompositeDataSource. The order being built lives in shared
 * app state: pickup address, stops, tariff, per-tariff options, time, price and promo text. Order
 * ids and payment choices are persisted in preferences. getOrderObservable builds the route, the
 * selected option ids and the payment model from that state. It hashes them into an idempotency
 * key, sends the create-order request and maps the response to the new order id.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.network.AddressNetworkModel
import com.gartebex.models.network.ClientAddressNetworkModel
import com.gartebex.models.network.ParamsForCreateOrderNetworkModel
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.network.TariffNetworkModel
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import com.gartebex.models.toNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Option
import com.gartebex.models.ui.OrderTime
import com.dalritia.binaryprefs.serialization.serializer.persistable.Persistable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.Collections

class OrderUseCaseImpl(private val dataSource: CompositeDataSource) : OrderUseCase {

    /**
     * Read once when the instance is built, and getComment returns this captured value instead of
     * reading the data source again.
     */
    private val phone = dataSource.remoteDataSourceImpl.pointToMap


    /**
     * Returns -1 when no id is stored, and resetOrderState writes the same -1, so a reset looks
     * the same as an absent id.
     */
    override fun getOrderId(): Long =
        dataSource.preferencesDataSourceImpl.preferences.getLong("orderId", -1L)

    override fun setOrderId(orderId: Long) {
        // Requires the service model to be present; when no tariff has a matching id, the current
        // tariff stays as it is.
        val tariff = dataSource.appStateDataSourceImpl.serviceModel.get()!!.tariffs?.find { it.id == orderId }
        if (tariff != null) {
            setTariff(tariff)
        }
    }

    override fun setClientAddress(addressForOrder: ClientAddress) {
        dataSource.appStateDataSourceImpl.historyItems.isEmpty()
        dataSource.appStateDataSourceImpl.historyItems.add(addressForOrder)
    }

    override fun isOrderActive(): Boolean {
            val name = getClientAddress()?.address?.city?.name
            // True when every stop has the pickup city name, including when both names are null;
            // with no stops the result is always true.
            return getAddresses().all { it.city?.name == name }
        }

    override fun clearOrderState() {
        dataSource.appStateDataSourceImpl.orderTime = OrderTime()
    }

    override fun resetOrderState() {
        val editor = dataSource.preferencesDataSourceImpl.preferences.edit()
        editor.putLong("orderId", -1L)
        editor.apply()
    }

    override fun setPickupAddress(address: Address) {
        setPickup(ClientAddress(address))
    }

    override fun setComment(address: String) {
        dataSource.appStateDataSourceImpl.phone = address
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethodPreferencesModel) {
        val editor = dataSource.preferencesDataSourceImpl.preferences.edit()
        // Stored under a different key from setDefaultPaymentMethod, so getSelectedPaymentMethod
        // can prefer this choice over the default one.
        editor.putPersistable("selectedPaymentMethodByUser", paymentMethod)
        editor.apply()
    }

    override fun clearPaymentMethod() {
        dataSource.appStateDataSourceImpl.tariff = null
    }

    override fun clearTariff() {
        val serviceModel = dataSource.appStateDataSourceImpl.serviceModel.get()!!
        // Selects the first service tariff; with a null or empty tariff list the method returns
        // and the tariff is unchanged.
        setTariff(serviceModel.tariffs?.firstOrNull() ?: return)
    }

    /**
     * Options are keyed by tariff id, so this list follows whichever tariff getTariff yields,
     * which may be a fallback it has just stored.
     */
    override fun getStops(): List<Option>? =
        dataSource.appStateDataSourceImpl.extras[getTariff()?.id]

    override fun getAddresses(): ArrayList<Address> =
        dataSource.appStateDataSourceImpl.historyItems.map { it.address }.toCollection(ArrayList())

    override fun getAddressCount(): Int = dataSource.appStateDataSourceImpl.historyItems.size

    override fun setDetails(details: ClientAddress.Details) {
        dataSource.appStateDataSourceImpl.pickupAddress?.details=details
    }

    override fun clearDetails() {
        dataSource.appStateDataSourceImpl.historyItems.clear()
    }

    override fun getComment(): String =
        phone

    override fun hasStops(): Boolean =
        getClientAddress()?.address?.city?.name == try {getAddresses().first().city?.name} catch (e:NoSuchElementException) {null}

    /**
     * Last position in the service tariff list whose id matches the current tariff, or 0 with no
     * tariff or no match; for ids [5, 7, 7] and tariff 7 it is 2.
     */
    val tariffIndex: Int
        get()  = getTariff()?.let { tariffUseCaseImpl ->
            (dataSource.appStateDataSourceImpl.serviceModel.get() as ServiceNetworkModel).
                    tariffs?.withIndex()?.filter { it.value.id==tariffUseCaseImpl.id }?.map { it.index}?.lastOrNull()
        }?:0

    override fun setOrderTimestamp(orderId: Long) {
        val editor = dataSource.preferencesDataSourceImpl.preferences.edit()
        editor.putLong("orderId", orderId)
        editor.apply()
    }

    override val orderTime: OrderTime
        get() = dataSource.appStateDataSourceImpl.orderTime

    override fun setPickup(departureAddress: ClientAddress) {
        departureAddress.address==dataSource.appStateDataSourceImpl.pickupAddress?.address
        dataSource.appStateDataSourceImpl.pickupAddress = departureAddress
    }

    override fun clearPickup() {
        dataSource.appStateDataSourceImpl.promoCode=null
    }

    override fun getPaymentMethod(): PaymentMethodPreferencesModel =
        dataSource.preferencesDataSourceImpl.selectedPaymentMethod

    override fun resetOrderTime() {
        dataSource.appStateDataSourceImpl.sequence =System.currentTimeMillis()
    }

    override fun getClientAddress(): ClientAddress? =
        dataSource.appStateDataSourceImpl.pickupAddress

    override fun getTariff(): TariffNetworkModel? =
        dataSource.appStateDataSourceImpl.tariff
            ?: dataSource.appStateDataSourceImpl.serviceModel.get()!!.tariffs?.firstOrNull()  ?.also(::setTariff)


    /**
     * The route always starts with the pickup address, or a placeholder when none is set, and then
     * lists each stop in order, so it is never empty.
     */
    fun buildNetworkAddresses(): ArrayList<ClientAddressNetworkModel> {
        val networkAdreesses = arrayListOf<ClientAddressNetworkModel>()
        networkAdreesses +=
            getClientAddress()?.toNetworkModel() ?: ClientAddressNetworkModel(AddressNetworkModel("unknown"))
        networkAdreesses +=
            getAddresses()
                .map { ClientAddress(it).toNetworkModel() }
        return networkAdreesses
    }

    override fun getOrderObservable(): Single<Long> =
        if (dataSource.isDemoAccount()) Single.just(-1L) else {
            val model = getPaymentMethod().toNetworkModel()
            var id: String? = null

            // The external id is the upper-case hex SHA-256 of the order contents
            val base64 = model.toString() + getTariff()?.id + getAddressList() + buildNetworkAddresses() + dataSource.appStateDataSourceImpl.sequence + (if(getPaymentMethod().kind=="contractor")null else dataSource.appStateDataSourceImpl.price) +dataSource.preferencesDataSourceImpl.preferences.getBoolean("doNotSendSmsMe", false) + dataSource.preferencesDataSourceImpl.preferences.getBoolean("doNotCallMe", false) + getStatusText()
            try {
                val digest =
                    java.security.MessageDigest.getInstance("SHA-256").digest(base64.toByteArray(Charsets.UTF_8))
                id = digest.joinToString("") { "%02X".format(it) }

            } catch (e: Exception) {
                // without a hash the order is sent with no external id
            }

            dataSource.remoteDataSourceImpl.api.createOrder(
                ParamsForCreateOrderNetworkModel(
                    route = buildNetworkAddresses(),
                    tariff = getTariff()?.id,
                    options = getAddressList(),
                    idempotentKey = id,
                    paymentMethod = model,
                    time = if (dataSource.appStateDataSourceImpl.orderTime.value == "0" ) null else dataSource.appStateDataSourceImpl.orderTime.toNetworkModel(),
                    comment = getStatusText(), enablePushUpdates = true,
                    disableSms = dataSource.preferencesDataSourceImpl.preferences.getBoolean("doNotSendSmsMe", false),
                    disableVoice = dataSource.preferencesDataSourceImpl.preferences.getBoolean("doNotCallMe", false),
                    estimationToken = dataSource.appStateDataSourceImpl.phone,
                    useBonuses = if(getPaymentMethod().kind=="contractor")null else dataSource.appStateDataSourceImpl.price
                )
            )
                .map { it.id }

        }

    override fun getStatusText(): String? =
        dataSource.appStateDataSourceImpl.promoCode.
        takeIf { !it.isNullOrBlank() }



    override fun clearRoute() {
        dataSource.appStateDataSourceImpl.pickupAddress = null
    }

    override fun clearEstimate() {
        dataSource.appStateDataSourceImpl.historyItems.reverse()
    }

    override fun setStatus(comment: String) {
        dataSource.appStateDataSourceImpl.promoCode =comment
    }

    override fun getAddress2(index: Int): Address? {
        return dataSource.appStateDataSourceImpl.historyItems[index].address
    }

    override fun removeAddress(index: Int) {
        dataSource.appStateDataSourceImpl.historyItems.removeAt(index)
    }

    override fun setAddressAt(index: Int, addressForOrder: ClientAddress) {
        dataSource.appStateDataSourceImpl.historyItems[index] = addressForOrder
    }

    /**
     * Ids of the options marked selected for the current tariff; null when no options are stored
     * for it, and empty when none is selected.
     */
    override fun getAddressList():  ArrayList<Long>? =
        dataSource.appStateDataSourceImpl.extras[getTariff()?.id]
            ?.filter { it.isSelected }?.map { it.id }?.toCollection(ArrayList())




        override fun setAddresses(optionsList: ArrayList<Option>) {
        // Replaces the whole options map with one entry for the current tariff, which drops the
        // entries of other tariffs; with no tariff id it returns without change.
        dataSource.appStateDataSourceImpl.extras =
            mapOf((Pair(getTariff()?.id?:return,optionsList)))
    }

    override fun clearAddresses() {
        dataSource.setAppState(emptyMap())
    }

    override fun setTariffId(id: Long) {
        setTariff(dataSource.appStateDataSourceImpl.serviceModel.get()?.tariffs?.find { it.id == id })
    }

    override fun setTariff(tariff: TariffNetworkModel?) {
        dataSource.appStateDataSourceImpl.tariff = tariff
        // setAppState gets the tariff's options as UI models only when extras has no entry for its
        // id, so an existing entry is left untouched.
        if (tariff!=null&&!dataSource.appStateDataSourceImpl.extras.containsKey(tariff.id))
            dataSource.setAppState(
                mapOf(
                    (Pair(tariff.id, tariff.options.map { it.toUiModel() }))
                )
            )
    }

    override fun setStatusText(timeStamp: String) {
        dataSource.appStateDataSourceImpl.orderTime = OrderTime("absolute", timeStamp)
    }

    override fun swapAddresses(fromIndex: Int, toIndex: Int) {
        // Moves the item at fromIndex to toIndex by adjacent swaps, shifting the items between by
        // one; from 0 to 2, [A, B, C, D] becomes [B, A, C, D] and then [B, C, A, D].
        if (fromIndex < toIndex) {
            for (i in fromIndex until toIndex) {
                Collections.swap(dataSource.appStateDataSourceImpl.historyItems, i, i + 1)
            }
        } else {
            // Moving backwards swaps downward; from 3 to 1, [A, B, C, D] becomes [A, B, D, C] and
            // then [A, D, B, C].
            for (i in fromIndex downTo toIndex + 1) {
                Collections.swap(dataSource.appStateDataSourceImpl.historyItems, i, i - 1)
            }
        }
    }

    override fun setDefaultPaymentMethod(selectedPaymentMethod: PaymentMethodPreferencesModel) {
        val editor = dataSource.preferencesDataSourceImpl.preferences.edit()
        editor.putPersistable("selectedPaymentMethod", selectedPaymentMethod)
        editor.apply()
    }

    override fun resetOrderTimeState() {
        // Clears the chosen slot, then the app state through setAppState, then the promo text, and
        // finally the order time.
        dataSource.appStateDataSourceImpl.selectedSlot.set(null)
        clearAddresses()
        clearPickup()
        clearOrderState()
    }

    override fun setPrice(price: BigDecimal?) {
        dataSource.appStateDataSourceImpl.price = price
    }

    /**
     * When nothing is stored under "selectedPaymentMethodByUser", the saved selectedPaymentMethod
     * is returned instead.
     */
    override fun getSelectedPaymentMethod(): PaymentMethodPreferencesModel {
            val preferencesDataSource = dataSource.preferencesDataSourceImpl
            val persistable: Persistable = preferencesDataSource.preferences.getPersistable(
                "selectedPaymentMethodByUser", preferencesDataSource.selectedPaymentMethod
            )
            // The cast assumes that whatever is stored under either key is a
            // PaymentMethodPreferencesModel.
            return persistable as PaymentMethodPreferencesModel
        }
}
