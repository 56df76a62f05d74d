package app.location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import app.repository.LocationTrackerImpl

/**
 * Forwards fused-provider callbacks to the tracker so both location sources share one publish
 * path.
 */
class LocationResultForwarder(private val listener: LocationTrackerImpl) : LocationCallback() {

    // Publishes the most recent location of the batch, or null when the batch is empty.
    override fun onLocationResult(locationResult: LocationResult) {
        // LocationResult can deliver several fixes in one batch; only the last, most recent one is
        // forwarded, so earlier fixes are dropped.
        val locations = locationResult.locations
        listener.publishLocation(if (locations.isEmpty()) null else locations[locations.size - 1])
    }
}
