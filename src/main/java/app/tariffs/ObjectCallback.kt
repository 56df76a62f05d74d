package app.tariffs

import app.constants2.OrderState
import com.gartebex.models.ui.EstimationsOrder
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter
import com.gartebex.ui.main.splash.SplashPresenter
import events.OrderEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * A result handed on with the id it belongs to; type says whose: 0 the estimations of
 * TariffEstimationsController (id: the selected tariff), 1 the stored active order that the
 * splash looks up (id: that order), 2 an order event for the address details screen (id: its order).
 */
class ObjectCallback(private val target: Any,
                     private val type: Int,
                     private val id: Long) : (Any) -> Unit, Consumer<Any> {

    /**
     * This lets the same object serve as an RxJava consumer, since accept and invoke do the same
     * work.
     */
    override fun accept(item: Any) = invoke(item)

    override fun invoke(item: Any) {
        when (type) {
            0 -> {
                val controller = target as TariffEstimationsController
                // The new estimations join the ones already kept, by tariff id.
                (item as EstimationsOrder).estimationOrder.forEach { controller.ordersById[it.tariffId] = it }
                // The route and its length are kept for a later choice among the cached tariffs.
                controller.items = item.route.orEmpty()
                controller.price = item.distance
                // Without a recycler the estimates are only cached, and the steps for the selected
                // tariff and its submission time are skipped.
                val recycler = controller.tariffRecycler ?: return
                @Suppress("UNCHECKED_CAST")
                recycler.setEstimates(controller.ordersById as LinkedHashMap<Long, com.gartebex.models.ui.EstimationOrder>)
                // The selected tariff's estimate: its price, route and distance go to the order.
                val selected = recycler.tariffAdapter.tariffs.find { it.id == id }
                val estimate = controller.ordersById[id] as com.gartebex.models.ui.EstimationOrder?
                if (selected != null && estimate != null) recycler.estimateListener?.onEstimateReady(selected, estimate, item.route.orEmpty(), item.distance)
                // This runs even when the selected tariff has no estimate yet.
                controller.notifySubmissionTime(id)
            }

            1 -> {
                val presenter = target as SplashPresenter
                val state = (item as OrderInfo).state
                when (state) {
                    // A completed order opens its completion screen.
                    OrderState.COMPLETED.stateId -> {
                        presenter.orderId = id
                        presenter.navigationType = "openOrderCompleted"
                    }
                    // An order that ended otherwise is no longer active.
                    OrderState.CANCELED.stateId, OrderState.DENIED.stateId, OrderState.EXPIRED.stateId,
                    OrderState.ERROR.stateId, OrderState.REJECTED.stateId -> presenter.orderUseCase.resetOrderState()
                    // Any other state is still running: the order is opened.
                    else -> {
                        presenter.orderId = id
                        presenter.navigationType = "openOrder"
                    }
                }
                // This runs for every state. In the ended states, orderId and navigationType keep
                // whatever values they had before.
                presenter.routeToStartScreen()
            }

            else -> {
                val presenter = target as AddressDetailsEditPresenter
                // An event of this screen's order loads its address again.
                if ((item as OrderEvent).createdAt == id) {
                    presenter.loadRequested = false
                    presenter.loadAddress(id)
                }
            }
        }
    }
}
