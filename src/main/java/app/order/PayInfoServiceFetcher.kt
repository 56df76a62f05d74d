/*
 * Second step of loading the service. Given the payment methods the server offers, it keeps the
 * saved payment method if its kind is offered and otherwise falls back to cash. It then requests
 * the service for that method and stores the answer in the shared app state.
 */
package app.order

import events.PaymentMethodChangedEvent
import com.gartebex.models.toNetworkModel
import com.gartebex.models.toPreferencesModel
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.ParamsServiceBodyNetworkModel
import com.gartebex.models.network.PaymentMethodNetworkModel
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.ui.MainInterface

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PayInfoServiceFetcher (private val _paymentMethod: PaymentMethodNetworkModel, private val service: ServiceImpl): Function<List<TypePaymentMethod.PayInfo>, Single<ServiceNetworkModel>> {

    private val paymentMethod = _paymentMethod

    override fun apply(loadedPayInfo: List<TypePaymentMethod.PayInfo>): Single<ServiceNetworkModel> {
        var t1 = paymentMethod
        // Fallback: cash is saved as the selected method, and serviceId is cleared so the request
        // below sends no previous service. A PaymentMethodChangedEvent tells listeners. An empty
        // list always takes this path.
        if (loadedPayInfo.find {it.kind == paymentMethod.kind} == null) {
            t1 = TypePaymentMethod.Cash().toNetworkModel()
            service.dataSource.preferencesDataSourceImpl.selectedPaymentMethod = t1.toPreferencesModel()
            service.dataSource.appStateDataSourceImpl.serviceId.set(null)
            service.rxBus.postEvent(PaymentMethodChangedEvent())
        }
        return service.dataSource.remoteDataSourceImpl.api.getService(
            ParamsServiceBodyNetworkModel(
                paymentMethod = t1,
                previousServiceId = service.dataSource.appStateDataSourceImpl.serviceId.get()
            )
        )
            .flatMap(::fetchService)
    }
    /**
     * Stores the id and the whole model before passing it on, because getMainInterface reads the
     * stored model.
     */
    private fun fetchService(dto: ServiceNetworkModel): Single<ServiceNetworkModel> {
        service.dataSource.appStateDataSourceImpl.serviceId.set(dto.serviceId)
        service.dataSource.appStateDataSourceImpl.serviceModel.set(dto)
        // The simple interface is the one-screen order creation (isOneScreenOrderCreation).
        service.dataSource.appStateDataSourceImpl.isOneScreenOrderCreation = service.getMainInterface() == MainInterface.SIMPLE
        return Single.just(dto)
    }
}
