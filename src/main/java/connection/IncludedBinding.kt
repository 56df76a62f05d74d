package connection

import com.gartebex.data.repositories.LocationDataSource

/**
 * Starts the device's location tracking when MainActivity starts with both location permissions,
 * and stops it when the activity stops.
 */
class IncludedBinding(private val locationDataSource: LocationDataSource) {

    /**
     * This must be paired with stop() on every start, or location tracking keeps running after the
     * activity stops.
     */
    fun start() = locationDataSource.startUpdates()

    /**
     * Stopping goes through refreshGpsState.
     */
    fun stop() = locationDataSource.refreshGpsState()
}
