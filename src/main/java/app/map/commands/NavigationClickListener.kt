/*
 * Dispatches clicks for many screens from one View.OnClickListener. kind picks a branch, and
 * target is cast to the screen type that branch expects, so pairing a kind with the wrong target
 * throws ClassCastException on click. Many branches step back through the screen presenter's
 * router with c() or call its onBackPressed(), some after hiding the keyboard. Two branches first
 * commit screen state: settings written to shared preferences, or a tariff and options handed to
 * the order use case. Others call a method on the target itself, toggle a date picker header, move
 * a test map or open the main drawer.
 */
package app.map.commands

import com.gartebex.ui.main.oneScreenOrderCreation.showExitConfirmation
import android.view.View
import android.widget.Checkable

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import app.map4.GeoPoint
import com.google.android.material.datepicker.MaterialDatePicker
import com.gartebex.client.by7204.R
import com.gartebex.models.toNetworkModel
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.aboutApp.AboutAppFragment
import com.gartebex.ui.main.agreement.AgreementFragment
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.history.HistoryFragment
import com.gartebex.ui.main.login.LoginFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment
import com.gartebex.ui.main.ordersList.OrdersListFragment
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment
import com.gartebex.ui.main.settings.SettingsFragment
import com.gartebex.ui.main.testMap.TestMapFragment
import com.gartebex.ui.main.timePicker.TimePickerFragment
import com.gartebex.ui.navigation.OrdersListScreen
import com.gartebex.ui.scanQrCode.ScanQrCodeActivity

