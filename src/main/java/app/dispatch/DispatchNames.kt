package app.dispatch

import android.content.SharedPreferences
import addresses.DestinationAddressesAdapter
import app.order.GeneralUseCases
import app.order.ServiceImpl
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.preferences.PaymentMethodPreferencesModel
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesAdapter.AdapterListener
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter
import com.gartebex.ui.main.profileScreen.ProfileView
import com.gartebex.ui.main.settings.SettingsPresenter
import com.gartebex.ui.main.settings.SettingsView
import callbacks.IndexedFunction1
import events.EventBus
import events.MapCustomizing
import java.math.BigDecimal
import app.ui.animation.formatAmountWithoutZeros as formatAmount

// The names under which the dispatch switch classes reach members that the app holds under other
// names (the decompiled code calls one member by several names).

/** The click listener of an orders adapter row: the ticket's position and the ticket. */
typealias TicketClickListener = (Int, PrinonoAdapterClientTicketModel) -> Unit

val OrdersAdapter.onTicketClick: TicketClickListener
    get() = ticketClickListener

/** A row's click: ActionLambda's case kind on the adapter and the row's item. */
fun AdapterClickListener(kind: Int, target: Any?, argument: Any?): (android.view.View) -> Unit =
    ActionLambda(kind, target, argument)::invoke

fun formatAmountWithoutZeros(amount: BigDecimal): String = amount.formatAmount()

/** A callback of a request whose result needs nothing more. */
typealias IndexedCallback = IndexedFunction1

fun SettingsView.showSelectedLanguage(name: String) = setLanguageText(name)

val SettingsPresenter.preferencesUseCase: GeneralUseCases
    get() = preferences

val SettingsPresenter.dataUseCase: OrderUseCase
    get() = orderUseCase

val SettingsPresenter.settingsUseCase: ServiceImpl
    get() = languageRepository

val GeneralUseCases.storage
    get() = generalDataSource

val app.repository.CompositeDataSource.source
    get() = preferencesDataSourceImpl

fun SharedPreferences.Editor.writeBoolean(key: String, value: Boolean): SharedPreferences.Editor =
    putBoolean(key, value)

fun GeneralUseCases.saveLanguage(language: String) = setLanguageAcronym(language)

/** The order's cached estimates depend on the language, so they are dropped with it. */
fun OrderUseCase.invalidate() = clearEstimate()

fun ServiceImpl.clearSettings() = clearServiceId()

fun ServiceImpl.requestSettings() = loadService()

val DestinationAddressesAdapter.canRemoveLastAddress: Boolean
    get() = canRemoveLast

fun AdapterListener.onAddressRemoved(position: Int) = onItemRemoved(position)

fun EditOrderOptionsPresenter.loadOrder(orderId: Long) = loadOrderInfo(orderId)

/** The map state of an order with drivers around it; every other field takes its default. */
fun MapCustomizing(isOrderActive: Boolean, drivers: List<*>, isUpdateLocationRadius: Boolean): MapCustomizing =
    MapCustomizing(isOrderActive, null, null, null, null, null, null, null, null, false, null, 0).also {
        it.drivers = drivers
        it.isUpdateLocationRadius = isUpdateLocationRadius
    }

var MapCustomizing.isOrderActive: Boolean
    get() = active
    set(value) {
        active = value
    }

val OrderProcessingPresenter.mapStateBus: EventBus
    get() = rxBusCommon

fun EventBus.post(event: Any) = postEvent(event)

val GeocodingPresenter.addressUseCase: OrderUseCase
    get() = orderUseCase

/** The departure chosen on the geocoding screen becomes the order's client address (its pickup). */
fun OrderUseCase.saveAddress(address: ClientAddress) = setPickup(address)

val GeocodingPresenter.settingsUseCase: GeneralUseCases
    get() = geocodingRepository

fun OrderUseCase.savePaymentMethod(method: PaymentMethodPreferencesModel) = setDefaultPaymentMethod(method)

fun OrderUseCase.updatePaymentMethod(method: PaymentMethodPreferencesModel) = setPaymentMethod(method)

/** ProfileView's confirmations stand under other names: delete, change phone, exit, active orders. */
fun ProfileView.showDeleteDialog() = showAvatarPicker()

fun ProfileView.showChangePhoneDialog() = hideLoading()

fun ProfileView.showExitDialog() = showLoading()

fun ProfileView.showActiveOrdersWarning() = showProfileSaved()

// The hitchhiking screens' members under the switch classes' names.

val com.gartebex.client.by7204.databinding.FragmentMyOrdersBinding.ticketsList
    get() = pagingRecyclerView

/** Whether the sheet was asked to show and not closed since. */
var app.dialogs.TicketSheet.isOpened: Boolean
    get() = showRequested
    set(value) {
        showRequested = value
    }

fun com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter.subscribe(
    target: io.reactivex.rxjava3.core.Completable,
    onComplete: () -> Any?,
    onError: (Throwable) -> Any?
) = subscribeCompletable(target, onComplete, onError)

