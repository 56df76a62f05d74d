/*
 * Runs one of many small UI, storage and navigation actions through a single Function1 class,
 * chosen by an integer case id. Each instance fixes a target object and an argument when it is
 * built. The invoke parameter carries whatever the caller supplies at call time, such as a
 * selected country, a result list, an error or a database connection. Several cases only cast and
 * forward to another callback. Other cases hold the real logic for language switching, address
 * removal, map updates, geocoding navigation and payment selection.
 */
package app.dispatch

import addresses.AddressViewHolder
import addresses.DestinationAddressesAdapter
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.MutablePreferences
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import app.constants2.OrderState
import app.filter.HitchhikingFilterHost
import app.mvp.collection.MyAddressClickAction
import app.order.GeocodingUseCaseImpl
import app.payment.ReplenishmentSelectionAction
import app.presenter.SlowSmoothScroller
import app.ui.callbacks.ShortOrderClickAction
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.toPreferencesModel
import com.gartebex.models.database.ChatNotificationRoomModel
import com.gartebex.models.database.MyAddressRoomModel
import com.gartebex.models.database.StartTimeStatusWorkRootModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Country
import com.gartebex.models.ui.DefaultMapCustomizingOrderState
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.models.ui.Language
import com.gartebex.models.ui.MainInterface
import com.gartebex.models.ui.MyAddress
import com.gartebex.models.ui.OptionsWithOrderId
import com.gartebex.models.ui.Service
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import com.gartebex.ui.main.login.LoginFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesAdapter.AdapterListener
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter
import com.gartebex.ui.main.profileScreen.ProfilePresenter
import com.gartebex.ui.main.settings.SettingsFragment
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.ui.navigation.OrderProcessingScreen
import dao.ChatNotificationDaoImpl
import dao.MyAddressDaoImpl
import dao.StartTimeStatusWorkDaoImpl
import dispatching.HandlerDispatcher
import events.ClientAddressHolder
import events.MapCustomizing
import events.PaymentMethodChangedEvent
import geocoding.AddressPickedEvent
import handlers.ErrorCallback
import locking.OwnedMutex
import locking.OwnerContinuation
import orders.ItemClickListener
import prefstore.PreferenceWriter
import scheduling.CallbackRunnable
import ui.departuremap.MapFragmentCallback

/**
 * Shared lambda body; [caseId] selects which action runs with [target] and [argument].
 */
