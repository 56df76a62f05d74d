/*
 * Reacts to each location update by casting the value to LocationEvent.UpdateLocation, adjusting
 * presenter flags, recentring the map and passing the location to the view.
 */
package app.orderCreation.listeners

import com.gartebex.models.location.LocationEvent
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationView
import io.reactivex.rxjava3.functions.Consumer

class LocationUpdateConsumer(private val presenter: OneScreenOrderCreationPresenter) : Consumer<Any> {

  override fun accept(value: Any) {
    val event = value as LocationEvent.UpdateLocation
    // These checks are independent, so one event can call moveToCurrentLocation up to three times.
    if (event.isFirstLocation) {
      presenter.updateRouteVisibility()
      presenter.moveToCurrentLocation()
    }
    if (presenter.isPending) {
      presenter.useCurrentLocation = true
      presenter.moveToCurrentLocation()
      // Cleared here so later updates skip this branch.
      presenter.isPending = false
    }
    (presenter.viewState as OneScreenOrderCreationView).updateUserLocation(event.location)
    if (presenter.connectivity.isNotificationsEnabled()) {
      presenter.moveToCurrentLocation()
      presenter.connectivity.setNotificationsEnabled(false)
    }
  }
}
