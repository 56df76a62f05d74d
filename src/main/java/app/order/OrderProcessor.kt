/*
 * Client-side order use case: it turns order calls into server requests, reads and writes the
 * shared app state, and plays notification sounds. Most methods pass one call to the server API
 * and wrap a Completable result as Single<Unit>. For a demo account, current orders, cancelling,
 * order info and price changes get fixed answers with no request. The address list in the app
 * state's favorites is edited in place by several methods and sent as the route by completeOrder.
 * setActiveOrderId, clearOrder, stopTracking and clearPendingOrder together control the repeated
 * location sending for the active order.
 */
package app.order

import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.models.toNetworkModel
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.EditPaymentMethod
import com.gartebex.models.network.OptionsListNetworkModel
import com.gartebex.models.network.ParamsCommentsNetworkModel
import com.gartebex.models.network.ProlongationNetworkModel
import com.gartebex.models.network.ShortOrderInfoNetworkModel
import com.gartebex.models.database.ChatNotificationRoomModel
import com.gartebex.models.database.StartTimeStatusWorkRootModel
import com.gartebex.models.toUiModel
import com.gartebex.models.network.UpdatedRouteNetworkModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Cost
import com.gartebex.models.ui.CostItem
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.OrderInfoFinished
import app.repository.ChatNotificationAction
import app.repository.CompositeDataSource
import app.repository.NetworkResultMapper
import com.gartebex.models.ui.RateSuggestion
import app.repository.StartTimeStatusFunction
import app.constants2.OrderState

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.math.BigDecimal
import java.util.Collections

class OrderProcessor (dataSource: CompositeDataSource): OrderProcessingUseCase {

    val dataSource = dataSource
    /**
     * The location request started by the last setActiveOrderId; it is disposed before a new one
     * starts and by clearOrder.
     */
    private var subscription: Disposable? = null
    /**
     * Order chosen by selectOrder and read by getOrderId; 0 until selectOrder is called.
     */
    private var selectedOrderId = 0L
    /**
     * Order whose location is being sent. -1 means none; clearOrder restores it, and a call with
     * -1 schedules no repeat.
     */
    private var pendingOrderId = -1L
    /**
     * Last (order id, status) pair that played a sound in setOrderNote, so the same status for the
     * same order sounds only once in a row.
     */
    private var lastStatus: Pair<Long, String>? = null

    override fun observeOrderHistoryPage(prolongation: Int, id: Long): Single<Unit> {
        val prolongationNetworkModel = ProlongationNetworkModel(prolongation)
        // The API returns a Completable; toSingle turns completion into one Unit, and an error
        // passes through. The other Single<Unit> methods work the same way.
        return dataSource.remoteDataSourceImpl.api.setProlongation(id, prolongationNetworkModel)
            .toSingle { Unit }
    }

    override fun removeChatNotification(orderId: Long): Completable {
        return Completable.fromAction(ChatNotificationAction(dataSource.databaseDataSourceImpl, orderId, 2))
    }

    override fun getCurrentOrder(): Single<List<ShortOrderInfoNetworkModel>> {
        // Demo accounts see no current orders and make no request.
        if (dataSource.isDemoAccount()) return Single.just(listOf())
        return dataSource.remoteDataSourceImpl.api.getShortOrders()
    }

