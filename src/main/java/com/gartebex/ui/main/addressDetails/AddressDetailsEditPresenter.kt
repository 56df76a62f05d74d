/*
 * Drives the address details screen. The fragment sets either orderId or clientAddress before the
 * view attaches. With an order id, the presenter requests the order details once, guarded by
 * loadRequested. On the first attach it also subscribes to OrderEvent on the bus for that order.
 * onDoneClicked chooses the exit route by whether an order id is set.
 */
package com.gartebex.ui.main.addressDetails

import app.addressdetails.AddressDetailsCallback
import app.addressdetails.AddressDetailsCallback2
import app.tariffs.ObjectCallback
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.MyAddressesUseCase
import com.gartebex.domain.usecases.OrderProcessingUseCase
import com.gartebex.domain.usecases.OrderUseCase
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.OrderProcessingScreen
import debug.DebugFlags
import events.EventBus
import events.OrderEvent
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class AddressDetailsEditPresenter(
        val router: Router,
        private val rxBus: EventBus,
        val profileUseCase : ProfileUseCase,
        val orderUseCase: OrderUseCase,
        val myAddressesUseCase: MyAddressesUseCase,
        val orderProcessingUseCase: OrderProcessingUseCase
) : BasePresenter<AddressDetailsEditView>() {
    /**
     * Requests the order details on attach only when DebugFlags.debug is null. Because of
     * loadRequested, attaches after the first request add nothing.
     */
    override fun attachView(view: AddressDetailsEditView?) {
        super.attachView(view)
        if (DebugFlags.debug == null) {
            if (orderId != null) {
                loadAddress(orderId!!)
            }
        }
    }

    override fun detachView(view: AddressDetailsEditView?) {
        super.detachView(view)
        p_2(2).c()
    }

    var clientAddress: ClientAddress? = null
    var orderId: Long? = null
    /**
     * With an order, the keyboard is hidden before the router moves to OrderProcessingScreen for
     * that id. Otherwise a different router call is used.
     */
    fun onDoneClicked() {
        if (orderId != null) {
            viewState.hideKeyboard()
            router.i(OrderProcessingScreen(orderId!!))
        } else {
            router.c()
        }
    }

    /**
     * The request runs at most once, and only when the field orderId is set; the argument is not
     * compared with it. Setting the flag before subscribe makes any later call skip.
     */
    fun loadAddress(orderId: Long) {
        if (!loadRequested && this.orderId != null) {
            loadRequested = true
            subscribe(
                orderProcessingUseCase.getOrderDetails(orderId),
                AddressDetailsCallback(this, 0),
                AddressDetailsCallback(this, 1)
            )
        }
    }

    /**
     * Set to true on the first request and never reset in this class, so one presenter loads at
     * most once.
     */
    var loadRequested: Boolean = false

    /**
     * Moxy runs this once per presenter. Nothing is subscribed when orderId is still null at that
     * point.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        if (orderId != null) {
            with (p_2(2)) {
                d = AddressDetailsCallback2(this@AddressDetailsEditPresenter, orderId!!, 0)
                a()
            }
            subscribeToEvent(rxBus, OrderEvent::class.java, ObjectCallback(this, 2, orderId!!))
        }
    }
}
