/*
 * Runs the payment-method screen in one of two modes: with orderId null it picks the default
 * method for new orders, and with orderId set it changes the method of that order. Each attach
 * reloads the method list, and in order mode it may also fetch the order. A successful order fetch
 * sets paymentChecked and calls refreshSelection, which filters the list and highlights the stored
 * method. selectPaymentMethod either edits the order's method and passes OrderProcessingScreen to
 * router.i, or saves a new default and posts PaymentChangedEvent. orderId has to be set before the
 * first attach, because onFirstViewAttach reads it once to subscribe to OrderEvent.
 */
package com.gartebex.ui.main.paymentMethods.selection

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.network.EditPaymentMethod
import com.gartebex.models.network.PaymentMethodNetworkModel
import com.gartebex.models.toPreferencesModel
import com.gartebex.models.toTypePaymentMethod
import com.gartebex.models.toUiModel
import app.paymentmethods.PaymentPresenterCallback
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import events.EventBus
import events.OrderEvent
import events.PaymentChangedEvent
import moxy.InjectViewState
import polling.PollingState
import app.order.PayInfoImpl
import app.order.ServiceImpl
import io.reactivex.rxjava3.core.Single
import logging.Logger
import ru.terrakok.cicerone.Router

@InjectViewState
class PaymentSelectionPresenter(
    val router: Router,
    private val rxBusCommon: EventBus,
    val preferencesRepository: ServiceImpl,
    val orderUseCase: OrderUseCase,
    val userRepository: PayInfoImpl,
    private val orderProcessingUseCase: OrderProcessingUseCase
) : BasePresenter<PaymentSelectionView>() {

    /**
     * Stays null until assigned. While it is null, refreshSelection shows no list except in the
     * contractor case, and selectPaymentMethod sets no index.
     */
    var paymentMethods: List<TypePaymentMethod.PayInfo>? = null
    /**
     * Recomputed on every refreshSelection. It comes from getPaymentMethod, or from
     * getSelectedPaymentMethod when there is an order.
     */
    private var selectedPayment: TypePaymentMethod.PayInfo? = null
    /**
     * Set to true on the first non-null order response. Nothing shown here ever resets it, and
     * isPaymentChecked exposes it read-only.
     */
    var paymentChecked = false
    var orderRequested = false
    /**
     * Null means the screen edits the default method. Non-null switches attachView, proceed,
     * selectPaymentMethod, refreshSelection and onFirstViewAttach into order mode.
     */
    var orderId: Long? = null

    /**
     * Runs on every attach, not only the first, so the list is fetched again each time the view
     * comes back.
     */
    override fun attachView(view: PaymentSelectionView?) {
        super.attachView(view)

        loadPaymentMethods()

        // The order is fetched here only while PollingState.current is null. Otherwise fetching is
        // left to the OrderEvent subscription and the lambda set in onFirstViewAttach.
        if (PollingState.current == null) {
            orderId?.let { loadOrder(it) }
        }
    }

    override fun detachView(view: PaymentSelectionView?) {
        super.detachView(view)
        // Calls c() on the object p_2(2) returns, on every detach. onFirstViewAttach uses that
        // same object by setting d and calling a().
        p_2(2).c()
    }

    private fun loadPaymentMethods() {
        // The list, then the personal account's balance and debt (kinds 8 and 1).
        execute(userRepository.loadPaymentMethod(), PaymentPresenterCallback(this, 8), ::handleError)
    }

    /**
     * The throwable is dropped and the view gets a generic error. The list load, the order fetch
     * and the payment-method edit all share this handler.
     */
    private fun handleError(throwable: Throwable) {
        viewState.showError()
    }

    /**
     * Only null is checked and the content of the order is never read, so any non-null response
     * marks the payment as checked and redraws the selection.
     */
    private fun handleOrder(order: Any?) {

        if (order == null) return

        paymentChecked = true
        refreshSelection()
    }

    /**
     * With an order it only navigates, sending no request. Without one it clears the stored
     * service id before reloading the service.
     */
    fun proceed() {
        orderId?.let { oid ->
            router.i(OrderProcessingScreen(oid))
        } ?: run {
            preferencesRepository.clearServiceId()
            // The service reloaded for the chosen method, the screen is left.
            execute(preferencesRepository.loadService().map { it.toUiModel() },
                PaymentPresenterCallback(this, 10), PaymentPresenterCallback(this, 9))
        }
    }

    /**
     * Marks the chosen method in the list right away, before any edit request finishes. indexOf
     * relies on PayInfo equality and gives -1 when the method is absent.
     */
    fun selectPaymentMethod(paymentMethod: TypePaymentMethod.PayInfo) {

        orderId?.let { orderId ->
            preferencesRepository.clearServiceId()
            // Only kind, id, name and enoughMoney are copied into the network model sent to the
            // server.
            val editPaymentMethod =
                EditPaymentMethod(
                    PaymentMethodNetworkModel(
                        kind = paymentMethod.kind,
                        id = paymentMethod.id,
                        name = paymentMethod.name,
                        enoughMoney = paymentMethod.enoughMoney
                    )
                )

            // The comparison uses only name. If both names are null, a method of another kind
            // counts as unchanged: no edit is sent and the screen just navigates.
            if (paymentMethod.name != orderUseCase.getSelectedPaymentMethod().name) {
                execute(
                    orderProcessingUseCase.editPaymentMethod(
                        orderId, editPaymentMethod
                    ), {
                        // Runs only after the server accepts the edit, and then sets the index a
                        // second time.
                        router.i(OrderProcessingScreen(orderId))
                        this.paymentMethods?.indexOf(paymentMethod)?.let {
                            (viewState as PaymentSelectionView).setSelectedIndex(it)
                        }
                    }, ::handleError
                )
            } else {
                router.i(OrderProcessingScreen(orderId))
            }
        } ?: run {
            // Default mode: the choice is saved locally, and other screens learn about it through
            // PaymentChangedEvent.
            orderUseCase.setDefaultPaymentMethod(paymentMethod.toPreferencesModel())
            rxBusCommon.postEvent(PaymentChangedEvent())
        }

        paymentMethods?.let {
            val index = it.indexOf(paymentMethod)
            (viewState as PaymentSelectionView).setSelectedIndex(index)
            return
        }

    }

    /**
     * Order mode prefers the order's own method and hides contractor entries; default mode shows
     * every method.
     */
    fun refreshSelection() {
        viewState.showProgress()
        selectedPayment = orderUseCase.getPaymentMethod().toTypePaymentMethod()

        val paymentName: String?
        val selectedIndex: Int

        if (orderId != null) {
            // Если есть заказ, используем метод заказа (selected_payment)
            selectedPayment = orderUseCase.getSelectedPaymentMethod().toTypePaymentMethod()

            // Если метод — КОРПоратив, сразу показываем только его
            if (selectedPayment?.kind == KIND_CONTRACTOR) {
                // A contractor order shows only its own method at index 0, without consulting
                // paymentMethods, so it appears even before the list has loaded.
                val onlyContractor = listOf(selectedPayment!!)
                viewState.showPaymentMethods(onlyContractor)
                viewState.setSelectedIndex(0)
                return
            }
        }

        // выделение по виду и имени (cash and the personal account have no name)
        paymentName = selectedPayment?.name
        // Matches on kind and name. With list [X, Y, Z] and a stored method equal to Z, the index
        // is 2; with no match, -1 becomes 0.
        selectedIndex = paymentMethods?.indexOfFirst { it.kind == selectedPayment?.kind && it.name == paymentName }?.takeIf { it >= 0 }
            ?: 0

        // фильтрация списка
        paymentMethods?.let { methods ->
            val filtered = if (orderId != null) {
                // В заказе показываем все методы, кроме КОРП
                methods.filter { it.kind != KIND_CONTRACTOR }
            } else {
                // вне заказа — показываем все
                methods
            }
            // In order mode the index is searched in the filtered list and has no fallback to 0.
            // For [card, contractor, cash] with cash selected it is 1, not 2; with no match it is
            // -1.
            viewState.showPaymentMethods(filtered)
            // With an order the index refers to the filtered list
            viewState.setSelectedIndex(
                if (orderId != null) filtered.indexOfFirst { it.kind == selectedPayment?.kind && it.name == paymentName } else selectedIndex
            )
        }
    }


    /**
     * orderRequested is reset when the request completes, so only one fetch of the order details
     * runs at a time while OrderEvent and the poller keep calling this.
     */
    fun loadOrder(orderId: Long) {
        if (orderRequested) {
            return
        }
        // Set before the request starts and cleared in both callbacks, so a failed fetch does not
        // block later calls.
        orderRequested = true

        execute(
            orderProcessingUseCase.getOrderDetails(orderId),
            { orderRequested = false; handleOrder(it) },
            { orderRequested = false; handleError(it) }
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // The welcome is shown when the flag is false or null.
        if (preferencesRepository.getCardPaymentAllowed() != true) {
            viewState.showWelcome()
        }

        orderId?.let { orderId ->
            subscribeEvent(rxBusCommon, OrderEvent::class.java,
                { loadOrder(orderId) })
            // The lambda is assigned to d before a() is called, and only in order mode.
            val poller = p_2(2)
            poller.d = { loadOrder(orderId) }
            poller.a()
        }
    }

    // The names under which this screen's callbacks (app.paymentmethods) and calls reach the base
    // presenter's subscriptions and this presenter's state.
    fun <T : Any> execute(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
        subscribeSingle(single, onSuccess, onError)

    /**
     * Same subscription as execute and subscribeTo, reached under another name.
     */
    fun <T : Any> launch(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
        subscribeSingle(single, onSuccess, onError)

    fun <T : Any> subscribeTo(single: Single<T>, onSuccess: (T) -> Any?, onError: (Throwable) -> Any?) =
        subscribeSingle(single, onSuccess, onError)

    fun <T : Any> subscribeEvent(eventBus: EventBus, eventClass: Class<T>, onEvent: (T) -> Any?) =
        subscribeToEvent(eventBus, eventClass, onEvent)

    fun logError(error: Throwable) = Logger.error(error)

    /** Only a strictly negative balance is a debt. */
    fun hasDebt(account: TypePaymentMethod.PersonalAccount) = account.balance < 0f

    val isPaymentChecked: Boolean
        get() = paymentChecked

    /**
     * Both getPaymentCards and reload just rerun the list load, with the same callback as
     * attachView.
     */
    fun getPaymentCards() = loadPaymentMethods()

    fun reload() = loadPaymentMethods()

    private companion object {
        // The kind shown alone for a contractor order and removed from the list in order mode.
        const val KIND_CONTRACTOR = "contractor"
    }
}
