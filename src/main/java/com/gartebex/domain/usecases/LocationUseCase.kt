package com.gartebex.domain.usecases

import android.location.Location
import com.gartebex.models.location.LocationEvent
import com.gartebex.models.ui.Address
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The device's position for the screens: its updates, the position to use now (the last fix, or
 * the app's default place while there is none), and the address at a place.
 */
interface LocationUseCase {
    val locationUpdates: Flowable<LocationEvent.UpdateLocation>
    fun getLastKnownLocation(): Location
    fun getCurrentLocation(): Location
    fun getAddress(location: Location): Single<Address>
}
