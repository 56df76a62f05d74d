package app.order

import com.gartebex.domain.usecases.PayInfoUseCase
import com.gartebex.models.toPersonalAccount
import com.gartebex.models.toTypePaymentMethod
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.CardAdditionRefNetworkModel
import com.gartebex.models.network.EmptyObjectNetworkModel
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Single

/**
 * Payment use case: the client's payment methods, cards and personal account, each as the server
 * gives them.
 */
class PayInfoImpl (dataSource: CompositeDataSource): PayInfoUseCase {

    val dataSource = dataSource

    override fun addCard(): Single<CardAdditionRefNetworkModel> {
        return dataSource.remoteDataSourceImpl.api.addCreditCard(EmptyObjectNetworkModel())
    }

    override fun loadPaymentMethod(): Single<List<TypePaymentMethod.PayInfo>> {
        return dataSource.remoteDataSourceImpl.api.getPaymentMethod().map { dto -> dto.map { it.toTypePaymentMethod() } }
    }
    /**
     * The balance arrives as text and the currency as a code; see toPersonalAccount.
     */
    override fun loadPersonalAccount(): Single<TypePaymentMethod.PersonalAccount> {
        return dataSource.remoteDataSourceImpl.api.getPersonalAccount().map { it.toPersonalAccount() }
    }
}
