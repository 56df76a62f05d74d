package com.gartebex.ui.main.departureAddressMapScreen

import android.location.Location
import android.view.View
import android.widget.TextView
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * The departure map through App and MainActivity: the address under the pin, a denied location, and
 * its panel and locate-me button after the app is paused and resumed.
 */
@RunWith(RobolectricTestRunner::class)
class DepartureMapTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.shutdown()

    private fun launch(location: String?): DepartureMapFragment {
        Start.device(location)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Start.settle(2000)
        return activity.supportFragmentManager.findFragmentById(R.id.main_container) as DepartureMapFragment
    }

    private fun address(map: DepartureMapFragment) =
        map.requireView().findViewById<TextView>(R.id.departureMapFragmentAddressTextView).text.toString()

    @Test
    fun theAddressUnderThePinFollowsTheMap() {
        val map = launch(null) // the device at the market
        assertEquals("Rynochnaya Street, 3", address(map))
        // the map comes to rest over the city park
        map.presenter.onMapIdle(Location("map").apply { latitude = 53.17094; longitude = 24.45999 }, null)
        Start.settle(1000)
        assertEquals("Parkovaya Street, 7", address(map))
    }

    @Test
    fun theAddressPanelAndTheLocateMeButtonShowAgainAfterAPause() {
        Start.device(null)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        Start.settle(2000)
        controller.pause().resume()
        Start.settle(1000)
        val alpha = { id: Int -> controller.get().findViewById<View>(id).alpha }
        assertEquals(listOf(1f, 1f), listOf(alpha(R.id.departureMapFragmentAddressLinearLayout), alpha(R.id.viewLocateMe)))
    }

    @Test
    fun aDeniedLocationKeepsTheMapAtTheTown() {
        val map = launch("deny")
        assertEquals("Sovetskaya Street, 1", address(map))
    }
}
