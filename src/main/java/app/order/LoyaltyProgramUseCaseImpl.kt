/*
 * Fetches loyalty-program bonuses, program info and detailed transactions from the remote API,
 * mapping each response through a shared mapper and casting it to the declared Single type. The
 * bonus request depends on app state, because it sends the id of the current tariff.
 */
package app.order

import app.repository.CompositeDataSource
import app.repository.NetworkResultMapper
import com.gartebex.domain.usecases.LoyaltyProgramUseCase
import com.gartebex.models.network.TransactionNetworkModel
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.models.ui.LoyaltyProgram
import io.reactivex.rxjava3.core.Single

class LoyaltyProgramUseCaseImpl(val dataSource: CompositeDataSource) : LoyaltyProgramUseCase {

    override fun getLoyaltyProgram(): Single<BonusesCapabilities> {
        // With no tariff set, tariffId is null rather than an exception, and null is still sent to
        // getBonuses.
        val tariffId = dataSource.appStateDataSourceImpl.tariff?.id
        return dataSource.remoteDataSourceImpl.api.getBonuses(tariffId).map(UiModelMapper.bonusesMapper) as Single<BonusesCapabilities>
    }

    fun getLoyaltyProgramInfo(): Single<LoyaltyProgram> = dataSource.remoteDataSourceImpl.api.getLoyaltyProgram().map(UiModelMapper.loyaltyMapper) as Single<LoyaltyProgram>

    /**
     * clientId is passed through unchanged, null included.
     */
    fun getLoyaltyProgramTransactions(clientId: Long?): Single<ArrayList<TransactionNetworkModel>> = dataSource.remoteDataSourceImpl.api.getLoyaltyProgramDetailedTransactions(clientId).map(NetworkResultMapper.TRANSACTIONS_MAPPER) as Single<ArrayList<TransactionNetworkModel>>

}