    override fun setActiveOrderId(orderId: Long) {
        // Set first, so getActiveOrderId reports the new order while the request below is still
        // running.
        pendingOrderId = orderId

        com.google.android.gms.cloudmessaging.p_2(9).c()

        // Only one location request is kept: the previous one is disposed before the next starts,
        // so repeated calls never stack requests.
        subscription?.dispose()
        // Sent on the IO scheduler, with results on the main thread. Both callbacks are empty, so
        // a failed send is dropped and the repeat below is still scheduled.
        subscription = dataSource.remoteDataSourceImpl.api.sendMyLocation(orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { }
            .subscribe({ }, { })
        // pendingOrderId was just set to orderId, so this returns only when the call was made with
        // -1, and then nothing repeats.
        if (pendingOrderId == -1L) return
        val repeater = com.google.android.gms.cloudmessaging.p_2(9)
        // The repeat checks trackingEnabled each time it runs: stopTracking makes it end, and
        // clearPendingOrder lets it go on. Each rerun disposes the last request and sends again.
        repeater.d = Runnable {
            if (dataSource.appStateDataSourceImpl.trackingEnabled) {
                setActiveOrderId(orderId)
            }
        }
        repeater.a()
    }

    override fun getOrderStatus(orderId: Long): Single<StartTimeStatusWorkRootModel> {
        // Counts the stored start-work rows for this order first; StartTimeStatusFunction then
        // gets that count along with the database and order id.
        val database = dataSource.databaseDataSourceImpl
        return database.timeStartWorkStatusInfoDao.countByOrderId(orderId)
            .flatMap(StartTimeStatusFunction(database, orderId))
    }

    override fun cancelOrder(orderId: Long): Completable {
        // Demo accounts complete at once with no request.
        if (dataSource.isDemoAccount()) return Completable.complete()
        return dataSource.remoteDataSourceImpl.api.cancelOrder(orderId)
    }

    override fun clearOrder() {
        // Undoes what setActiveOrderId set up; afterwards getActiveOrderId returns -1.
        com.google.android.gms.cloudmessaging.p_2(9).c()
        subscription?.dispose()
        pendingOrderId = -1L
    }

    override fun completeOrder(orderId: Long): Completable {
        // Sends the whole favorites list, in its current order, as the route, so changes made by
        // setDestination, swapStatus, setOptions and setPaymentStep all show up here.
        return dataSource.remoteDataSourceImpl.api.updateRoute(orderId,
            UpdatedRouteNetworkModel(
                dataSource.appStateDataSourceImpl.favorites.map { it.toNetworkModel() }
            )
        )
    }

    override fun updateOptions(orderId: Long, options: OptionsListNetworkModel): Single<Unit> {
        return dataSource.remoteDataSourceImpl.api.editOrderOptions(orderId, options)
            .toSingle { Unit }
    }

    override fun getOrderId(): Long {
        return selectedOrderId
    }

    override fun getActiveOrderId(): Long {
        return pendingOrderId
    }

    override fun getChatPath(orderId: Long): Single<String> {
        // Only the chatPath field of the answer is passed on.
        return dataSource.remoteDataSourceImpl.api.getChatPath(orderId).map { it.chatPath }
    }

    override fun getOrderInfo(orderId: Long): Single<OrderInfo> {
        // For a demo account this returns a fixed order in the created state (1 if CREATE has no
        // id) with cash payment and one cost item. The amount is the first tariff's minimum cost,
        // or 100 when there are no tariffs or that tariff has none.
        if (dataSource.isDemoAccount()) return Single.just(OrderInfo(
            OrderState.CREATE.stateId ?: 1,
            paymentMethod = TypePaymentMethod.Cash(),
            cost = Cost(
                "minimum",
                amount = (dataSource.appStateDataSourceImpl.serviceModel.get().tariffs?.firstOrNull()?.minCost
                    ?: BigDecimal("100")),
                details = arrayListOf(CostItem("Comfort", BigDecimal(42))),
                currencySign = "\u20bd",
                )))
        // Otherwise the server's answer is mapped to the UI model; getOrderDetails does the same
        // but has no demo branch.
        return dataSource.remoteDataSourceImpl.api.getOrderInfo(orderId).map { it.toUiModel() }
    }

    override fun getOrderInfoFinished(orderId: Long): Single<OrderInfoFinished> {
        return dataSource.remoteDataSourceImpl.api.getOrderInfoFinished(orderId).map { it.toUiModel() }
    }

    override fun sendComment(orderId: Long, message: ParamsCommentsNetworkModel): Single<Unit> {
        return dataSource.remoteDataSourceImpl.api.editOrderComments(orderId, message)
            .toSingle { Unit }
    }

    override fun setDestination(address: ClientAddress) {
        // Appends, so the new address becomes the last entry that completeOrder sends.
        dataSource.appStateDataSourceImpl.favorites.add(address)
    }

    override fun selectOrder(orderId: Long) {
        selectedOrderId = orderId
    }

    override fun getOrderDetails(orderId: Long): Single<OrderInfo> {
        return dataSource.remoteDataSourceImpl.api.getOrderInfo(orderId).map { it.toUiModel() }
    }

    override fun updateAddressDetails(orderId: Long, details: ClientAddress.Details): Single<Unit> {
        return dataSource.remoteDataSourceImpl.api.editSubmissionDetails(orderId, details.toNetworkModel())
            .toSingle { Unit }
    }

    override fun editPaymentMethod(orderId: Long, paymentMethod: EditPaymentMethod): Single<Unit> {
        return dataSource.remoteDataSourceImpl.api.editPaymentMethod(orderId, paymentMethod)
            .toSingle { Unit }
    }

    override fun updatePrice(orderId: Long, price: BigDecimal): Completable {
        // Demo accounts complete at once with no request.
        if (dataSource.isDemoAccount()) return Completable.complete()
        return dataSource.remoteDataSourceImpl.api.setFixedPrice(orderId, price)
    }

    override fun resetOrder() {
        // Plays the push sound only while notifications are on.
        if (dataSource.appStateDataSourceImpl.isNotificationsEnabled) {
            dataSource.mediaDataSource.playSound("push")
        }
    }

    /**
     * Moves the entry at from to index to by swapping neighbours one step at a time, so the
     * entries in between shift by one. Example: [A,B,C,D] with from 1 and to 3 becomes [A,C,B,D],
     * then [A,C,D,B]. From 3 to 1 gives [A,B,D,C], then [A,D,B,C]. Equal indices change nothing;
     * an index outside the list makes Collections.swap throw.
     */
    override fun swapStatus(from: Int, to: Int) {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(dataSource.appStateDataSourceImpl.favorites, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(dataSource.appStateDataSourceImpl.favorites, i, i - 1)
            }
        }
    }

