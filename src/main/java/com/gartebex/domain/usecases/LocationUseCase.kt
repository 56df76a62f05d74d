package com.gartebex.domain.usecases

import android.location.Location
import com.gartebex.models.location.LocationEvent
import io.reactivex.rxjava3.core.Flowable

/**
 * The device's position for the screens: its updates, and the position to use now (the last fix,
 * or the app's default place while there is none).
 */
interface LocationUseCase {
    val locationUpdates: Flowable<LocationEvent.UpdateLocation>
    fun getLastKnownLocation(): Location
    fun getCurrentLocation(): Location
}
