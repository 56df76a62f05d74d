package location

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import app.di.GarteBexApiFactory
import app.di.NetworkModule
import app.repository.AppStateRepository
import app.repository.CompositeDataSource
import app.repository.ConfigRepository
import app.repository.DatabaseDataSourceImpl
import app.repository.LocationTrackerImpl
import app.repository.PreferencesDataSourceImpl
import app.repository.RemoteDataSourceImpl
import com.gartebex.data.database.InfoDatabase
import com.gartebex.data.network.GarteBexApi
import com.gartebex.data.network.HiveApiException
import com.gartebex.data.repositories.MediaDataSource
import com.gartebex.models.toUiModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInServer

/** The device's position and the address at a place, through the location use case and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationUseCaseTest {
    private lateinit var server: StandInServer
    private lateinit var db: InfoDatabase
    private lateinit var api: GarteBexApi
    private lateinit var dataSource: CompositeDataSource
    private lateinit var useCase: IncludedBinding
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A MediaDataSource is required, but here every member does nothing or gives Uri.EMPTY, so no
     * file or sound is reached.
     */
    private val noMedia = object : MediaDataSource {
        override fun getUriForFile(fileName: String): Uri = Uri.EMPTY
        override fun playSound(fileName: String) {}
        override fun clearCache() {}
    }

    /**
     * A GPS fix with only latitude and longitude set. The other fields keep Location's defaults.
     */
    private fun at(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon }

    @Before
    fun setUp() {
        server = StandInServer.start()
        val preferences = PreferencesDataSourceImpl(context)
        val appState = AppStateRepository(context)
        val tracker = LocationTrackerImpl(context)
        // The api and the data source below share these same preferences, app state and tracker
        // instances.
        api = GarteBexApiFactory(NetworkModule(), { appState }, { tracker }, { preferences }).get() as GarteBexApi
        // Each test gets a fresh in-memory database, closed in tearDown. allowMainThreadQueries
        // stops Room from throwing when a query runs on Robolectric's main thread.
        db = Room.inMemoryDatabaseBuilder(context, InfoDatabase::class.java).allowMainThreadQueries().build()
        dataSource = CompositeDataSource(preferences, appState,
            DatabaseDataSourceImpl(db.myAddressDao(), db.timeStartWorkStatusInfoDao(), db.chatNotificationsDao()),
            ConfigRepository(), RemoteDataSourceImpl(context, api), tracker, noMedia)
        useCase = IncludedBinding(dataSource)
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun theAddressFollowsThePlaceAndOutsideTheTownTheServiceRefuses() {
        // Points about 0.012 degrees apart must give different street addresses.
        assertEquals("Sovetskaya Street, 1", useCase.getAddress(at(53.16294, 24.46399)).blockingGet().pinMapName)
        assertEquals("Vokzalnaya Street, 2", useCase.getAddress(at(53.15094, 24.47399)).blockingGet().pinMapName)
        val refused = assertThrows(HiveApiException::class.java) { useCase.getAddress(at(53.9, 27.56)).blockingGet() }
        assertEquals(-41308, refused.code)
    }

    @Test
    fun withoutPermissionTheDefaultPlaceThenTheDevicesFixReachesTheMapAndTheServer() {
        // Location permission denied: no fix, the app's default place.
        assertEquals(53.16294, useCase.getCurrentLocation().latitude, 1e-9)

        // Permissions are granted only after the first assertion, because the default place is
        // expected while they are still denied.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Subscribing before start and before the fix makes the market fix index 0, with
        // isFirstLocation set.
        val updates = useCase.locationUpdates.test()
        connection.IncludedBinding(dataSource).start()
        val market = at(53.16094, 24.46799)
        shadowOf(manager).simulateLocation(market)
        // The location callback runs on the main looper, so it is idled before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        updates.assertValueAt(0) { it.location.latitude == market.latitude && it.isFirstLocation }
        assertEquals(market.longitude, useCase.getCurrentLocation().longitude, 1e-9)
        // Each request carries the fix, so the server's nearest address is the device's.
        assertEquals("Rynochnaya Street, 3", api.getAddressByGeocode().blockingGet().first().toUiModel().pinMapName)
    }
}
