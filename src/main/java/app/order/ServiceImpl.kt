/*
 * Service use case: it loads the service model for the saved payment method and answers questions
 * from the copy kept in the shared app state. loadService gets the offered payment methods, falls
 * back to cash if that request fails, and hands the list to PayInfoServiceFetcher, which stores
 * the result. The getters read that stored model. loadStartupData runs loadService alongside two
 * other requests.
 */
package app.order

import events.EventBus
import com.gartebex.domain.usecases.ServiceUseCase
import com.gartebex.models.toNetworkModel
import com.gartebex.models.toTypePaymentMethod
import com.gartebex.models.toUiModel
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.ServerTime
import com.gartebex.models.ui.Tariff
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Single

class ServiceImpl (dataSource: CompositeDataSource, rxBusCommon: EventBus): ServiceUseCase {

    val dataSource = dataSource
    val rxBus = rxBusCommon

    override fun clearServiceId() {
        // With no id stored, the next loadService sends no previous service id.
        dataSource.appStateDataSourceImpl.serviceId.set(null)
    }
    override fun getCurrencySign(): String {
        // Empty when the model has no settings, currency or sign.
        return dataSource.appStateDataSourceImpl.serviceModel.get().settings?.currency?.sign ?: ""
    }
    override fun getMainInterface(): MainInterface? {
        return dataSource.appStateDataSourceImpl.serviceModel.get().settings?.toUiModel()?.mainInterface
    }

    override fun getLpType(): String? {
        return dataSource.appStateDataSourceImpl.serviceModel.get().lptype
    }


    override fun getServiceKind(): String? {
        return dataSource.appStateDataSourceImpl.serviceModel.get().kind
    }

    override fun getTariffsUi(): ArrayList<Tariff>? {
        // Null when no model or no tariffs are stored; each tariff is built with the currency
        // sign, which may be null.
        return dataSource.appStateDataSourceImpl.serviceModel.get()?.let { service ->
            service.tariffs?.let { tariffs ->
                ArrayList(tariffs.map { it.toUiModel(service.settings?.currency?.sign) })
            }
        }
    }
    override fun getCardPaymentAllowed(): Boolean? {
        return dataSource.appStateDataSourceImpl.serviceModel.get().settings?.cardPaymentAllowed
    }

    override fun isAdvancedInterface(): Boolean {
        return getMainInterface() != MainInterface.ADVANCED
    }

    override fun loadService(): Single<ServiceNetworkModel> {
        val networkModel = dataSource.preferencesDataSourceImpl.selectedPaymentMethod.toNetworkModel()

        return dataSource.remoteDataSourceImpl.api.getPaymentMethod()
            .map { dto -> dto.map { it.toTypePaymentMethod() } }
            .onErrorReturnItem(
                listOf(
                    TypePaymentMethod.Cash()
                )
            )
            .flatMap(PayInfoServiceFetcher(networkModel, this))
    }

    /**
     * What the start needs before the first screen: the server's time, the first-screen info and
     * the service.
     */
    override fun loadStartupData(): Single<Triple<ServerTime, FirstScreenInfo, ServiceNetworkModel>> {
        val api = dataSource.remoteDataSourceImpl.api
        // Runs the three requests together and emits one Triple in that order; any failure fails
        // the whole. If loadService finishes before another request fails, the service it stored
        // stays.
        return Single.zip(
            api.getServerTime().map(UiModelMapper.serverTimeMapper) as Single<ServerTime>,
            api.getFirstScreenInfo().map { it.toUiModel() },
            loadService(),
            ::Triple
        )
    }
}