    override fun getAddressList(): ArrayList<ClientAddress> {
        // No copy is made here: the caller gets the same list object that favorites returned.
        return dataSource.appStateDataSourceImpl.favorites
    }

    override fun setOrderStatus(orderStatus: Int) {
        // getDriverRating reads this same app-state field, and handleServerUpdate writes it.
        dataSource.appStateDataSourceImpl.orderStatus = orderStatus
    }

    override fun handleServerUpdate(orderDetails: OrderInfo) {
        setOrderStatus(orderDetails.state)
    }

    override fun getDriverRating(): Int? {
        // Returns the orderStatus stored by setOrderStatus or handleServerUpdate.
        return dataSource.appStateDataSourceImpl.orderStatus
    }

    override fun observeOrder(id: Long): Single<Unit> {
        return dataSource.remoteDataSourceImpl.api.isOkStatusWait(id)
            .toSingle { Unit }
    }

    override fun loadOrder(orderId: Long): Single<ChatNotificationRoomModel> {
        return dataSource.databaseDataSourceImpl.chatNotificationsDao.getById(orderId)
    }

    override fun clearPendingOrder() {
        // Turns on trackingEnabled, which lets the repeat scheduled in setActiveOrderId run again;
        // stopTracking turns it off.
        dataSource.appStateDataSourceImpl.trackingEnabled = true
    }

    override fun stopTracking() {
        dataSource.appStateDataSourceImpl.trackingEnabled = false
    }

    override fun setOrderNote(orderId: Long, status: String?) {
        // With notifications off, the call returns before lastStatus changes, so the same status
        // can still sound once they are turned back on.
        if (!dataSource.appStateDataSourceImpl.isNotificationsEnabled) return
        // Other statuses play nothing and leave lastStatus as it is.
        if (status == "order-assigned" || status == "order-arrived") {
            // Example: (5, order-arrived) plays once and a second (5, order-arrived) is skipped.
            // (5, order-assigned) then plays and replaces lastStatus, so a later (5,
            // order-arrived) plays again.
            if (lastStatus?.first == orderId && lastStatus?.second == status) return
            lastStatus = orderId to status
            dataSource.mediaDataSource.playSound(if (status == "order-arrived") "order-arrived" else if (status == "order-assigned") "order-assigned" else "push")
        }
    }

    override fun setOptions(addressList: ArrayList<ClientAddress>) {
        // Replaces the contents, not the list object. If addressList is that same list, clear
        // empties it first and the result is empty.
        dataSource.appStateDataSourceImpl.favorites.clear()
        dataSource.appStateDataSourceImpl.favorites.addAll(addressList)
    }

    override fun setPaymentStep(position: Int) {
        // Later entries move up by one; an index outside the list throws.
        dataSource.appStateDataSourceImpl.favorites.removeAt(position)
    }

    /** The questions, with their suggestions, that the server asks after a rating of the driver. */
    @Suppress("UNCHECKED_CAST")
    fun getRatingSuggestions(rate: Int): Observable<RateSuggestion> =
        dataSource.remoteDataSourceImpl.api.getFeedBackSuggestions(rate)
            .map { NetworkResultMapper.RATE_SUGGESTIONS_MAPPER.apply(it) as List<RateSuggestion> }
            .flatMapObservable { Observable.fromIterable(it) }
}
