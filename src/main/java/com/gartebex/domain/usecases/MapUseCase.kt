package com.gartebex.domain.usecases

import com.gartebex.models.network.LinesInfoNetworkModel

import io.reactivex.rxjava3.core.Single

/**
 * The lines that an order's route draws on the map.
 */
interface MapUseCase {
    fun getLines(id: Long): Single<LinesInfoNetworkModel>
}
