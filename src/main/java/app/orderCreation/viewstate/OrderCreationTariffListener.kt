/*
 * Handles callbacks from the tariff list on the order creation screen and pushes their results
 * into the presenter and the map. Loading start and a ready estimate both clear the address count,
 * store an id as the order id and refresh the address summary. A ready estimate also saves its
 * token, starts a countdown when it carries a lifetime, and updates the labels. It redraws the
 * route only if the route differs from the stored one.
 */
package app.ordercreation.viewstate

import android.view.View
import app.dispatch.MultiActionFunction0
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.customView.tariffsRecycler.EstimateDataListener
import com.gartebex.ui.customView.tariffsRecycler.SameTariffClickedListener
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment
import com.gartebex.ui.main.orderCreation.OrderCreationMapView
import debug.DebugFlags

class OrderCreationTariffListener(
    val fragment: OrderCreationMapFragment
) : EstimateDataListener, SameTariffClickedListener {

    override fun onLoadingStarted(uniqueGroupId: Long) {
        val presenter = fragment.presenter
        presenter.viewState.setAddressCount("")
        presenter.orderUseCase.setOrderId(uniqueGroupId)
        presenter.updateAddressSummary()
    }

    override fun onEstimatesLoaded(tariffIdToEstimate: LinkedHashMap<Long, EstimationOrder>) {
        fragment.binding?.let {
            // The adapter's estimates are replaced, but only the selected row is redrawn, and only
            // while the description view is visible.
            with(it.descriptionView) {
                tariffAdapter.let { adapter ->
                    adapter.estimationOrders = tariffIdToEstimate
                    if (visibility == View.VISIBLE) {
                        selectedIndex?.let { adapter.notifyItemChanged(it) }
                    }
                }
            }
        }
    }

    override fun onEstimateReady(
        tariff: Tariff,
        order: EstimationOrder,
        route: List<GpsPosition>,
        rideDistance: Double?
    ) {
        val presenter = fragment.presenter
        val estToken = order.estimationToken
        // A missing estimation token is stored as an empty string.
        presenter.orderUseCase.setComment(estToken ?: "")
        order.tokenTTLSeconds?.let {
            if (DebugFlags.current != null) {
                p_2(6).c()
            }
            val timer = p_2(6)
            timer.d = MultiActionFunction0(presenter, 15)
            timer.b = it.toInt() - 1
            timer.a()
        }

        // An empty or null hint gives a null label; otherwise it is cut to 26 characters and then
        // trimmed.
        var prefix = tariff.hint?.takeIf { it.isNotEmpty() }?.take(26)?.trim()
        (presenter.viewState as OrderCreationMapView).setDepartureLabel(prefix)
        rideDistance?.takeIf { it > 0 }?.let {
            // Metres become kilometres with one decimal; for example, 12345.0 gives 12.3 under the
            // default locale. A null or non-positive distance leaves the subtitle as it was.
            val distanceString = "%.1f".format(it/ 1000/*meters to km*/)
            (presenter.viewState as OrderCreationMapView).setSubtitle(distanceString)
        }

        // check route was sent before
        var needToDraw = false
        presenter.previousPositions.apply {
            // Redraw is skipped only when the stored route has the same non-empty length and every
            // point has equal lat and lon; an empty route always redraws.
            if (size == route.size && isNotEmpty()) {
                forEachIndexed { index, it ->
                    val newPosition = route[index]
                    if (it.lat != newPosition.lat || it.lon != newPosition.lon) {
                        needToDraw = true
                        return@forEachIndexed
                    }
                }
            } else {
                needToDraw = true
            }
            if (needToDraw) {
                // The stored list is refilled in place, so the camera refit sees the new route.
                clear()
                addAll(route)
                presenter.updateMapCamera(presenter.previousAddresses, presenter.previousPositions)
            }
        }

        val tariffId = tariff.id
        presenter.viewState.setAddressCount("")
        presenter.orderUseCase.setOrderId(tariffId)
        presenter.updateAddressSummary()
    }

    override fun onSameTariffClicked(uniqueGroupId: Int) {
        val presenter = fragment.presenter
        // Nothing is shown when the presenter holds no tariff list.
        val addresses = presenter.orderState.getTariffsUi() ?: return
        presenter.viewState.showRouteAddresses(uniqueGroupId, addresses)
    }
}
