package app.order

import events.EventBus
import com.gartebex.domain.usecases.ServiceUseCase
import com.gartebex.models.toNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.ui.MainInterface
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Single

/**
 * Service getters read the service model cached by PayInfoServiceFetcher.
 */
class ServiceImpl (dataSource: CompositeDataSource, rxBusCommon: EventBus): ServiceUseCase {

    val dataSource = dataSource
    val rxBus = rxBusCommon

    override fun clearServiceId() {
        dataSource.appStateDataSourceImpl.serviceId.set(null)
    }
    override fun getCurrencySign(): String {
        return dataSource.appStateDataSourceImpl.service.get().settings?.currency?.sign ?: ""
    }
    override fun getMainInterface(): MainInterface? {
        return dataSource.appStateDataSourceImpl.service.get().settings?.toUiModel()?.mainInterface
    }

    override fun getLpType(): String? {
        return dataSource.appStateDataSourceImpl.service.get().lptype
    }


    override fun getServiceKind(): String? {
        return dataSource.appStateDataSourceImpl.service.get().kind
    }

    /**
     * Returns null when there are no tariffs; each tariff is tagged with the currency sign from
     * the service settings.
     */
    override fun getTariffsUi(): ArrayList<TariffEntry>? {
        return dataSource.appStateDataSourceImpl.service.get()?.let { service ->
            service.tariffs?.let { tariffs ->
                ArrayList(tariffs.map { it.toUiModel(service.settings?.currency?.sign) })
            }
        }
    }
    override fun getCardPaymentAllowed(): Boolean? {
        return dataSource.appStateDataSourceImpl.service.get().settings?.cardPaymentAllowed
    }

    /**
     * Returns true for every interface except ADVANCED, including when the interface is null.
     */
    override fun isAdvancedInterface(): Boolean {
        return getMainInterface() != MainInterface.ADVANCED
    }

    /**
     * If loading the payment methods fails, the list becomes just Cash, so the request still goes
     * on, with the saved method checked against Cash only.
     */
    override fun loadService(): Single<ServiceNetworkModel> {
        val networkModel = dataSource.preferencesDataSourceImpl.getSelectedPaymentMethod().toNetworkModel()

        return dataSource.remoteDataSourceImpl.api.getPaymentMethod()
            .map { dto -> dto.map { it!!.content!!.toUiModel() } }
            .onErrorReturnItem(
                listOf(
                    TypePaymentMethod.Cash()
                )
            )
            .flatMap(PayInfoServiceFetcher(networkModel, this))
    }
}
