/*
 * Connects the tariff list's estimate callbacks to the order screen's presenter. Starting a load
 * and finishing an estimate both select the tariff's pickup point. Loaded estimates go to the
 * tariffs adapter, and only the selected row redraws. A ready estimate stores its token, schedules
 * a timer from the token's lifetime, shows the tariff hint and distance, and replaces the route
 * markers only when the route changed.
 */
package app.orderCreation.listeners

import android.view.View

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Tariff
import com.gartebex.ui.customView.tariffsRecycler.EstimateDataListener
import com.gartebex.ui.customView.tariffsRecycler.SameTariffClickedListener
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment

import app.dispatch.MultiActionFunction0

import debug.DebugFlags

class TariffEstimateListener(
    private val fragment: OneScreenOrderCreationFragment
) : EstimateDataListener, SameTariffClickedListener {

    override fun onLoadingStarted(tariffId: Long) {
        fragment.presenter.selectPickupPoint(tariffId)
    }

    override fun onEstimatesLoaded(tariffIdToEstimate: LinkedHashMap<Long, EstimationOrder>) {
        val binding = fragment.binding
        if (binding != null) {
            val view = binding.peldaZo
            val adapter = view.tariffsAdapter
            if (adapter != null) {
                // Estimates are stored even while the list is hidden. Only the selected row is
                // refreshed, and only when the list is visible.
                adapter.estimates = tariffIdToEstimate
                if (view.visibility == View.VISIBLE) {
                    val position = view.selectedPosition
                    if (position != null) {
                        adapter.notifyItemChanged(position.toInt())
                    }
                }
            }
        }
    }

    /**
     * The token is stored before anything else, so later order calls use this estimate.
     */
    override fun onEstimateReady(tariff: Tariff, order: EstimationOrder, route: List<GpsPosition>, d: Double?) {
        val presenter = fragment.presenter
        val estimationToken = order.estimationToken
        val useCase = presenter.orderUseCase
        useCase.estimationToken = estimationToken
        val ttl = order.tokenTTLSeconds
        if (ttl != null) {
            if (DebugFlags.current != null) {
                p_2(6).c()
            }
            // Fires 5 seconds before the token's lifetime runs out
            val timer = p_2(6)
            timer.d = MultiActionFunction0(presenter, 12)
            // A TTL of 60 gives 55. A TTL under 5 gives a negative value.
            timer.b = ttl.toInt() - 5
            timer.a()
        }
        val hint = tariff.hint
        // The hint is cut to its first 26 characters and then trimmed. A null or empty hint sends
        // null to showMessage.
        val trimmed = if (hint != null && hint.length > 0) hint.take(26).trim() else null
        presenter.viewState.showMessage(trimmed)
        val dist = d
        // Uses one decimal in the default locale, so 12340.0 shows as 12.3. A null, zero or
        // negative value shows no distance.
        if (dist != null && dist > 0.0) {
            fragment.showDistance(
                java.lang.String.format("%.1f", dist / 1000.0)
            )
        }
        val markers = presenter.destinationMarkers
        val listSize = route.size
        val markersSize = markers.size
        // Markers are compared with the route point by point, by exact lat and lon equality. On a
        // full match only the pickup point is selected, and the route redraw is skipped. Empty
        // markers or a size mismatch always take the replace path below.
        if (listSize == markersSize && !markers.isEmpty()) {
            var index = 0
            var allEqual = true
            for (element in markers) {
                val pointA = element
                val pointB = route[index]
                if (pointA.lat != pointB.lat || pointA.lon != pointB.lon) {
                    allEqual = false
                    break
                }
                index++
            }
            if (allEqual) {
                presenter.selectPickupPoint(tariff.id)
                return
            }
        }
        // The presenter's own marker list is refilled in place, so later comparisons see the new
        // route.
        markers.clear()
        markers.addAll(route)
        presenter.updateRoute(presenter.routePoints, markers)
        presenter.selectPickupPoint(tariff.id)
    }

    override fun onSameTariffClicked(orderId: Int) {
        val presenter = fragment.presenter
        val addresses = presenter.addressStorage.addresses
        // With no stored addresses, the click shows nothing.
        if (addresses != null) {
            presenter.viewState.showRouteAddresses(orderId, addresses)
        }
    }
}
