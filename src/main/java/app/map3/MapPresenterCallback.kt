/*
 * Handles results for the map presenter, with mode choosing how the untyped event is read. Mode 0
 * is a map error that falls back to the osm provider, 1 applies map customizing, 2 sets the client
 * address, 3 handles an address error, and any other mode syncs pickup points. Each branch casts
 * event without checking, so an event of the wrong type throws ClassCastException. The
 * pickup-point branch keeps the presenter's lists and the view's markers in step, then refreshes
 * map objects.
 */
package app.map3

import android.graphics.Color
import com.gartebex.client.by7204.R
import com.gartebex.data.network.HiveApiException
import com.gartebex.models.toPickupPointBubble
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.PickupPointInfo
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.ui.common.map.MapPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import events.MapCustomizing
import timber.log.Timber

class MapPresenterCallback(val presenter: MapPresenter<*>, val mode: Int) : (Any) -> Unit {
    override fun invoke(event: Any) {

        when (mode) {

            0 -> {
                val error = event as Throwable
                presenter.setMapProvider("osm")
                Timber.e(error)
            }

            1 -> {
                presenter.applyMapCustomizing(event as MapCustomizing)

            }

            2 -> {
                presenter.showOverlay("default")
                presenter.setClientAddress(ClientAddress(event as Address))
            }

            3 -> {
                val error = event as Throwable
                // An error with code -41308 shows the service-not-supported overlay and sets an
                // address built from an empty string. Any other error opens the fail screen tagged
                // departureMapFragment and is then passed to handleError.
                if (error is HiveApiException && error.code == -41308) {
                    presenter.showOverlay("serviceNotSupportedOverlayFragment")
                    presenter.setClientAddress(ClientAddress(Address("")))
                } else {
                    presenter.router.i(
                        FailScreen(
                            FailScreenData(
                                "departureMapFragment"
                            )
                        )
                    )

                    presenter.handleError(error)
                }

            }

            else -> (event as List<PickupPointInfo>).let {
                // The address list is replaced wholesale, while markers are compared by pickup
                // point id, so markers that are already shown stay on the map.
                if (presenter.pickupPointsEnabled) {
                    val newPPaddresses = it.map { ppo -> ppo.address }

                    presenter.pickupPointAddresses.let {
                        it.clear()
                        it.addAll(newPPaddresses)
                    }

                    // Добавляем пикап-точки, которых ещё нет на карте
                    it.forEach { ppo ->
                        if (presenter.pickupPointMarkers.none { m -> m.id == ppo.address.pickupPointId }) {
                            val (clientAddress, discount) = ppo
                            val (address, pickupPointId) = clientAddress
                            // An entry without a pickup point id gets no marker. The color is null
                            // when there is no discount or no discount color, and Color.parseColor
                            // throws on a string it cannot parse.
                            pickupPointId?.let { id ->
                                PickupPointMarker(
                                    id = id.toLong(),
                                    resId = R.drawable.ic_pickup_point,
                                    color = discount?.color?.let { color -> Color.parseColor(color) },
                                    position = address.position
                                )
                                    .let { marker ->
                                        presenter.pickupPointMarkers.add(marker)
                                        presenter.viewState.addPickupPointMarker(marker)
                                    }
                            }
                        }
                    }

                    // Удаляем пикап-точки, которые не нужно показывать на карте
                    presenter.pickupPointMarkers.filter { marker ->
                        it.none { ppo -> marker.id == ppo.address.pickupPointId }
                    }.forEach { marker ->
                        presenter.pickupPointMarkers.remove(marker)
                        // Stale markers are first collected by filter into a separate list, so
                        // removing them does not modify the list being iterated.
                        presenter.viewState.removePickupPointMarker(marker)
                    }

                    presenter.refreshMapObjects()

                    // Сбрасываем флаги и показываем список пикап-точек повторно
                    if (presenter.reopenPickupPointsList && presenter.currentPickupPoint != null) {
                        presenter.reopenPickupPointsList = false
                        presenter.isPickupPointsListShown = false
                        presenter.showPickupPointsList()
                    }
                }

                if (presenter.pickupPointsEnabled) {
                    // Every point gets a bubble here, priced with the configured currency sign.
                    val newBubbles =
                        it.map { info -> info.toPickupPointBubble(presenter.configRepository.getCurrencySign()) }
                    presenter.pickupPointBubbles.let { bubbles ->
                        bubbles.clear()
                        bubbles.addAll(newBubbles)
                    }

                    // Old discount bubbles are removed from the view before the list is rebuilt.
                    // With three points and one discount, pickupPointBubbles holds three and
                    // discountBubbles holds one.
                    presenter.discountBubbles.let { bubbles ->
                        bubbles.forEach { bubble ->
                            presenter.viewState.removePickupPointBubbleMarker(bubble)
                        }

                        bubbles.clear()

                        it.forEach { ppo ->
                            if (ppo.discount != null) {
                                ppo.toPickupPointBubble(presenter.configRepository.getCurrencySign()).let { bubble ->
                                    bubbles.add(bubble)
                                    presenter.viewState.addPickupPointBubbleMarker(bubble)
                                }
                            }
                        }
                    }

                    presenter.refreshMapObjects()

                    // updateBubbles runs after refreshMapObjects, once both bubble lists are
                    // rebuilt.
                    presenter.updateBubbles()
                }
            }

        }
    }
}
