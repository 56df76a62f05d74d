/*
 * Implements the hitchhiker use case on top of the remote API: ticket history, driver tickets,
 * address search, client tickets, status, and creating, editing and deleting orders. Each read
 * calls one API method, maps the response with a mapper from UiModelMapper and casts it to the
 * declared Single type. Writes return the API's Completable unchanged. No state is kept between
 * calls, so methods can be called in any order.
 */
package app.order

import app.repository.CompositeDataSource
import com.gartebex.domain.usecases.HitchhikerUseCase
import com.gartebex.models.network.ParamsPrinonoTicketNetworkModel
import com.gartebex.models.ui.ClientTicket
import com.gartebex.models.ui.ClientTicketHistoryItem
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.models.ui.PrinonoAddress
import com.gartebex.models.ui.RequestDriversTicketsParams
import com.gartebex.models.ui.ResultPrinono
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PrinonoUseCaseImpl(private val dataSource: CompositeDataSource) : HitchhikerUseCase {

    override fun getPrinonoTicket(clientId: Long?): Single<List<ClientTicketHistoryItem>> {
        // clientId is passed through unchanged, null included, together with the fixed argument
        // 10.
        return dataSource.remoteDataSourceImpl.api.getHistoryTickets(clientId, 10)
            .map(UiModelMapper.historyTicketsMapper) as Single<List<ClientTicketHistoryItem>>
    }

    override fun getDriversTickets(requestDriversTicketsParams: RequestDriversTicketsParams): Single<List<DriverShortTicket>> {
        // The request's fields are sent in this order: offset, limit, origin id, destination id,
        // desired date and time, and tags. The caller pages the results through offset and limit.
        return dataSource.remoteDataSourceImpl.api.getDriverShortTickets(
            requestDriversTicketsParams.offset,
            requestDriversTicketsParams.limit,
            requestDriversTicketsParams.originId,
            requestDriversTicketsParams.destinationId,
            requestDriversTicketsParams.desiredDateTime,
            requestDriversTicketsParams.tags,
        )
            .map(UiModelMapper.driverShortTicketsMapper) as Single<List<DriverShortTicket>>
    }

    override fun getDriverTicketsByStatus(cityId: Long?, pattern: String): Single<List<PrinonoAddress>> {
        // An empty pattern is sent as null rather than as empty text; any non-empty text, even
        // whitespace, is sent unchanged.
        val pattern1 = pattern.ifEmpty { null }
        return dataSource.remoteDataSourceImpl.api.getPrinonoAddresses(pattern1, cityId,10)
            .map(UiModelMapper.prinonoAddressesMapper) as Single<List<PrinonoAddress>>
    }

    override fun createPrinonoOrder(model: ParamsPrinonoTicketNetworkModel): Single<ResultPrinono> {
        return dataSource.remoteDataSourceImpl.api.createPrinonoOrder(model)
            .map(UiModelMapper.prinonoResultMapper) as Single<ResultPrinono>
    }

    override fun deletePrinonoHistoryOrder(orderId: Long): Completable {
        // This uses a different API call from deletePrinonoOrder, which removes the order itself
        // rather than its history entry.
        return dataSource.remoteDataSourceImpl.api.deletePrinonoHistoryOrder(orderId)
    }

    override fun deletePrinonoOrder(orderId: Long): Completable {
        return dataSource.remoteDataSourceImpl.api.deletePrinonoOrder(orderId)
    }

    override fun editPrinonoOrder(
        orderId: Long,
        model: ParamsPrinonoTicketNetworkModel
    ): Completable {
        // The order id and the full parameter model are sent together; the Completable completes
        // or fails with the API call.
        return dataSource.remoteDataSourceImpl.api.editPrinonoOrder(
            orderId,
            model
        )
    }

    override fun getClientTickets(): Single<List<ClientTicket>> {
        return dataSource.remoteDataSourceImpl.api.getClientTickets()
            .map(UiModelMapper.clientTicketsMapper) as Single<List<ClientTicket>>
    }

    override fun getDriverTicket(orderId: Long, ticketId: Long): Single<DriverTicket> {
        return dataSource.remoteDataSourceImpl.api.getDriverTicket(orderId, ticketId)
            .map(UiModelMapper.driverTicketMapper) as Single<DriverTicket>
    }

    override fun getPrinonoStatus(): Single<Boolean> {
        // The status response is reduced to a single Boolean by the mapper.
        return dataSource.remoteDataSourceImpl.api.getPrinonoStatus()
            .map(UiModelMapper.hitchhikingStatusMapper) as Single<Boolean>
    }
}
