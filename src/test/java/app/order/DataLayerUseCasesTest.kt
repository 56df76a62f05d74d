package app.order

import java.math.BigDecimal
import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.room.Room
import app.di.GarteBexApiFactory
import app.di.NetworkModule
import app.repository.AppStateRepository
import app.repository.CompositeDataSource
import app.repository.ConfigRepository
import app.repository.DatabaseDataSourceImpl
import app.repository.PreferencesDataSourceImpl
import app.repository.RemoteDataSourceImpl
import com.gartebex.data.database.InfoDatabase
import com.gartebex.data.network.GarteBexApi
import com.gartebex.data.repositories.LocationDataSource
import com.gartebex.data.repositories.MediaDataSource
import com.gartebex.models.network.ErrorNetworkModel
import com.gartebex.models.toRoomModel
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.MyAddress
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Flowable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The app's use cases over CompositeDataSource, Retrofit pointed at a local server by gartebex.dispatch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerUseCasesTest {
    private val server = MockWebServer()
    private lateinit var db: InfoDatabase
    private lateinit var dataSource: CompositeDataSource

    // No device position and no files here: the parts of the device the use cases below don't read.
    private val noLocation = object : LocationDataSource {
        override fun observeLocation(): Flowable<com.gartebex.models.location.LocationEvent> = Flowable.empty()
        override fun getLastLocation(): Location? = null
        override fun getCurrentLocation(): Location? = null
        override fun startUpdates() {}
        override fun refreshGpsState() {}
        override fun isGpsEnabled() = false
        override fun isReady() = false
    }
    private val noMedia = object : MediaDataSource {
        override fun getUriForFile(fileName: String): Uri = Uri.EMPTY
        override fun playSound(fileName: String) {}
        override fun clearCache() {}
    }

    @Before
    fun setUp() {
        server.start()
        // Set before the API factory is built below, so Retrofit points at this server.
        System.setProperty("gartebex.dispatch", server.url("/").toString())
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesDataSourceImpl(context)
        // apply() updates the in-memory preferences at once, so the client id and key are already
        // there for the first request.
        preferences.preferences.edit().putLong("regIdClient", 42L).putString("regKeyClient", "k3y").apply()
        val appState = AppStateRepository(context)
        val api = GarteBexApiFactory(NetworkModule(), { appState }, { noLocation }, { preferences }).get() as GarteBexApi
        // Main-thread queries are allowed because the use cases below are awaited with blocking
        // calls on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, InfoDatabase::class.java).allowMainThreadQueries().build()
        dataSource = CompositeDataSource(preferences, appState,
            DatabaseDataSourceImpl(db.myAddressDao(), db.timeStartWorkStatusInfoDao(), db.chatNotificationsDao()),
            ConfigRepository(), RemoteDataSourceImpl(context, api), noLocation, noMedia)
    }

    @After
    fun tearDown() {
        // Cleared so that a later test in the same JVM does not send requests to this stopped
        // server.
        System.clearProperty("gartebex.dispatch")
        db.close()
        server.shutdown()
    }

    @Test
    fun promoCodeGoesToTheServerWithTheClientsCredentials() {
        server.enqueue(MockResponse().setBody("""{"amount": 5}"""))
        assertEquals(BigDecimal(5), PromoCodeImpl(dataSource).applyPromoCode("SPRING").blockingGet().amount)

        val request = server.takeRequest()
        // Pins the route and API version that the promo code is posted to, and its JSON body.
        assertEquals("/api/client/mobile/1.0/promo-code-activations", request.path)
        assertEquals("""{"value":"SPRING"}""", request.body.readUtf8())
        // The Basic credentials built from the client id and key stored in setUp.
        assertEquals("Basic NDI6azN5", request.getHeader("Authorization"))
        assertEquals("en", request.getHeader("Accept-Language"))
    }

    @Test
    fun aRejectedCodeComesBackAsTheServersError() {
        // A 400 with a JSON body. The use case passes it on as an HttpException rather than
        // turning it into a value.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"code": -30001, "message": "Unknown promo code"}"""))
        val error = assertThrows(HttpException::class.java) { PromoCodeImpl(dataSource).applyPromoCode("NOPE").blockingGet() }

        assertEquals(400, error.code())
        // The error body is read once and parsed into the app's error model to reach the server's
        // code.
        val body = Gson().fromJson(error.response()!!.errorBody()!!.string(), ErrorNetworkModel::class.java)
        assertEquals(-30001, body.code)
    }

    @Test
    fun aSavedAddressIsReadBackAndDeleted() {
        val useCase = MyAddressesUseCaseImpl(dataSource)
        val address = ClientAddress(Address(formattedName = "Lenina 1"))
        useCase.saveAddress(MyAddress(0, "Home", address)).blockingAwait()

        // single() fails if the save left no row or more than one.
        val saved = useCase.getAddresses().blockingGet().single()
        assertEquals("Home", saved.name)
        assertEquals("Lenina 1", saved.clientAddress.address.formattedName)
        // Deleted through the row read back, which carries the id the database stored.
        useCase.removeAddressFromDb(saved.toRoomModel()).blockingAwait()
        assertEquals(0, useCase.getAddresses().blockingGet().size)
    }
}
