/*
 * Drives the address-search screen: typed queries go into a search subject kept on the shared
 * GeocodingUseCaseImpl, and a picked ClientAddress is written into the draft order, the running
 * order or a MyAddress before the screen closes and the router moves on. screenData must be set
 * before the view first attaches, because its screenKey decides which fields are prefilled and
 * which select method routeSelectedAddress calls. Its previousScreenKey decides the next screen.
 * The search pipeline is built on first attach and stored on the use case, so searchAddress sends
 * nothing until then.
 */
package com.gartebex.ui.main.geocodingScreen

import android.location.Location
import location.IncludedBinding
import callbacks.CallbackAdapter
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.toLocation
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.MyAddress
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.DestinationAddressesScreen
import com.gartebex.ui.navigation.Screens
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressDetailsScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen
import app.dispatch.ActionLambda
import events.EventBus
import geocoder.GeocodingCallback
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import mainthread.MainThreadScheduler
import moxy.InjectViewState
import app.order.GeneralUseCases
import app.order.GeocodingUseCaseImpl
import order.SearchFunction
import app.order.ServiceImpl
import requests.GeocodingRequest
import ru.terrakok.cicerone.Router as b
import rx.RxSubscribers
import schedulers.AppSchedulers

@InjectViewState
class GeocodingPresenter(
	val router: b,
	val appSettings: ServiceImpl, val profileUseCase: ProfileUseCase,
	val geocodingRepository: GeneralUseCases, val orderUseCase: OrderUseCase,
	val orderProcessingUseCase: OrderProcessingUseCase,
	val rxBusCommon: EventBus,
	val locationSource: IncludedBinding,
	val addressSearch: GeocodingUseCaseImpl
) : BasePresenter<GeocodingView>() {
	/**
	 * Its screenKey picks the prefill in onFirstViewAttach and the branch in routeSelectedAddress.
	 * Its previousScreenKey picks where a chosen destination leads.
	 */
	var screenData: GeocodingScreenData? = null
	/**
	 * Filled from locationSource's last known location on first attach.
	 */
	var location: Location? = null

	var clientAddress: ClientAddress? = null

	/** The draft order the picked addresses go to. */
	val interactor: OrderUseCase get() = orderUseCase
	/**
	 * When set, its position goes out as lat/lon with every query. A blank query clears it, so
	 * later requests carry null coordinates.
	 */
	var address: Address? = null

	/**
	 * Does nothing when clientAddress is null or when the screen key matches none of the three
	 * keys below.
	 */
	fun routeSelectedAddress() {
		this.clientAddress?.let {
			when (this.screenData?.screenKey) {
				"addressDestinationFragment" -> {
					selectDestinationAddress(it)
				}
				"myAddressGeocodingFragment" -> {
					selectMyAddress(it)
				}
				"addressDepartureFragment" -> {
					selectDepartureAddress(it)
				}
			}
		}
	}

	fun searchAddress(query: String) {
		// The trimmed text is what gets sent, so "  main st " and "main st" are the same request
		// to distinctUntilChanged.
		val query = query.trim()

		if (profileUseCase.isVerified()) {
			viewState.setSearchClearable(query.isNullOrEmpty())
		}

		if (query.isBlank()) {
			this.address = null
		}

		val lat = address?.position?.lat
		val lon = address?.position?.lon

		// searchSubject stays null until onFirstViewAttach builds the pipeline, so the safe call
		// drops any earlier query.
		addressSearch.searchSubject?.onNext(GeocodingRequest(query, lat, lon))
	}

	fun selectDepartureAddress(address: ClientAddress) {
		// An address without a position is ignored: there is no location update and no service
		// load.
		address.address.position?.let {
			locationSource.updateLocation(it.toLocation())
			execute(
				appSettings.loadService().map { it.toUiModel() },
				ActionLambda(18, this, address),
				GeocodingCallback(this, 3)
			)
		}
	}

	fun selectDestinationAddress(address: ClientAddress) {
		val screenData: GeocodingScreenData? = screenData

		screenData?.let {
			// Going back to the destinations list, a known position replaces that stop; otherwise
			// the address becomes the client address.
			if (it.previousScreenKey == "destinationAddressesFragment") {
				val position = it.currentAddressPosition

				if (position != null) {
					orderUseCase.setAddressAt(position, address)

					viewState.closeScreen()
					router.a(DestinationAddressesScreen())
				} else {
					orderUseCase.setClientAddress(address)

					viewState.closeScreen()
					router.a(DestinationAddressesScreen())
				}
				return
			}

			// A stop added to the running order goes to its stops' editor, which is below this screen.
			if (it.previousScreenKey == Screens.PROCESSING_DESTINATION_ADDRESSES_SCREEN) {
				orderProcessingUseCase.setDestination(address)
				viewState.closeScreen()
				router.c()
				return
			}

			// For all remaining previous screens the address is stored before navigating: at the
			// edited position, or as the client address when no position is set.
			it.currentAddressPosition?.let { position ->
				orderUseCase.setAddressAt(position, address)
			} ?: run {
				orderUseCase.setClientAddress(address)
			}

			if (it.previousScreenKey == "orderCreationScreenFragment") {
				viewState.closeScreen()
				router.a(OrderCreationScreen())
				return
			}

			if (it.previousScreenKey == "oneScreenOrderCreationFragment") {
				viewState.closeScreen()
				router.a(OneScreenOrderCreation())
				return
			}

			// Only a previous key of myAddressFragment under the SIMPLE interface is passed on.
			// Every other case opens order creation with a null key.
			val shouldReturnToMyAddresses = it.previousScreenKey == "myAddressFragment"
					&& appSettings.getMainInterface() == MainInterface.SIMPLE
			val previousScreenKey = if (shouldReturnToMyAddresses) "myAddressFragment" else null

			viewState.closeScreen()
			router.e(OrderCreationScreen(previousScreenKey))
		}
	}

	fun selectMyAddress(address: ClientAddress) {
		// Nothing happens when screenData or its previousScreenKey is null, or, on the second
		// branch, when screenData holds no myAddress.
		screenData?.let {
			val previousKey = it.previousScreenKey

			if (previousKey != null) {
				if (previousKey.equals("myAddressFragment")) {
					val myAddress = MyAddress.create(address)

					viewState.closeScreen()
					router.i(MyAddressDetailsScreen(myAddress))
				} else {
					this.screenData?.myAddress?.let {
						it.clientAddress = address

						viewState.closeScreen()
						router.a(MyAddressDetailsScreen(it))
					}
				}
			}
		}
	}

	/** The destination being edited is taken out of the order. */
	fun deleteDestinationAddress() {
		screenData?.currentAddressPosition?.let { orderUseCase.removeAddress(it) }
		// The position is cleared even when nothing was removed. A later selection on this screen
		// is then stored as the client address rather than at the removed index.
		screenData?.currentAddressPosition = null
	}

	/** The order goes on without a destination: back to order creation. */
	fun skipDestinationSelection() {
		viewState.closeScreen()
		router.e(OrderCreationScreen(screenData?.previousScreenKey))
	}

	override fun onDestroy() {
		super.onDestroy()
		// The search subscription is registered on the use case rather than on the presenter, so
		// it is disposed here.
		addressSearch.disposables.dispose()
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()

		if (profileUseCase.isVerified()) {
			viewState.showLocationButton()
		}

		// Only the destination and departure keys prefill the field; any other key leaves it as it
		// is.
		when (screenData?.screenKey) {
			"addressDestinationFragment" -> {
				screenData?.currentAddressPosition?.let {
					orderUseCase.getAddress2(it)?.let { easyAddress ->
						if (easyAddress.streetAndHouse.length > 0) {
							viewState.showAddress(easyAddress.streetAndHouse, false)
						} else {
							viewState.showAddress(easyAddress.displayName, false)
						}
					}
				} ?: run {
					viewState.showAddress("", false)
				}

				// With exactly one address in the order and a non-ADVANCED interface, the
				// destination choice is shown. Otherwise the field is hidden when the screen data
				// marks the destination as not required. The !! holds because this branch only
				// matched on a non-null screenData's key.
				if (orderUseCase.getAddresses().size == 1 && appSettings.getMainInterface() != MainInterface.ADVANCED) {
					viewState.showDestinationSelection()
				} else if (!screenData!!.isDestinationAddressRequired) {
					viewState.hideDestinationField()
				}
			}
			"addressDepartureFragment" -> {
				screenData?.selectedAddress?.let {
					viewState.showAddress(it, false)
				}
			}
		}

		location = locationSource.lastLocation()

		viewState.setSearchClearable(profileUseCase.isVerified())

		val addressesConsumer = GeocodingCallback(this, 1)
		val errorConsumer = GeocodingCallback(this, 2)

		// The search pipeline is set up only once per use case instance
		if (addressSearch.searchSubject != null) {
			return
		}
		val searchSubject = PublishSubject.create<GeocodingRequest>()
		// distinctUntilChanged drops a request equal to the one before it. debounce waits for a
		// per-request period chosen by the selector. switchMap drops an older search's results
		// once a newer request arrives. The work runs on the background scheduler and results come
		// back on the main thread.
		val observable = searchSubject.distinctUntilChanged()
			.debounce(SearchFunction(addressSearch, 0))
			.switchMap(SearchFunction(addressSearch, 1))
			.subscribeOn(AppSchedulers.background)
			.observeOn(MainThreadScheduler.get())
		val disposable: Disposable = RxSubscribers.subscribeBy(
			observable,
			ActionLambda(8, addressSearch, errorConsumer),
			CallbackAdapter(addressesConsumer, 14),
			2
		)
		addressSearch.disposables.b(disposable)
		// Assigned only after the subscription is registered, so searchAddress never emits into a
		// PublishSubject with no subscriber, where the value would be lost.
		addressSearch.searchSubject = searchSubject
	}
}