fun com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter.subscribe(
    target: io.reactivex.rxjava3.core.Single<*>,
    onSuccess: (Any?) -> Any?,
    onError: (Throwable) -> Any?
) = subscribeSingle(target as io.reactivex.rxjava3.core.Single<Any>, onSuccess, onError)

/** A deleted ticket leaves the list at its position (and the screen with the last one). */
fun OrderDeletedCallback(presenter: com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter, position: Int) =
    RemoveOrderAction(presenter, position)

fun HistoryOrderDeletedCallback(presenter: com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter, position: Int) =
    RemoveOrderAction(presenter, position)

/** A callback of a request whose failure is only logged. */
typealias DispatchingCallback = IndexedFunction1

/** Room's column resolver step: the span of one mapping's column indices joins its match list. */
fun androidx.room.AmbiguousColumnResolver.a(matches: ArrayList<Any?>, mappingIndex: Int, indices: List<Any?>) {
    val columns = indices.map { it as Int }
    (matches[mappingIndex] as MutableList<Any?>).add((columns.min()..columns.max()) to columns)
}

/** The list titles are keyed by their list position. */
operator fun HashMap<String, String>.set(position: Int, title: String) {
    put(position.toString(), title)
}

fun com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView.setTickets(tickets: List<PrinonoAdapterClientTicketModel>) =
    setTickets(ArrayList(tickets))

fun com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView.appendTickets(tickets: List<PrinonoAdapterClientTicketModel>) =
    appendTickets(ArrayList(tickets))

fun com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersView.showListTitles(titles: HashMap<String, String>) =
    showListTitles(listTitles = titles)

/** The client's closed tickets, from the history offset on (null: the first page). */
fun com.gartebex.domain.usecases.HitchhikerUseCase.getTickets(historyOffset: Long?) = getPrinonoTicket(historyOffset)

fun ru.terrakok.cicerone.Router.navigateBack() = exit()

// MultiActionFunction0's names.

/** Room's runInTransaction bodies. */
fun androidx.room.RoomDatabase.Companion.d(body: Runnable) = body.run()

fun androidx.room.RoomDatabase.Companion.b(body: java.util.concurrent.Callable<*>): Any? = body.call()

fun ConfirmRegistrationScreen(data: com.gartebex.ui.navigation.ConfirmRegistrationScreenData) =
    com.gartebex.ui.navigation.ConfirmRegistrationScreen(confirmRegistrationScreenData = data)

fun ConfirmRegistrationScreenData(phone: String?, backToScreen: String?) =
    com.gartebex.ui.navigation.ConfirmRegistrationScreenData(phoneNumber = phone, backToScreenKey = backToScreen)

val app.repository.CompositeDataSource.serviceStore
    get() = appStateDataSourceImpl

val app.repository.AppStateRepository.serviceReference
    get() = serviceModel

val OrderUseCase.orderTariff
    get() = getTariff()

val ServiceImpl.currencySign
    get() = getCurrencySign()

val ServiceImpl.tariffs
    get() = getTariffsUi()

fun com.gartebex.ui.main.chat.ChatPresenter.loadOrderInfo(
    single: io.reactivex.rxjava3.core.Single<*>,
    onSuccess: (Any?) -> Any?,
    onError: (Throwable) -> Any?
) = subscribeSingle(single as io.reactivex.rxjava3.core.Single<Any>, onSuccess, onError)

/** A DAO's insert in the form of Room's insert adapter. */
val <T> com.gartebex.data.database.BaseDao<T>.insertAdapter: dao.InsertAdapter<T>
    get() = dao.InsertAdapter(this)

// DispatchingFunction2's names.

/** The one-screen order creation's tariff layout is its own screen binding. */
val app.binding.TariffScreenBinding.tariffsLayout
    get() = this

val app.binding.TariffScreenBinding.tariffList
    get() = tariffsRecyclerView

val com.gartebex.client.by7204.databinding.FragmentOrderCreationBinding.tariffsLayout
    get() = this

val com.gartebex.ui.main.orderOptions.RangeOptionsPresenter.options
    get() = selectedOptions

fun EditOrderOptionsPresenter.launchRequest(
    single: io.reactivex.rxjava3.core.Single<*>,
    onSuccess: (Any?) -> Any?,
    onError: (Throwable) -> Any?
) = subscribeSingle(single as io.reactivex.rxjava3.core.Single<Any>, onSuccess, onError)

fun com.gartebex.domain.usecases.OrderProcessingUseCase.updateOrderOptions(
    id: Long,
    options: com.gartebex.models.network.OptionsListNetworkModel
) = updateOptions(id, options)

/** The one-screen view hides its bonus badge with the estimate's refresh (as its fragment does). */
fun com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView.hideBonusBadge() = updateEstimateToken()

/** The address details' toolbar back: the screen closes as its done step does (to the order, or back). */
fun com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter.saveAddress() = onDoneClicked()

/** The app's one event bus, as the payment selection's service use case holds it. */
val com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter.eventBus: EventBus
    get() = preferencesRepository.rxBus
