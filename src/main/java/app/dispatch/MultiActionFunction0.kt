/*
 * Packs many small zero-argument actions into one Function0 class: each instance holds a target
 * object and an integer kind, and invoke casts the target to the type that kind expects and runs
 * just that action. Kinds 0 to 28 have their own branches, and every other kind falls to the last
 * branch, which treats the target as a TabGeocodingFragment. Some actions act on a presenter, view
 * or fragment and return Unit, while others build and return a value such as a database handle, a
 * descriptor or a GeocodingDelay. Callers must pair kind and target correctly, because a mismatch
 * fails at the cast with ClassCastException.
 */
package app.dispatch

import android.view.View
import androidx.fragment.app.Fragment
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.SQLiteDriver
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.google.firebase.sessions.UuidGenerator
import com.gartebex.models.network.GeocodingDelayNetworkModel
import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.network.SettingsNetworkModel
import com.gartebex.models.network.TariffNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.GeocodingDelay
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationPresenter
import com.gartebex.ui.main.chat.ChatPresenter
import com.gartebex.ui.main.failScreen.FailScreenPresenter
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter
import com.gartebex.ui.main.login.LoginPresenter
import com.gartebex.ui.main.myAddresses.MyAddressPresenter
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
import com.gartebex.ui.main.orderOptions.RangeOptionsPresenter
import com.gartebex.ui.main.splash.SplashPresenter
import com.gartebex.ui.main.testMap.TestMapPresenter
import com.gartebex.ui.navigation.BonusesTypeVipScreen
import com.gartebex.ui.navigation.ConfirmRegistrationScreen
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import com.gartebex.ui.navigation.MyAddressScreen

import actions.BoundFunction1
import callbacks.IndexedFunction1
import domain.OrderOptionsSearchPresenter
import durations.toDuration
import ui.map.OsmMapFragment2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import org.osmdroid.views.overlay.CopyrightOverlay

import java.util.concurrent.Callable

import kotlin.jvm.internal.Ref

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * target is untyped and nullable; its real type is fixed by kind, so adding an action needs both a
 * new branch here and creation sites that pass the matching object.
 */
class MultiActionFunction0(val target: Any?, val kind: Int) : Function0<Any?> {
  // Always bound to the first action; the int argument is not used.
  constructor(presenter: MyOrdersPresenter, ignoredKind: Int) : this(presenter as Any?, 0)

