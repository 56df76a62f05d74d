/*
 * Declares one loyalty query whose returned Single may itself be null.
 */
package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Single

interface LoyaltyProgramUseCase {
    fun getLoyaltyProgram(): Single<*>?
}
