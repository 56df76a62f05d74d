package app.constants

import android.util.Base64
import app.repository.AppStateRepository
import app.repository.PreferencesDataSourceImpl
import com.gartebex.data.repositories.LocationDataSource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client's state to every request to the dispatch server:
 * - Authorization: Basic of "regIdClient:regKeyClient", once a registration is confirmed;
 * - Accept-Language: the chosen language acronym;
 * - X-Service-Id: the service the client works with, once known;
 * - X-Latitude / X-Longitude: the last known position, when there is one and the request does
 *   not name a position of its own (the nearest-address request may).
 */
class AppStateInterceptor(
    private val appStateRepository: AppStateRepository,
    private val locationDataSource: LocationDataSource,
    private val preferencesDataSource: PreferencesDataSourceImpl
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val regIdClient = preferencesDataSource.regIdClient
        // 0 means no registration has been confirmed, so the request goes out without
        // Authorization.
        if (regIdClient != 0L) {
            val credentials = "$regIdClient:${preferencesDataSource.regKeyClient}"
            // NO_WRAP keeps the Base64 on one line; a line break would corrupt the header value.
            builder.header("Authorization", "Basic " + Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP))
        }
        builder.header("Accept-Language", preferencesDataSource.languageAcronyme)
        (appStateRepository.serviceId.get() as String?)?.let { builder.header("X-Service-Id", it) }
        // A request that already names X-Latitude keeps its own position, and its longitude too.
        // Without a last location, neither header is added.
        locationDataSource.getLastLocation()?.takeIf { chain.request().header("X-Latitude") == null }?.let {
            builder.header("X-Latitude", it.latitude.toString())
            builder.header("X-Longitude", it.longitude.toString())
        }
        return chain.proceed(builder.build())
    }
}
