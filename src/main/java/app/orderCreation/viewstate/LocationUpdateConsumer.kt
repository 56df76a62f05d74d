/*
 * Reacts to location updates by moving to the user's current location, but only while the
 * presenter's paymentEnabled flag is set.
 */
package app.ordercreation.viewstate

import com.gartebex.models.location.LocationEvent
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter
import io.reactivex.rxjava3.functions.Consumer

class LocationUpdateConsumer(
    val presenter: OrderCreationMapPresenter
): Consumer<Any> {

    override fun accept(event: Any) {
        event as LocationEvent.UpdateLocation
        if (presenter.paymentEnabled) {
            presenter.followUserLocation = true
            presenter.moveToCurrentLocation()
            // Clearing the flag means later updates do nothing until it is set again.
            presenter.paymentEnabled = false
        }
    }
}
