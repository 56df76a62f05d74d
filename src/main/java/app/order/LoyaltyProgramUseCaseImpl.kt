package app.order

import app.repository.CompositeDataSource
import app.repository.NetworkResultMapper
import com.gartebex.domain.usecases.LoyaltyProgramUseCase
import io.reactivex.rxjava3.core.Single

/**
 * Reads the current tariff from app state and fetches loyalty data remotely.
 */
class LoyaltyProgramUseCaseImpl(private val dataSource: CompositeDataSource) : LoyaltyProgramUseCase {

    override fun getLoyaltyProgram(): Single<LoyaltyProgram?>? {
        // With no tariff selected, tariffId is null and the bonus request is made without it.
        val tariffId = dataSource.appStateDataSourceImpl.tariff?.id
        return dataSource.remoteDataSourceImpl.api.getBonuses(tariffId).map(UiModelMapper.bonusesMapper)
    }

    fun getLoyaltyProgramInfo(): Single<LoyaltyResult?>? = dataSource.remoteDataSourceImpl.api.getLoyaltyProgram().map(UiModelMapper.loyaltyMapper)

    /**
     * A null clientId is passed through to the request as is.
     */
    fun getLoyaltyProgramTransactions(clientId: Long?): Single<TransactionsResult?>? = dataSource.remoteDataSourceImpl.api.getLoyaltyProgramDetailedTransactions(clientId).map(NetworkResultMapper.TRANSACTIONS_MAPPER)

}
