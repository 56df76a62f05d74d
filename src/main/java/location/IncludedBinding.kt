package location

import android.location.Location
import app.repository.CompositeDataSource
import com.gartebex.data.network.HiveApiException
import com.gartebex.domain.usecases.LocationUseCase
import com.gartebex.models.network.ErrorNetworkModel
import com.gartebex.models.location.LocationEvent
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Address
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import retrofit2.HttpException

/**
 * The app's LocationUseCase, under the name its callers import: the fixes that the location
 * tracker (the GeoTracker callback) publishes. Without a fix, for example while location
 * permission is denied, the position is the tracker's default place.
 */
class IncludedBinding(private val dataSource: CompositeDataSource) : LocationUseCase {

    /**
     * Only location updates pass here, and other LocationEvent kinds from the data source are
     * dropped.
     */
    override val locationUpdates: Flowable<LocationEvent.UpdateLocation> =
        dataSource.observeLocation().ofType(LocationEvent.UpdateLocation::class.java)

    /**
     * This falls back to the current location when there is no last one. If both are null, the !!
     * throws NullPointerException.
     */
    override fun getLastKnownLocation(): Location = dataSource.getLastLocation() ?: dataSource.getCurrentLocation()!!

    /** The place the screens work from: the one last picked, else the device's. */
    override fun getCurrentLocation(): Location = dataSource.appStateDataSourceImpl.lastPickedLocation ?: getLastKnownLocation()

    /** Remembers a place picked on a map as the last place chosen. */
    fun setLastLocation(location: Location) {
        dataSource.appStateDataSourceImpl.lastPickedLocation = location
    }

    /** Reads the GPS state again (after a failed start). */
    fun resetState() = dataSource.refreshGpsState()

    /** Asks the tracker for fresh fixes again (after a failed start). */
    fun resetCache() = dataSource.startUpdates()

    /** The dispatch server's nearest address to this place; its refusals come as HiveApiException. */
    override fun getAddress(location: Location): Single<Address> =
        dataSource.remoteDataSourceImpl.api.getAddressByGeocode(location.latitude, location.longitude)
            .map { it.first().toUiModel() }
            .onErrorResumeNext { Single.error(serverError(it) ?: it) }

    /** The server's refusal ({"code":..,"message":..}) of an HTTP error, null for other failures. */
    private fun serverError(error: Throwable): HiveApiException? {
        // string() consumes the error body, so it cannot be read from this response again.
        val body = (error as? HttpException)?.response()?.errorBody()?.string() ?: return null
        // A body that is not JSON of this shape gives null, so the original error is passed on.
        return runCatching { Gson().fromJson(body, ErrorNetworkModel::class.java) }.getOrNull()
            ?.let { HiveApiException(it.code, it.message) }
    }
}
