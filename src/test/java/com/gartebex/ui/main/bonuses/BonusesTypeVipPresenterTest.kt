package com.gartebex.ui.main.bonuses

import android.app.Application
import android.location.Location
import android.net.Uri
import androidx.room.Room
import app.di.GarteBexApiFactory
import app.di.NetworkModule
import app.order.LoyaltyProgramUseCaseImpl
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
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipPresenter
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipView
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // com.gartebex.App is not in the build yet
class BonusesTypeVipPresenterTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        System.clearProperty("gartebex.dispatch")
        server.shutdown()
    }

    @Test
    fun vipScreenShowsBalanceReferralCodeAndFriendsFromTheServer() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server.enqueue(MockResponse().setBody("""{"balance": 12.5, "friends": 3, "referralCode": "ANNA7", "shareMessage": "Join"}"""))
        server.start()
        System.setProperty("gartebex.dispatch", server.url("/").toString())

        val shown = ArrayList<String>()
        val view = object : BonusesTypeVipView {
            override fun shareText(shareMessage: String) {}
            override fun showBonusBalance(bonusBalance: BigDecimal) { shown.add("balance $bonusBalance") }
            override fun showReferralCode(referralCode: String) { shown.add("code $referralCode") }
            override fun showFriendsCount(count: Int) { shown.add("friends $count") }
        }
        BonusesTypeVipPresenter(LoyaltyProgramUseCaseImpl(dataSource()), Router()).attachView(view)
        repeat(50) { if (shown.size < 3) Thread.sleep(100) } // the response comes on OkHttp's thread

        assertEquals(listOf("balance 12.5", "code ANNA7", "friends 3"), shown)
        assertEquals("/api/client/mobile/1.2/loyalty-program", server.takeRequest().path)
    }

    private fun dataSource(): CompositeDataSource {
        val context = RuntimeEnvironment.getApplication()
        val noLocation = object : LocationDataSource {
            override fun observeLocation(): Flowable<com.gartebex.models.location.LocationEvent> = Flowable.empty()
            override fun getLastLocation(): Location? = null
            override fun getCurrentLocation(): Location? = null
            override fun startUpdates() {}
            override fun refreshGpsState() {}
            override fun isGpsEnabled() = false
            override fun isReady() = false
        }
        val noMedia = object : MediaDataSource {
            override fun getUriForFile(fileName: String): Uri = Uri.EMPTY
            override fun playSound(fileName: String) {}
            override fun clearCache() {}
        }
        val preferences = PreferencesDataSourceImpl(context)
        val appState = AppStateRepository(context)
        val api = GarteBexApiFactory(NetworkModule(), { appState }, { noLocation }, { preferences }).get() as GarteBexApi
        val db = Room.inMemoryDatabaseBuilder(context, InfoDatabase::class.java).allowMainThreadQueries().build()
        return CompositeDataSource(preferences, appState,
            DatabaseDataSourceImpl(db.myAddressDao(), db.timeStartWorkStatusInfoDao(), db.chatNotificationsDao()),
            ConfigRepository(), RemoteDataSourceImpl(context, api), noLocation, noMedia)
    }
}
