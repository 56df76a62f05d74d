package com.gartebex.ui.main.splash

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.ordersList.OrdersListFragment
import host.Start
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The start: App and MainActivity as Android runs them, the splash, and where it routes. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity
    private lateinit var splash: SplashPresenter

    @Before
    fun launch() {
        server = StandInServer.start()
        Start.device(null)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        splash = (shown() as SplashFragment).presenter
        Start.settle(1500)
    }

    @After
    fun stop() = server.shutdown()

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun splashRoutesANewUserToTheDepartureMap() {
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
    }

    @Test
    fun routeToStartScreenFollowsTheNavigationTypeAndTheOneScreenFlag() {
        splash.navigationType = "openOrderList"
        splash.routeToStartScreen()
        Start.settle(300)
        assertTrue(shown().toString(), shown() is OrdersListFragment)

        splash.navigationType = "openDefault"
        splash.preferences.setOneScreenOrderCreation(true)
        splash.routeToStartScreen()
        Start.settle(300)
        assertTrue(shown().toString(), shown() is OneScreenOrderCreationFragment)
    }
}