class ActionLambda(@JvmField val caseId: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Function1<Any?, Any?> {
    /**
     * Casts target, argument and value to the types the chosen case expects, so an instance built
     * with a mismatched case id fails with a ClassCastException. Every case returns Unit except
     * case 20, which returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (caseId) {
        0 -> {
            // Scans every ticket rather than stopping at the first match. A duplicated id
            // therefore fires onTicketClick once per match, each time with the clicked ticket and
            // the index of that copy.
            val adapter = target as OrdersAdapter
            val ticket = argument as PrinonoAdapterClientTicketModel
            adapter.tickets.forEachIndexed { index, item ->
                if ((item as PrinonoAdapterClientTicketModel).id == ticket.id) {
                    adapter.onTicketClick.invoke(index, ticket)
                }
            }
            Unit
        }
        1 -> {
            (target as ActionLambda).invoke(argument as Country)
            Unit
        }
        2 -> {
            (target as LoginFragment).applyCountry(value as Country)
            (argument as AlertDialog).dismiss()
            Unit
        }
        3 -> {
            (target as ActionLambda).invoke((argument as Language).acronym)
            Unit
        }
        4 -> {
            val languageAcronym = value as String
            val presenter = (target as SettingsFragment).presenter
            presenter.language = languageAcronym
            val languages = presenter.languages
            // Clears the old selection before marking the new one. If no language has this
            // acronym, nothing stays selected and no name is shown, but the rest of the steps
            // still run.
            languages.firstOrNull { it.isSelected }?.isSelected = false
            val language = languages.firstOrNull { it.acronym == languageAcronym }
            if (language != null) {
                language.isSelected = true
                presenter.viewState.showSelectedLanguage(language.stringDisplayName)
            }
            val preferencesUseCase = presenter.preferencesUseCase
            // Each flag is written through its own editor and applied separately, so the three
            // writes are independent rather than one batch.
            val doNotCallEditor = preferencesUseCase.storage.source.preferences.edit()
            doNotCallEditor.writeBoolean("doNotCallMe", presenter.doNotCall)
            doNotCallEditor.apply()
            val doNotSendSmsEditor = preferencesUseCase.storage.source.preferences.edit()
            doNotSendSmsEditor.writeBoolean("doNotSendSmsMe", presenter.doNotSendSms)
            doNotSendSmsEditor.apply()
            val myLocationEditor = preferencesUseCase.storage.source.preferences.edit()
            myLocationEditor.writeBoolean("isActivateMyLocation", presenter.activateMyLocation)
            myLocationEditor.apply()
            preferencesUseCase.saveLanguage(presenter.language)
            // Cached data is invalidated and the settings are cleared before new settings are
            // requested, so the request cannot be answered from the state of the old language.
            presenter.dataUseCase.invalidate()
            val settingsUseCase = presenter.settingsUseCase
            settingsUseCase.clearSettings()
            presenter.subscribeSingle(settingsUseCase.requestSettings(), IndexedCallback(7), IndexedCallback(8))
            presenter.viewState.applyLanguage(languageAcronym)
            (argument as AlertDialog).dismiss()
            Unit
        }
        5 -> {
            (target as HandlerDispatcher).handler.removeCallbacks(argument as CallbackRunnable)
            Unit
        }
        6 -> {
            (target as MyAddressClickAction).invoke(argument as MyAddress)
            Unit
        }
        7 -> {
            val intent = Intent()
            intent.action = "android.intent.action.SEND"
            intent.putExtra("android.intent.extra.TEXT", argument as String)
            intent.type = "text/plain"
            (target as OrderCompletionFragment).startActivity(Intent.createChooser(intent, null))
            Unit
        }
        8 -> {
            // The stored disposable is cleared before the error callback runs, so the callback
            // sees no request still in flight.
            val error = value as Throwable
            (target as GeocodingUseCaseImpl).disposable = null
            (argument as ErrorCallback).invoke(error)
            Unit
        }
        9 -> {
            ((target as DestinationAddressesAdapter).listener as AdapterListener).onAddressClicked(argument as Address)
            Unit
        }
        10 -> {
            // adapterPosition is NO_POSITION while the holder is not bound to a current item, and
            // the guard below skips that case.
            val position = (argument as AddressViewHolder).adapterPosition
            val adapter = target as DestinationAddressesAdapter
            // The last remaining address is only removable when the adapter allows it.
            if (position != RecyclerView.NO_POSITION && (adapter.addresses.size != 1 || adapter.canRemoveLastAddress)) {
                adapter.addresses.removeAt(position)
                // Example: with two addresses, removing position 1 leaves one, so the whole list
                // is rebound. With three, removing position 0 leaves two and only item 0 is
                // animated out. The listener hears about the removal in both cases.
                if (adapter.addresses.size == 1) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.notifyItemRemoved(position)
                }
                (adapter.listener as AdapterListener).onAddressRemoved(position)
            }
            Unit
        }
        11 -> {
            (target as OwnedMutex).unlock((argument as OwnerContinuation).owner)
            Unit
        }
        12 -> {
            (target as EditOrderOptionsPresenter).loadOrder((argument as OptionsWithOrderId).orderId)
            Unit
        }
        13 -> {
            // An empty list posts nothing, so the map keeps its previous driver state.
            val listDriver = value as List<Nothing>
            if (listDriver.isNotEmpty()) {
                val mapCustomizing = MapCustomizing(
                    isOrderActive = true,
                    drivers = listDriver,
                    isUpdateLocationRadius = (target as DefaultMapCustomizingOrderState).isUpdateLocationRadius
                )
                val stateId = OrderState.CREATE.stateId
                val presenter = argument as OrderProcessingPresenter
                val info = presenter.orderInfo
                // The order counts as inactive only while its state equals the CREATE state id. A
                // null orderInfo never matches, so the flag stays true.
                if (stateId == info?.state) {
                    mapCustomizing.isOrderActive = false
                }
                presenter.mapStateBus.post(mapCustomizing)
            }
            Unit
        }
        14 -> {
            val position = value as Int
            val recyclerView = target as RecyclerView
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                // Nothing scrolls when the RecyclerView has no layout manager yet.
                val scroller: RecyclerView.SmoothScroller = SlowSmoothScroller(recyclerView.context)
                scroller.targetPosition = position
                layoutManager.startSmoothScroll(scroller)
            }
            Unit
        }
        15 -> {
            (target as MapFragmentCallback).invoke(argument as MyAddress)
            Unit
        }
        16 -> {
            (target as ShortOrderClickAction).invoke(argument as ShortOrderInfo)
            Unit
        }
        17 -> {
            (target as Function1<ClientAddress, Any?>).invoke(argument as ClientAddress)
            Unit
        }
        18 -> {
            val service = value as Service
            val presenter = target as GeocodingPresenter
            val address = argument as ClientAddress
            // The picked-address event is posted before the service kind is checked, so listeners
            // receive it even when the service is a stub.
            presenter.rxBusCommon.post(AddressPickedEvent(address.address))
            // A stub service only shows its message, if it has one. The address is not saved and
            // no navigation happens.
            if (service.kind == "stub") {
                val message = service.message
                if (message != null) {
                    presenter.viewState.showError(message)
                }
            } else {
                presenter.addressUseCase.saveAddress(address)
                val screenData = presenter.screenData
                if (screenData != null) {
                    val hasCurrentPosition = screenData.currentAddressPosition != null
                    // When a destination is required, order creation may open directly only if the
                    // settings say the main interface is SIMPLE. Missing settings count as not
                    // SIMPLE.
                    val canOpenOrderCreation = if (screenData.isDestinationAddressRequired) {
                        service.settings?.mainInterface == MainInterface.SIMPLE
                    } else {
                        true
                    }
                    val fromDepartureMap = screenData.previousScreenKey == "departureMapFragment"
                    val screen = if (presenter.settingsUseCase.isOneScreenOrderCreation()) {
                        OneScreenOrderCreation()
                    } else {
                        OrderCreationScreen()
                    }
                    val router = presenter.router
                    // The branches are tried in order: a known current position wins, then arrival
                    // from the departure map, then the order-creation check. If none applies, the
                    // screen stays open. A null screenData also leaves navigation untouched after
                    // the address is saved.
                    if (hasCurrentPosition) {
                        presenter.viewState.closeScreen()
                        router.a(screen)
                    } else if (fromDepartureMap) {
                        presenter.rxBusCommon.post(ClientAddressHolder(address))
                        presenter.viewState.closeScreen()
                        router.c()
                    } else if (canOpenOrderCreation) {
                        presenter.viewState.closeScreen()
                        router.e(screen)
                    }
                }
            }
            Unit
        }
        19 -> {
            (target as ReplenishmentSelectionAction).invoke(argument as TypePaymentMethod.PayInfo)
            Unit
        }
        20 -> {
            val preferences = value as MutablePreferences
            val writer = target as PreferenceWriter
            val storedValue = argument as String
            // The string is written into the mutable preferences first, and only then is the
            // writer notified with the same preferences and value.
            preferences[PreferenceWriter.VALUE_KEY] = storedValue
            writer.onValueStored(preferences, storedValue)
            null
        }
        21 -> {
            (target as ItemClickListener).invoke(argument as ShortOrderInfo)
            Unit
        }
        22 -> {
            val presenter = target as PaymentSelectionPresenter
            val orderUseCase = presenter.orderUseCase
            val payInfo = argument as TypePaymentMethod.PayInfo
            // The payment method is both saved and updated on the order use case before the change
            // event goes out. Then navigation uses the order id when one exists and the fallback
            // route when it does not.
            orderUseCase.savePaymentMethod(payInfo.toPreferencesModel())
            presenter.orderUseCase.updatePaymentMethod(payInfo.toPreferencesModel())
            presenter.eventBus.post(PaymentMethodChangedEvent())
            val orderId = presenter.orderId
            val router = presenter.router
            if (orderId != null) {
                router.i(OrderProcessingScreen(orderId))
            } else {
                router.c()
            }
            Unit
        }
        23 -> {
            val intent = Intent()
            intent.action = "android.intent.action.SEND"
            intent.putExtra("android.intent.extra.TEXT", argument as String)
            intent.type = "text/plain"
            (target as HistoryDetailsFragment).startActivity(Intent.createChooser(intent, null))
            Unit
        }
        24 -> {
            val list = value as List<*>
            val presenter = target as ProfilePresenter
            // A non-empty list always shows the warning, whatever dialog key was given. An empty
            // list opens the dialog that matches the key, and an unknown key opens nothing.
            if (list.isEmpty()) {
                when (argument as String) {
                    "dialogDelete" -> presenter.viewState.showDeleteDialog()
                    "dialogChangePhone" -> presenter.viewState.showChangePhoneDialog()
                    "dialogExit" -> presenter.viewState.showExitDialog()
                }
            } else {
                presenter.viewState.showActiveOrdersWarning()
            }
            Unit
        }
        25 -> {
            (target as ChatNotificationDaoImpl).insertAdapter.insert(value as SQLiteConnection, argument as ChatNotificationRoomModel)
            Unit
        }
        26 -> {
            (target as MyAddressDaoImpl).insertAdapter.insert(value as SQLiteConnection, argument as MyAddressRoomModel)
            Unit
        }
        27 -> {
            (target as StartTimeStatusWorkDaoImpl).insertAdapter.insert(value as SQLiteConnection, argument as StartTimeStatusWorkRootModel)
            Unit
        }
        else -> {
            (target as HitchhikingFilterHost).onTicketClick.invoke(argument as DriverShortTicket)
            Unit
        }
    }
}
