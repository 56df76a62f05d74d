package app.order

import com.gartebex.domain.usecases.PromoCodeUseCase
import com.gartebex.models.network.PromoValueNetworkModel
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Single

/**
 * Activates a promo code and drops the response body, keeping only success or failure.
 */
class PromoCodeImpl (dataSource: CompositeDataSource): PromoCodeUseCase {
    val dataSource = dataSource
    override fun applyPromoCode(promoCode: String): Single<Unit> {
        return dataSource.remoteDataSourceImpl.api.activatePromoCode(PromoValueNetworkModel(promoCode)).map { }
    }
}
