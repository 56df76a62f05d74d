package com.gartebex.domain.usecases

import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.ServerTime
import com.gartebex.models.ui.Tariff

import io.reactivex.rxjava3.core.Single

/**
 * The service that serves the client where they are: its tariffs, currency and settings, loaded
 * by loadService and then read from memory.
 */
interface ServiceUseCase {
    fun clearServiceId()
    fun getCurrencySign(): String
    fun getMainInterface(): MainInterface?
    fun getLpType(): String?
    fun getServiceKind(): String?
    fun getTariffsUi(): ArrayList<Tariff>?
    fun getCardPaymentAllowed(): Boolean?
    fun isAdvancedInterface(): Boolean
    fun loadService(): Single<ServiceNetworkModel>
    fun loadStartupData(): Single<Triple<ServerTime, FirstScreenInfo, ServiceNetworkModel>>
}
