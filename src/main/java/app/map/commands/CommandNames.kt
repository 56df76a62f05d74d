package app.map.commands

import app.order.GeneralUseCases
import app.repository.CompositeDataSource
import app.repository.PreferencesDataSourceImpl
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.Option
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionPresenter
import com.gartebex.ui.main.orderOptions.RangeOptionsPresenter
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoPresenter
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressPresenter
import com.gartebex.ui.main.settings.SettingsPresenter

// The screens' members under the names the navigation clicks use.

val SettingsPresenter.settingsRepository: GeneralUseCases
    get() = preferences

/**
 * These are plain getters. Each returns the object's own member, not a copy.
 */
val GeneralUseCases.storage: CompositeDataSource
    get() = generalDataSource

val CompositeDataSource.preferences: PreferencesDataSourceImpl
    get() = preferencesDataSourceImpl

/**
 * The type is inferred from preferences. The chain
 * settingsRepository.storage.preferences.sharedPreferences reaches it.
 */
val PreferencesDataSourceImpl.sharedPreferences
    get() = preferences

/**
 * The language string is passed on as given, with no check here.
 */
fun GeneralUseCases.saveLanguage(language: String) = setLanguageAcronym(language)

/** Back from the completed order: the start screen, as finishing the rating does. */
fun OrderCompletionPresenter.onBackPressed() = finish()

/** Back from the options: the order they belong to. */
fun RenriZoPresenter.onBackPressed() = navigateToOrderProcessing()

/**
 * Back from editing options goes to the order, the same as RenriZoPresenter's back.
 */
fun EditOrderOptionsPresenter.onBackPressed() = navigateToOrderProcessing()

/** Back from the order's destinations: changed destinations are sent first. */
fun ProcessingDestinationAddressPresenter.onBackPressed() = submitAddressesIfChanged()

/** The toolbar's home button: the screen's own navigation step. */
fun ChatFragment.goToHomeScreen() = isNavigationEnabled()

/**
 * This is the same step as ChatFragment.goToHomeScreen.
 */
fun GeocodingFragment.clickOnHomeButton() = isNavigationEnabled()

/**
 * Returns whatever tariff the presenter holds at the moment of the call.
 */
fun RangeOptionsPresenter.getSelectedTariff() = tariff

/** The order's options (OrderUseCase keeps them under setAddresses). */
fun OrderUseCase.setOptions(options: ArrayList<Option>) = setAddresses(options)

/**
 * The map moves to the given location.
 */
fun com.gartebex.ui.common.map.MapView.centerOnLocation(location: android.location.Location) = moveMapToPoint(location)

val com.gartebex.ui.main.searchOnMapScreen.SearchOnMapPresenter.addressUseCase
    get() = locationRepository

/** The address at the last known place. */
fun location.IncludedBinding.getLastAddress() =
    getAddress(getLastKnownLocation()).map { com.gartebex.models.ui.ClientAddress(it) }

/**
 * The cast is unchecked. Because generics are erased, any Single passes, and onSuccess receives
 * its value as Any.
 */
fun com.gartebex.ui.main.searchOnMapScreen.SearchOnMapPresenter.execute(
    single: io.reactivex.rxjava3.core.Single<*>,
    onSuccess: (Any) -> Unit,
    onError: (Any) -> Unit
) = subscribeSingle(single as io.reactivex.rxjava3.core.Single<Any>, onSuccess, onError)
