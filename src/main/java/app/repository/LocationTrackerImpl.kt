/*
 * Tracks the device location. A strategy object delivers fixes to publishLocation, which records
 * the latest fix and emits it on a subject that callers observe as a Flowable. startUpdates
 * creates the strategy, and refreshGpsState stops it and drops it, so the next startUpdates builds
 * a fresh one. At construction the object registers a broadcast receiver for provider changes and
 * passes itself to it. Permission and GPS checks query the system on every call.
 */
package app.repository

import android.Manifest
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

import app.constants2.AppConstants
import app.location.FusedLocationStrategy
import app.location.GpsLocationStrategy
import app.location.LocationProviderType
import app.location.LocationStrategy

import com.gartebex.data.geotracker.GeoTracker
import com.gartebex.data.repositories.LocationDataSource
import com.gartebex.data.repositories.dataSourceImpl.LocationDataSourceImpl.LocationReceiver
import com.gartebex.models.location.LocationEvent

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicReference

/**
 * Реализация [LocationDataSource]: публикует обновления местоположения от трекера
 * и хранит последнюю полученную точку.
 */
class LocationTrackerImpl(
    private val context: Context
) : LocationDataSource, GeoTracker.LocationUpdateCallback {

    /**
     * A PublishSubject keeps no past values, so a subscriber only sees fixes that arrive after it
     * subscribes.
     */
    val locationSubject = PublishSubject.create<LocationEvent>()
    /**
     * BUFFER holds every event that downstream has not yet requested, with no size limit.
     */
    private val locationFlowable = locationSubject.toFlowable(BackpressureStrategy.BUFFER)
    /**
     * Stays null until the first non-null fix. Whether it is still null decides the isFirst flag.
     */
    private val lastLocation = AtomicReference<Location?>(null)

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * A fallback point: index 0 of AppConstants.coordinates is the latitude and index 1 is the
     * longitude. getCurrentLocation returns this point on every call.
     */
    private val defaultLocation = Location("BuildConfig").apply {
        latitude = AppConstants.coordinates[0]
        longitude = AppConstants.coordinates[1]
    }

    private var tracker: LocationStrategy? = null

    /**
     * Null fixes are ignored, so they neither emit nor clear the stored fix. isFirst is true only
     * for the first non-null fix after construction. For example, the first call emits true and
     * every later call emits false.
     */
    override fun publishLocation(location: Location?) {
        if (location == null) return
        val isFirst = lastLocation.get() == null
        lastLocation.set(location)
        locationSubject.onNext(LocationEvent.UpdateLocation(location, isFirst))
    }

    override fun observeLocation(): Flowable<LocationEvent> = locationFlowable

    override fun getLastLocation(): Location? = lastLocation.get()

    override fun isGpsEnabled(): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        return manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    /**
     * checkSelfPermission returns either granted or denied. This is therefore true only when both
     * fine and coarse location permissions are granted.
     */
    override fun isReady(): Boolean {
        return locationPermissions.all {
            context.checkSelfPermission(it) != PackageManager.PERMISSION_DENIED
        }
    }

    override fun startUpdates() {
        // Keeps a single strategy in place. Repeated calls do nothing until refreshGpsState clears
        // it.
        if (tracker != null) return

        // The GPS strategy is chosen only when LocationProviderType.GPS.value equals the literal
        // "GOOGLE". In every other case the fused strategy is used. Both strategies receive this
        // object as their callback.
        tracker = when (if ("GOOGLE" == LocationProviderType.GPS.value) LocationProviderType.GPS else LocationProviderType.GOOGLE) {
            LocationProviderType.GPS -> GpsLocationStrategy(context, this)
            else -> FusedLocationStrategy(context, this)
        }
        tracker?.startUpdates()
    }

    override fun getCurrentLocation(): Location = defaultLocation

    /**
     * Stops the current strategy and discards it without starting another. Updates resume only on
     * the next startUpdates call.
     */
    override fun refreshGpsState() {
        tracker?.stopUpdates()
        tracker = null
    }

    init {
        val filter = IntentFilter().apply {
            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }
        context.registerReceiver(LocationReceiver(this), filter)
    }
}
