package geo

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** Distances on the earth's surface. */
object DistanceUtil {
    /** The distance in metres between two points. */
    fun computeDistanceBetween(from: LatLng, to: LatLng): Double {
        val result = FloatArray(1)
        // distanceBetween writes the distance in metres into the array's first element.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result)
        return result[0].toDouble()
    }
}
