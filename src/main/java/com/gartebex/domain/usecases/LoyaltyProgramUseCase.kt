package com.gartebex.domain.usecases

import t8.g_2

/**
 * Can return null instead of a stream.
 */
interface LoyaltyProgramUseCase {
    fun getLoyaltyProgram(): g_2?
}
