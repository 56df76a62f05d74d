/*
 * Declares the device position source: a Flowable of LocationEvent, last and current Location
 * fixes, starting updates, and GPS state checks.
 */
package com.gartebex.data.repositories

import android.location.Location
import com.gartebex.models.location.LocationEvent

import io.reactivex.rxjava3.core.Flowable as c_2

interface LocationDataSource {
    fun observeLocation(): c_2<LocationEvent>
    fun getLastLocation(): Location?
    fun getCurrentLocation(): Location?
    fun startUpdates()
    fun refreshGpsState()
    fun isGpsEnabled(): Boolean
    fun isReady(): Boolean
}
