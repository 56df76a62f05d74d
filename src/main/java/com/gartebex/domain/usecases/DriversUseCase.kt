package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Single

/**
 * The drivers near the client for a tariff (the saved or the service's first when null).
 */
interface DriversUseCase {
    fun getNearestDrivers(tariffId: Long?): Single<*>
}
