/*
 * Reads a client's order history and saved history addresses from the remote API and deletes
 * history orders, giving demo accounts an empty history without any request. It also keeps one
 * order id in memory: deleteOrder stores it and getLastOrderId returns it, so reads before any
 * store give null.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.HistoryUseCase
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ShortOrderInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class HistoryUseCaseImpl(private val dataSource: CompositeDataSource) : HistoryUseCase {

    private var orderId: Long? = null
    override fun getHistoryOrder(lastId: Long?): Single<List<ShortOrderInfo>> {
        // Demo accounts have no order history on the server
        return if (dataSource.isDemoAccount()) Single.just(emptyList())
        else dataSource.remoteDataSourceImpl.api.getOrderHistory(lastId, 15)
            .map(UiModelMapper.shortOrdersMapper) as Single<List<ShortOrderInfo>>
    }

    override fun getLastOrderId(): Long? = orderId

    override fun getHistory(): Single<List<ClientAddress>> {
        return dataSource.remoteDataSourceImpl.api.getOrderHistoryAddresses().map(ClientAddressListMapper)
    }

    override fun deleteHistoryOrder(orderHistoryId: Long): Completable {
        return dataSource.remoteDataSourceImpl.api.deleteHistoryOrder(orderHistoryId)
    }

    override fun deleteOrder(orderId: Long?) {
        // Only the in-memory id changes here; nothing is deleted remotely, and passing null clears
        // the stored value.
        this.orderId = orderId
    }
}
