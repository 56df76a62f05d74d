/*
 * Passes each platform location update to LocationTrackerImpl.publishLocation. Status changes and
 * provider enable or disable events are ignored, so the tracker hears nothing when a provider is
 * disabled.
 */
package app.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import app.repository.LocationTrackerImpl

class LocationListenerForwarder(private val listener: LocationTrackerImpl) : LocationListener {

    override fun onLocationChanged(location: Location) {
        listener.publishLocation(location)
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) = Unit

    override fun onProviderEnabled(provider: String) = Unit

    override fun onProviderDisabled(provider: String) = Unit
}
