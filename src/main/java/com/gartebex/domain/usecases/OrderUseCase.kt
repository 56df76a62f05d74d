/*
 * Declares the order being put together on the client. It covers the pickup and route addresses,
 * stops, tariff, payment method, time, comment, details, price and status text, most of them with
 * getters, setters and clear or reset calls. It also exposes the order id and a Single of a Long
 * from getOrderObservable.
 */
package com.gartebex.domain.usecases

import com.gartebex.models.network.TariffNetworkModel
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Option
import com.gartebex.models.ui.OrderTime

import io.reactivex.rxjava3.core.Single as m_2

import java.math.BigDecimal
import java.util.ArrayList

interface OrderUseCase {
    fun hasStops(): Boolean
    fun getOrderId(): Long
    fun setOrderId(oId: Long)
    fun getClientAddress(): ClientAddress?
    val orderTime: OrderTime
    fun getAddresses(): ArrayList<Address>
    fun setPickupAddress(address: Address)
    fun setPickup(address: ClientAddress)
    /**
     * The result is a nullable List of Option, unlike getAddresses, which returns
     * ArrayList<Address>.
     */
    fun getStops(): List<Option>?
    fun getSelectedPaymentMethod(): PaymentMethodPreferencesModel
    fun isOrderActive(): Boolean
    fun clearOrderState()
    fun clearEstimate()
    fun setDetails(details: ClientAddress.Details)
    fun setTariff(data: TariffNetworkModel?)
    /** Sets the service's tariff of this id (none when the service has no such tariff). */
    fun setTariffId(id: Long)
    fun clearRoute()
    fun setClientAddress(data: ClientAddress)
    fun getStatusText(): String?
    fun setStatus(status: String)
    fun setStatusText(text: String)
    /**
     * Reads by index as a nullable Address, while setAddressAt writes a ClientAddress.
     */
    fun getAddress2(index: Int): Address?
    fun setAddressAt(index: Int, address: ClientAddress)
    fun resetOrderState()
    /**
     * The ids of the options chosen for the tariff; nullable, unlike getAddresses, which always
     * returns a list.
     */
    fun getAddressList(): ArrayList<Long>?
    fun getAddressCount(): Int
    fun removeAddress(index: Int)
    fun resetOrderTime()
    /**
     * Takes Option items, not the Address type that getAddresses returns.
     */
    fun setAddresses(addresses: ArrayList<Option>)
    fun setPaymentMethod(type: PaymentMethodPreferencesModel)
    fun getTariff(): TariffNetworkModel?
    fun clearTariff()
    fun getPaymentMethod(): PaymentMethodPreferencesModel
    fun setDefaultPaymentMethod(method: PaymentMethodPreferencesModel)
    fun setComment(comment: String)
    fun clearAddresses()
    fun clearPaymentMethod()
    fun setOrderTimestamp(scheduledTimeMillis: Long)
    fun clearPickup()
    fun resetOrderTimeState()
    fun setPrice(price: BigDecimal?)
    fun clearDetails()
    fun getComment(): String
    fun swapAddresses(fromIndex: Int, toIndex: Int)
    /**
     * Because it is a Single, it delivers one Long or an error, not a stream.
     */
    fun getOrderObservable(): m_2<Long>
}
