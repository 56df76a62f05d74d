/*
 * Builds the Retrofit implementation of GarteBexApi for dependency injection. Each get() pulls app
 * state, location and preferences from their providers and builds a fresh HTTP/1.1 OkHttpClient
 * whose interceptor receives those three. It then sets up TLS from the platform default trust
 * manager and returns the API proxy bound to that client.
 */
package app.di

import app.constants.AppStateInterceptor
import app.repository.AppStateRepository
import app.repository.PreferencesDataSourceImpl
import com.gartebex.data.network.GarteBexApi
import com.gartebex.data.repositories.LocationDataSource
import dagger.internal.Factory
import dagger.internal.Provider
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class GarteBexApiFactory(
    networkModule: NetworkModule,
    val appStateRepositoryProvider: Provider<AppStateRepository>,
    val locationTrackerProvider: Provider<LocationDataSource>,
    val preferencesDataSourceProvider: Provider<PreferencesDataSourceImpl>
) : Factory<Any> {

    /**
     * Nothing is cached here, so every call builds a new client, connection pool and Retrofit
     * instance.
     */
    override fun get(): Any {
        val appStateRepository = appStateRepositoryProvider.get()
        val locationDataSource = locationTrackerProvider.get()
        val preferencesDataSource = preferencesDataSourceProvider.get()
        // Retrofit parses JSON with Gson and returns RxJava 3 types from the GarteBexApi methods.
        // The system property gartebex.dispatch points the client at another host (a local server).
        val retroFitBuilder = Retrofit.Builder().baseUrl(System.getProperty("gartebex.dispatch") ?: "https://dispatch.example")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        val clientBuilder = OkHttpClient.Builder()
        // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated, even with servers that support
        // it.
        clientBuilder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        // Host names are checked by AllowAllHostnameVerifier in place of OkHttp's default check.
        clientBuilder.hostnameVerifier(AllowAllHostnameVerifier())
        // The interceptor runs on every request made through this client.
        clientBuilder.addInterceptor(AppStateInterceptor(appStateRepository, locationDataSource, preferencesDataSource))
        val sslContext = SSLContext.getInstance("TLS")
        // Server certificates are checked against the platform's trusted authorities
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the platform supplies no X509TrustManager, and
        // that exception fails the whole get().
        val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
        // OkHttp takes the trust manager alongside the socket factory, and passing the one the
        // SSLContext was built with keeps both on the same trust store.
        clientBuilder.sslSocketFactory(sslContext.socketFactory, trustManager)
        return retroFitBuilder.client(clientBuilder.build()).build().create(GarteBexApi::class.java)
    }
}
