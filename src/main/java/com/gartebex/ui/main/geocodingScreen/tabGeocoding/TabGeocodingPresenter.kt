/*
 * Loads the list for one geocoding tab chosen by tabType: 0 takes geocode API results mapped to
 * client addresses, 1 history, and 2 saved addresses. The fragment copies tabType in before the
 * first view attach; null or any other value loads nothing. The chosen source is delayed by 150
 * ms, then handed to subscribeSingle with two TabGeocodingAction handlers.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import com.gartebex.domain.usecases.HistoryUseCase
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.ui.common.base.BasePresenter
import app.geocoding.TabGeocodingAction
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import app.order.ClientAddressMapper
import app.order.GeocodingUseCaseImpl

@InjectViewState
class TabGeocodingPresenter(
	val historyUseCase: HistoryUseCase,
	val myAddressesUseCase: MyAddressesUseCase,
	val addressLookup: GeocodingUseCaseImpl,
) : BasePresenter<TabGeocodingView>() {
	var screenKey: String? = null
	var tabType: Int? = null
	var needSearchOnMap: Boolean = true

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		tabType?.let {
			val addressSingle = when (it) {
				0 -> {
					addressLookup.generalDataSource.remoteDataSourceImpl.api.getAddressByGeocode()
						.map(ClientAddressMapper.instance)
				}
				1 -> {
					historyUseCase.getHistory()
				}
				2 -> {
					myAddressesUseCase.getMyAddresses()
				}
				else -> null
			}

			addressSingle?.delay(150, TimeUnit.MILLISECONDS)?.let {
				subscribeSingle(it, TabGeocodingAction(this, 0), TabGeocodingAction(this, 1))
			}
		}
	}
}