// kind selects which screen's click action runs on target
class NavigationClickListener(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    /**
     * Kinds 0 through 28 each name one screen type. Any other value, negatives included, lands in
     * else and expects a HistoryFragment.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kinds 0, 4, 9, 12, 13, 16, 18, 20, 21, 28 and the else branch only step the screen's
            // router with c().
            0 -> {
                (target as (SearchOnMapFragment)).presenter.router.c()
            }
            1 -> {
                val presenter = (target as (LoginFragment)).presenter
                val router = presenter.router
                // The keyboard is hidden before the router is stepped; kinds 8, 14, 15 and 24
                // follow the same order.
                presenter.viewState.hideKeyboard()
                router.c()
            }
            2 -> {
                val presenter = (target as (SettingsFragment)).presenter
                // Each flag gets its own editor and its own apply(), so the three booleans are
                // queued as three separate asynchronous writes to the same shared preferences.
                val doNotCallMe = presenter.doNotCall
                val settingsRepository = presenter.settingsRepository
                val doNotCallMeEditor = settingsRepository.storage.preferences.sharedPreferences.edit()
                doNotCallMeEditor.putBoolean("doNotCallMe", doNotCallMe)
                doNotCallMeEditor.apply()
                val doNotSendSmsMe = presenter.doNotSendSms
                val storage = settingsRepository.storage
                val doNotSendSmsMeEditor = storage.preferences.sharedPreferences.edit()
                doNotSendSmsMeEditor.putBoolean("doNotSendSmsMe", doNotSendSmsMe)
                doNotSendSmsMeEditor.apply()
                val isActivateMyLocation = presenter.activateMyLocation
                val myLocationEditor = storage.preferences.sharedPreferences.edit()
                myLocationEditor.putBoolean("isActivateMyLocation", isActivateMyLocation)
                myLocationEditor.apply()
                // The language goes through the repository's saveLanguage rather than a raw key,
                // and the router steps away only after all four values are handed off.
                settingsRepository.saveLanguage(presenter.language)
                presenter.router.c()
            }
            3 -> {
                // view is passed on unchanged and may be null.
                // The picker's header toggle: the clicked toggle button switches its input mode.
                target as (MaterialDatePicker<*>)
                (view as Checkable).toggle()
            }
            4 -> {
                (target as (AboutAppFragment)).presenter.router.c()
            }
            5 -> {
                val presenter = (target as (OneScreenOrderCreationFragment)).presenter
                // When the presenter requires confirmation, only the confirmation is shown and no
                // navigation happens. Otherwise router.d() runs before OrdersListScreen is opened
                // through router.i().
                if (presenter.isExitConfirmationRequired) {
                    presenter.viewState.showExitConfirmation()
                } else {
                    val router = presenter.router
                    router.d()
                    router.i(OrdersListScreen())
                }
            }
            6 -> {
                val mapController = (target as (TestMapFragment)).mapController
                // The camera moves to the same fixed point on every click, whatever the current
                // position (the test map's addMarker moves the camera to a point).
                val point = GeoPoint(54.977779, 73.381165)
                mapController.addMarker(point)
            }
            // Kinds 7, 10, 17, 19, 22 and 25 leave through the presenter's onBackPressed instead
            // of calling the router directly.
            7 -> {
                (target as (OrderCompletionFragment)).presenter.onBackPressed()
            }
            8 -> {
                val presenter = (target as (TimePickerFragment)).presenter
                presenter.viewState.hideKeyboard()
                presenter.router.c()
            }
            9 -> {
                (target as (AgreementFragment)).presenter.router.c()
            }
            10 -> {
                (target as (OrderCreationMapFragment)).presenter.onBackPressed()
            }
            11 -> {
                (target as (ScanQrCodeActivity)).returnQrCodeResult("")
            }
            12 -> {
                (target as (DestinationAddressesFragment)).presenter.router.c()
            }
            13 -> {
                (target as (QrCodeGenerateFragment)).presenter.router.c()
            }
            14 -> {
                val presenter = (target as (BonusesRegistrationFragment)).presenter
                val router = presenter.router
                presenter.viewState.hideKeyboard()
                router.c()
            }
            15 -> {
                val presenter = (target as (RangeOptionsFragment)).presenter
                val router = presenter.router
                presenter.viewState.hideKeyboard()
                // A null tariff stays null through ?. and setTariff is still called with it, while
                // setOptions is skipped when no options are selected.
                val tariff = presenter.getSelectedTariff()
                val networkTariff = tariff?.toNetworkModel()
                val orderUseCase = presenter.orderUseCase
                orderUseCase.setTariff(networkTariff)
                val selectedOptions = presenter.selectedOptions
                if (selectedOptions != null) {
                    orderUseCase.setOptions(selectedOptions)
                }
                // The order use case is updated before the router steps away from the screen.
                router.c()
            }
            16 -> {
                (target as (BonusesTypeBasicFragment)).presenter.router.c()
            }
            17 -> {
                (target as (RenriZoFragment)).presenter.onBackPressed()
            }
            18 -> {
                (target as (BonusesTypeVipFragment)).presenter.router.c()
            }
            19 -> {
                (target as (EditOrderOptionsFragment)).presenter.onBackPressed()
            }
            20 -> {
                (target as (GalveTraFragment)).presenter.router.c()
            }
            21 -> {
                (target as (BonusInfoFragment)).presenter.router.c()
            }
            22 -> {
                (target as (ProcessingDestinationAddressFragment)).presenter.onBackPressed()
            }
            23 -> {
                (target as (ChatFragment)).goToHomeScreen()
            }
            24 -> {
                val presenter = (target as (ConfirmRegistrationFragment)).presenter
                val router = presenter.router
                presenter.viewState.hideKeyboard()
                router.c()
            }
            25 -> {
                // The departure map's toolbar button: the presenter's back step, as the screen's
                // own MapFragmentCallback(fragment, 8) does.
                (target as (DepartureMapFragment)).presenter.onBackPressed()
            }
            26 -> {
                // Without an attached activity the click is ignored. Otherwise the host is cast to
                // MainActivity and its drawer opens from the start edge, which is the left edge in
                // left-to-right layouts.
                val activity = (target as (OrdersListFragment)).activity
                if (activity != null) {
                    (activity as MainActivity).findViewById<DrawerLayout>(R.id.activityMainDrawerLayout)
                        .openDrawer(GravityCompat.START)
                }
            }
            27 -> {
                (target as (GeocodingFragment)).clickOnHomeButton()
            }
            28 -> {
                (target as (ReplenishmentSelectionFragment)).presenter.router.c()
            }
            else -> {
                (target as (HistoryFragment)).presenter.router.c()
            }
        }
    }
}
