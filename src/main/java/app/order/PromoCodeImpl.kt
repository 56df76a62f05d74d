/*
 * Sends the promo code to the server and maps the answer to a UI result.
 */
package app.order

import com.gartebex.domain.usecases.PromoCodeUseCase
import com.gartebex.models.network.PromoValueNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ResultAmount
import app.repository.CompositeDataSource

import io.reactivex.rxjava3.core.Single

/**
 * Activates a promo code; the answer carries the amount that it credited.
 */
class PromoCodeImpl (dataSource: CompositeDataSource): PromoCodeUseCase {
    val dataSource = dataSource
    override fun applyPromoCode(promoCode: String): Single<ResultAmount> {
        // The code is sent as given, with no checks here, and a server error fails the Single.
        return dataSource.remoteDataSourceImpl.api.activatePromoCode(PromoValueNetworkModel(promoCode)).map { it.toUiModel() }
    }
}