  /**
   * Exactly one branch runs per call and nothing is cached between calls, so each invoke repeats
   * its action and rereads any state from the target.
   */
  override operator fun invoke(): Any? {
    when (kind) {
      0 -> {
        val presenter = target as MyOrdersPresenter
        presenter.loadTickets()
        return Unit
      }
      1 -> return RoomDatabase.d(target as Runnable)
      2 -> return RoomDatabase.b(target as Callable<*>)
      3 -> return (target as SharedSQLiteStatement).acquire()
      // The target is a Pair of an SQLiteDriver and a file name string; it is destructured, and
      // the opened connection is returned.
      4 -> return (target as Pair<*, *>).let { (driver, fileName) -> (driver as SQLiteDriver).open(fileName as String) }
      5 -> return SavedStateRegistryController.create(target as SavedStateRegistryOwner)
      6 -> return (target as SupportSQLiteOpenHelper).writableDatabase
      7 -> {
        val presenter = target as LoginPresenter
        // The screen data copies the phone and return screen from the presenter at the moment of
        // the call, so later changes on the presenter do not reach this screen.
        val pendingConfirm: ConfirmRegistrationScreen =
            ConfirmRegistrationScreen(data = ConfirmRegistrationScreenData(phone = presenter.pendingPhone, backToScreen = presenter.backToScreen))
        val router = presenter.router
        presenter.viewState.hideKeyboard()
        router.e(pendingConfirm)
        return Unit
      }
      // Each call takes a new value from the generator and returns it as text.
      8 -> return (target as UuidGenerator).next().toString()
      9 -> {
        val presenter = target as MyAddressPresenter
        val address: MyAddress? = presenter.selectedAddress
        // With no selected address nothing happens: no removal is asked for and the dialog stays
        // open.
        if (address != null) {
          presenter.viewState.removeAddress(address.roomId)
          presenter.viewState.dismissDialog()
        }
        return Unit
      }
      10 -> {
        val presenter = target as MyAddressDetailsPresenter
        val screen = MyAddressScreen()
        val router = presenter.router
        presenter.viewState.hideKeyboard()
        router.a(screen)
        return Unit
      }
      11 -> {
        val presenter = target as SplashPresenter
        presenter.firebaseUseCase.setNotificationsEnabled(true)
        return Unit
      }
      12 -> {
        val presenter = target as OneScreenOrderCreationPresenter
        presenter.viewState.hideBonusBadge()
        return Unit
      }
      13 -> {
        val presenter = target as TestMapPresenter
        presenter.viewState.onMapRefresh()
        com.google.android.gms.cloudmessaging.p_2(1).c()
        // Schedules this same action again.
        val timer = com.google.android.gms.cloudmessaging.p_2(1)
        // The new timer gets an action with the same presenter and kind 13, so every run refreshes
        // the map once and hands on one more run.
        timer.d = MultiActionFunction0(presenter, 13)
        timer.a()
        return Unit
      }
      14 -> {
        val presenter = target as AddressDetailsEditPresenter
        presenter.viewState.showAddressSaved()
        return Unit
      }
      15 -> {
        val presenter = target as OrderCreationMapPresenter
        presenter.viewState.hideBonusBadge()
        return Unit
      }
      16 -> {
        val presenter = target as OrderOptionsSearchPresenter
        // Reads the current ServiceNetworkModel through its reference; a null settings value falls
        // through to the defaults below.
        val settings: SettingsNetworkModel? =
            (presenter.generalDataSource.serviceStore.serviceReference.get() as ServiceNetworkModel).settings
        val delay: GeocodingDelayNetworkModel? = if (settings != null) settings.geocodingDelay else null
        val twoChars = if (delay != null) delay.twoChars else null
        // Each delay falls back on its own: a missing settings, geocodingDelay or twoChars value
        // gives 1000 ms, otherwise the twoChars value is parsed as a duration and turned into
        // milliseconds.
        val postGeocodingDelay: Long = if (twoChars != null) toDuration(twoChars).inWholeMilliseconds else 1000L
        val threeAndMoreChars = if (delay != null) delay.threeAndMoreChars else null
        // Same chain for threeAndMoreChars with a 300 ms default; e.g. with no settings at all the
        // result is GeocodingDelay(1000, 300), and one value can come from settings while the
        // other takes its default.
        val viewGeocodingDelay: Long = if (threeAndMoreChars != null) toDuration(threeAndMoreChars).inWholeMilliseconds else 300L
        return GeocodingDelay(postGeocodingDelay, viewGeocodingDelay)
      }
      17 -> {
        (target as Ref.ObjectRef<Any?>).element = null
        return Unit
      }
      18 -> {
        val view = target as View
        // Puts the view back at no vertical offset and full opacity, undoing any earlier shift or
        // fade.
        view.setTranslationY(0.0f)
        view.setAlpha(1.0f)
        return Unit
      }
      19 -> {
        val presenter = target as BonusesRegistrationPresenter
        // The program that the server put the client in (basic, or VIP) names the screen.
        presenter.subscribeSingle(presenter.interactor.getLoyaltyProgramInfo(), {
          // Only an exact match with the VIP lpType picks the VIP screen; every other value,
          // including unknown ones, opens the basic screen.
          val screen = if (it.lpType == app.constants2.BonusType.VIP.lpType) BonusesTypeVipScreen() else com.gartebex.ui.navigation.BonusesTypeBasicScreen()
          presenter.router.i(screen)
        }, { logging.Logger.error(it) })
        return Unit
      }
      20 -> {
        val presenter = target as RangeOptionsPresenter
        val model: TariffNetworkModel? = presenter.orderUseCase.orderTariff
        val accountManager = presenter.accountManager
        // The order's own tariff wins; if it is absent or its conversion with the account's
        // currency sign gives null, the first tariff held by the account manager is used instead.
        if (model != null) {
          val orderTariff: Tariff? = model.toUiModel(accountManager.currencySign)
          if (orderTariff != null) {
            return orderTariff
          }
        }
        val tariffs: ArrayList<Tariff>? = accountManager.tariffs
        // A missing or empty tariff list gives null.
        return tariffs?.firstOrNull()
      }
      // Returns a new iterator over the array on every call.
      21 -> return (target as Array<Any?>).iterator()
      22 -> {
        val fragment = target as OsmMapFragment2
        val overlay = CopyrightOverlay(fragment.context)
        overlay.setTextSize(10)
        return overlay
      }
      23 -> {
        val serializer = target as PolymorphicSerializer<*>
        return serializer.descriptor
      }
      24 -> {
        val presenter = target as ChatPresenter
        val orderId: Long? = presenter.orderId
        // Without an order id no request is made and the call does nothing.
        if (orderId != null) {
          // The two callbacks are built from this presenter with kind 23 and from the number 3.
          presenter.loadOrderInfo(presenter.orderProcessingUseCase.getOrderInfo(orderId), BoundFunction1(presenter, 23), IndexedFunction1(3))
        }
        return Unit
      }
      25 -> {
        val descriptor = target as SerialDescriptor
        // Returns the descriptor's hash code, boxed as an Int.
        return descriptor.hashCode()
      }
      26 -> return (target as KSerializer<*>).descriptor
      27 -> {
        val presenter = target as FailScreenPresenter
        presenter.router.exit()
        return Unit
      }
      28 -> {
        val fragment = target as GeocodingFragment
        fragment.showMap()
        return Unit
      }
      else -> {
        // Reached for kind 29 and any value outside 0..28; the parent must be a GeocodingFragment,
        // since the non-null cast throws when there is no parent or a different one.
        val fragment = target as TabGeocodingFragment
        val parent: Fragment? = fragment.parentFragment
        val parentFragment: GeocodingFragment = parent as GeocodingFragment
        parentFragment.showMap()
        return Unit
      }
    }
  }
}
