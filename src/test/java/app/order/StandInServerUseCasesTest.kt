package app.order

import android.app.Application
import app.constants2.OrderState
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
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.ClientAddress
import com.google.gson.Gson
import events.EventBus
import io.reactivex.rxjava3.core.Flowable
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import server.StandInServer

/** Sign-in and ordering through the app's use cases against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerUseCasesTest {
    private lateinit var server: StandInServer
    private lateinit var db: InfoDatabase
    private lateinit var dataSource: CompositeDataSource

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
        server = StandInServer.start()
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesDataSourceImpl(context)
        val appState = AppStateRepository(context)
        val api = GarteBexApiFactory(NetworkModule(), { appState }, { noLocation }, { preferences }).get() as GarteBexApi
        db = Room.inMemoryDatabaseBuilder(context, InfoDatabase::class.java).allowMainThreadQueries().build()
        dataSource = CompositeDataSource(preferences, appState,
            DatabaseDataSourceImpl(db.myAddressDao(), db.timeStartWorkStatusInfoDao(), db.chatNotificationsDao()),
            ConfigRepository(), RemoteDataSourceImpl(context, api), noLocation, noMedia)
    }

    @After
    fun tearDown() {
        // Each test starts its own server in setUp, so this one is stopped after every test.
        db.close()
        server.shutdown()
    }

    /** Asks for a code for the phone and returns the code that the server printed. */
    private fun askForCode(useCase: RegistrationUseCaseImpl, phone: String): String {
        val printed = ByteArrayOutputStream()
        val stdout = System.out
        // The server prints the code to standard output. Output is captured for this one request
        // and restored in finally, even if the request fails.
        System.setOut(PrintStream(printed, true))
        try {
            // An empty code asks the server to issue one rather than check one.
            useCase.verifyCode(phone, "").blockingGet()
        } finally {
            System.setOut(stdout)
        }
        // The backslash sits in the regex before the interpolated phone and escapes its leading
        // '+', e.g. \+375291234567. The !! fails the test if no code was printed.
        return Regex("confirmation code for \\$phone is (\\d+)").find(printed.toString())!!.groupValues[1]
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsIn() {
        val phone = "+375291234567"
        val useCase = RegistrationUseCaseImpl(dataSource)
        val code = askForCode(useCase, phone)

        // The test holds only while the issued code differs from "0000". -10008 is the code the
        // server refuses with.
        val error = assertThrows(HttpException::class.java) { useCase.registerUser(phone, "0000").blockingAwait() }
        assertEquals(-10008, errorCode(error))
        // A refused code stores nothing, so the profile stays unverified.
        assertFalse(ProfileImpl(dataSource).isVerified())

        useCase.registerUser(phone, code).blockingAwait()
        val profile = ProfileImpl(dataSource)
        assertTrue(profile.isVerified())
        assertEquals(phone, profile.getPhone())
        // The next request is known by the credentials the confirmation stored.
        assertEquals(emptyList<Any>(), HistoryUseCaseImpl(dataSource).getHistoryOrder(null).blockingGet())
    }

    @Test
    fun anOrderIsCreatedFromTheDraftAndAnUnknownOneIsRefused() {
        val registration = RegistrationUseCaseImpl(dataSource)
        registration.registerUser("+375297654321", askForCode(registration, "+375297654321")).blockingAwait()
        ServiceImpl(dataSource, EventBus()).loadService().blockingGet()
        val api = dataSource.remoteDataSourceImpl.api
        val draft = OrderUseCaseImpl(dataSource)
        // Both addresses come from the server's own search, so the route's names are the ones it
        // knows.
        draft.setPickupAddress(api.searchAddresses("Town Hall", null, null).blockingGet().first().toUiModel())
        draft.setClientAddress(ClientAddress(api.searchAddresses("Railway Station", null, null).blockingGet().first().toUiModel()))

        val id = draft.getOrderObservable().blockingGet()
        val processor = OrderProcessor(dataSource)
        val order = processor.getOrderInfo(id).blockingGet()
        assertEquals(OrderState.CREATE.stateId, order.state)
        assertEquals(listOf("Town Hall", "Railway Station"), order.route.map { it.address.formattedName })
        // id + 1000 is taken as an id no order has on this fresh server. -40404 is the code it
        // refuses with.
        val error = assertThrows(HttpException::class.java) { processor.getOrderInfo(id + 1000).blockingGet() }
        assertEquals(-40404, errorCode(error))
    }

    private fun errorCode(error: HttpException) =
        Gson().fromJson(error.response()!!.errorBody()!!.string(), ErrorNetworkModel::class.java).code
}
