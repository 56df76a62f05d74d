/*
 * Declares one call that applies a code string and returns a Single.
 */
package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Single

interface PromoCodeUseCase {
    fun applyPromoCode(code: String): Single<*>
}
