package com.gartebex.ui.main.departureAddressMapScreen

import android.widget.Button
import app.map2.MapSettings
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.testMap.TestMapFragment
import host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * The test map: no screen of the app routes to it (the graph only knows how to inject it), so a
 * developer puts it in MainActivity's container by hand, as here.
 */
@RunWith(RobolectricTestRunner::class)
class TestMapScreenTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theTestMapShowsItsMapAndMarkerButtons() {
        Start.device(null)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets App and the activity finish starting before the attribution is set and the fragment
        // is built.
        Start.settle(1000)
        // App leaves the 2GIS copyright empty, and the test map refuses to start without it.
        MapSettings.gisAttribution = "2GIS"
        val testMap = TestMapFragment()
        // commitNow runs the transaction at once, so the fragment's view exists before settling.
        activity.supportFragmentManager.beginTransaction().replace(R.id.main_container, testMap).commitNow()
        Start.settle(1000)
        assertEquals("Button6", testMap.requireView().findViewById<Button>(R.id.button6).text.toString())
        // A non-null mapView shows the map actually started, not just the buttons.
        assertNotNull(testMap.mapController.mapView)
    }
}
