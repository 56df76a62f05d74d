package com.gartebex.domain.usecases

import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.CardAdditionRefNetworkModel

import io.reactivex.rxjava3.core.Single

/**
 * The client's payment methods, the linking of a new card and the personal account.
 */
interface PayInfoUseCase {
    fun addCard(): Single<CardAdditionRefNetworkModel>
    fun loadPaymentMethod(): Single<List<TypePaymentMethod.PayInfo>>
    fun loadPersonalAccount(): Single<TypePaymentMethod.PersonalAccount>
}
