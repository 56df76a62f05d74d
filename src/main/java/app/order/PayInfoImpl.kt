package app.order

import com.gartebex.domain.usecases.PayInfoUseCase
import com.gartebex.models.toUiModel
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.EmptyObjectNetworkModel
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Single

/**
 * Payment use case; content!! throws when the response has no content, and that error reaches the
 * subscriber.
 */
class PayInfoImpl (dataSource: CompositeDataSource): PayInfoUseCase {

    val dataSource = dataSource

    override fun addCard(): Single<Confirmed> {
        return dataSource.remoteDataSourceImpl.api.addCreditCard(EmptyObjectNetworkModel())
    }

    override fun loadPaymentMethod(): Single<List<TypePaymentMethod>> {
        return dataSource.remoteDataSourceImpl.api.getPaymentMethod().map { dto -> dto.map { it.content!!.toUiModel() } }
    }
    /**
     * Copies each account from the response field by field; the currency fields are null when the
     * account has no currency.
     */
    override fun loadPersonalAccount(): Single<List<PersonalAccount>> {
        return dataSource.remoteDataSourceImpl.api.getPersonalAccount().map { dto ->
            dto.content!!
                .map {
                    PersonalAccount(
                        id = it.id,
                        number = it.number,
                        comment = it.comment,
                        alias = it.alias,
                        currencySign = it.currency?.sign,
                        currencyName = it.currency?.name,
                        currencyGeoCountry = it.currency?.geoCountry,
                        balance = it.balance,
                        paymentOptions = it.paymentOptions,
                        corporateCustomerId = it.corporateCustomerId,
                        canOverdraft = it.canOverdraft,
                        creditLimit = it.creditLimit,
                        available = it.available,
                        frozen = it.frozen
                    )
                }
        }
    }
}
