/*
 * Receives the result of the route-lines request made while customizing the map, and completes
 * that customizing whether the request succeeds or fails. The private action code picks the
 * branch: the constructor taking the customizing first builds the success handler (0), and the one
 * taking the presenter first builds the error handler (1). Both branches post the MapCustomizing
 * on the presenter's common bus and then call updateMapCustomization, so the map is still updated
 * when the lines fail to load.
 */
package app.orderprocessing.state

import com.gartebex.models.network.LinesInfoNetworkModel
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter

import events.MapCustomizing
import logging.Logger
import app.constants2.OrderState

class RoutePathCallback private constructor(
    val action: Int,
    val presenterRef: OrderProcessingPresenter,
    val mapDescriptionBus: MapCustomizing,
    val orderState: OrderState,
    val orderInfo: OrderInfo
) : (Any) -> Unit {

    // Error handler: posts the customizing without route lines
    constructor(
        presenterRef: OrderProcessingPresenter,
        mapDescriptionBus: MapCustomizing,
        orderState: OrderState,
        orderInfo: OrderInfo
    ) : this(1, presenterRef, mapDescriptionBus, orderState, orderInfo)

    // Success handler: attaches the loaded route lines to the customizing
    constructor(
        mapDescriptionBus: MapCustomizing,
        presenterRef: OrderProcessingPresenter,
        orderState: OrderState,
        orderInfo: OrderInfo
    ) : this(0, presenterRef, mapDescriptionBus, orderState, orderInfo)

    override fun invoke(event: Any) {
        when (action) {
            0 -> {
                val path = (event as LinesInfoNetworkModel).path
                val circles = if (path?.coordinates != null) {
                    // Each point holds longitude at index 0 and latitude at index 1, so the
                    // indices are swapped to build GpsPosition(latitude, longitude).
                    path.coordinates!!.map { point ->
                        GpsPosition(point[1], point[0])
                    }
                } else null

                // Missing coordinates leave filters null, so the customizing is posted without
                // lines.
                mapDescriptionBus.filters = circles
                presenterRef.rxBusCommon.postEvent(mapDescriptionBus)
                presenterRef.updateMapCustomization(orderState, orderInfo)
            }

            else -> {
                // On failure the customizing is posted as it was built, with no route lines.
                Logger.error(event as Throwable)
                presenterRef.rxBusCommon.postEvent(mapDescriptionBus)
                presenterRef.updateMapCustomization(orderState, orderInfo)
            }
        }
    }
}
