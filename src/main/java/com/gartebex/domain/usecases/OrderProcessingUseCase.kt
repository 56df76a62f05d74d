/*
 * Declares the running order's lifecycle. It covers loading an order from the server and editing
 * its price, options, address details and payment, then cancelling or completing it. It also holds
 * local state such as the selected and active order ids, route addresses and payment step. Reads
 * and most edits return Single under the names e5_2, m_2 and Single, which are all aliases of the
 * same RxJava type. Price updates, cancellation and completion return Completable, imported as b.
 */
package com.gartebex.domain.usecases

import com.gartebex.models.network.EditPaymentMethod
import com.gartebex.models.network.OptionsListNetworkModel
import com.gartebex.models.network.ParamsCommentsNetworkModel
import com.gartebex.models.ui.ClientAddress

import io.reactivex.rxjava3.core.Single as e5_2

import io.reactivex.rxjava3.core.Single as m_2

import java.math.BigDecimal
import java.util.ArrayList

import io.reactivex.rxjava3.core.Completable as b

import io.reactivex.rxjava3.core.Single

interface OrderProcessingUseCase {
    fun loadOrder(id: Long): m_2<*>
    fun getOrderInfo(id: Long): m_2<*>
    /**
     * Its return type is nullable, so callers must check for null before subscribing.
     */
    fun getOrderInfoFinished(id: Long): Single<*>?
    fun getOrderDetails(id: Long): Single<*>
    fun getChatPath(orderId: Long): Single<*>
    fun getOrderStatus(orderId: Long): Single<*>
    fun observeOrder(id: Long): e5_2<*>
    fun observeOrderHistoryPage(
        date: Int,
        orderId: Long
    ): e5_2<*>

    fun sendComment(
        orderId: Long,
        comment: ParamsCommentsNetworkModel
    ): e5_2<*>

    fun updatePrice(id: Long, fare: BigDecimal): b
    fun updateOptions(id: Long, optionsList: OptionsListNetworkModel): e5_2<*>
    /**
     * Emits Unit once the server has the new details.
     */
    fun updateAddressDetails(
        id: Long,
        addressDetails: ClientAddress.Details
    ): e5_2<Unit>

    fun cancelOrder(id: Long): b
    fun editPaymentMethod(
        id: Long,
        paymentMethod: EditPaymentMethod
    ): e5_2<*>

    fun completeOrder(id: Long): b

    fun selectOrder(orderId: Long)

    fun setDestination(address: ClientAddress)
    fun resetOrder()
    fun clearOrder()

    fun clearPendingOrder()
    /**
     * The Completable itself may be null, so check it before subscribing.
     */
    fun removeChatNotification(orderId: Long): b?

    fun getCurrentOrder(): m_2<*>?
    fun getActiveOrderId(): Long
    fun getOrderId(): Long

    /**
     * Moves the route address at from to to.
     */
    fun swapStatus(from: Int, to: Int)
    fun getDriverRating(): Int?

    fun setOrderStatus(statusId: Int)

    /** Takes an order's details that the server pushed. */
    fun handleServerUpdate(orderDetails: com.gartebex.models.ui.OrderInfo)

    fun setActiveOrderId(orderId: Long)
    fun stopTracking()
    fun setOrderNote(orderId: Long, note: String?)
    fun setPaymentStep(step: Int)
    fun setOptions(list: ArrayList<ClientAddress>)
    /**
     * The element type is unchecked (ArrayList<*>), and the list itself may be null, unlike what
     * setOptions takes.
     */
    fun getAddressList(): ArrayList<*>?
}
