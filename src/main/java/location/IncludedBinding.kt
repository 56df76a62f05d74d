package location

import android.location.Location
import com.gartebex.data.repositories.LocationDataSource
import com.gartebex.domain.usecases.LocationUseCase
import com.gartebex.models.location.LocationEvent
import io.reactivex.rxjava3.core.Flowable

/**
 * The app's LocationUseCase, under the name its callers import: the fixes that the location
 * tracker (the GeoTracker callback) publishes. Without a fix, for example while location
 * permission is denied, the position is the tracker's default place.
 */
class IncludedBinding(private val dataSource: LocationDataSource) : LocationUseCase {

    override val locationUpdates: Flowable<LocationEvent.UpdateLocation> =
        dataSource.observeLocation().ofType(LocationEvent.UpdateLocation::class.java)

    override fun getLastKnownLocation(): Location = getCurrentLocation()

    override fun getCurrentLocation(): Location = dataSource.getLastLocation() ?: dataSource.getCurrentLocation()!!
}
