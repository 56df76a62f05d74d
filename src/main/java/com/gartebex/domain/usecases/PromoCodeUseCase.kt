package com.gartebex.domain.usecases

import t8.g_2

/**
 * Submits a code and returns the result as a stream.
 */
interface PromoCodeUseCase {
    fun inputPromocode(code: String): g_2
}
