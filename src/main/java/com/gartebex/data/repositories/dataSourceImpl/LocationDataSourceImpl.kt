/*
 * Holds a BroadcastReceiver that works only once the tracker is ready: it refreshes the GPS state,
 * restarts updates, and pushes a GpsStatusChanged event.
 */
package com.gartebex.data.repositories.dataSourceImpl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.repository.LocationTrackerImpl

import com.gartebex.models.location.LocationEvent

class LocationDataSourceImpl {
    class LocationReceiver(
        @JvmField val dataSource: LocationTrackerImpl
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (dataSource.isReady()) {
                // Read before refreshGpsState, so both the restart decision and the emitted event
                // use the state from before this broadcast.
                val wasEnabled = dataSource.isGpsEnabled()
                dataSource.refreshGpsState()
                if (wasEnabled) {
                    dataSource.startUpdates()
                }
                dataSource.locationSubject.onNext(
                    LocationEvent.GpsStatusChanged(wasEnabled)
                )
            }
        }
    }
}
