package com.gartebex.ui.main.geocodingScreen

import android.location.Location
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment
import host.AppTest
import host.Start
import host.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The departure address searched through App and MainActivity, from the departure map's "Change
 * address": by text through the server's geocoding, or on the map.
 */
@RunWith(RobolectricTestRunner::class)
class AddressSearchTest : AppTest() {

    /**
     * Each action goes through Start.perform in the order given, so a "wait" placed after a step
     * lets that step settle before the next one runs.
     */
    private fun perform(activity: FragmentActivity, vararg actions: String) = actions.forEach { Start.perform(activity, it) }

    private fun shown(activity: FragmentActivity) = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun text(activity: FragmentActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The search screen's results (the row that opens the map has no name). */
    private fun found(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.geocodingRecyclerView).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.rowGeocodingAddressFirstNameTextView)?.text?.toString() }
    }

    /**
     * Leaves the activity on the search screen titled "Where from?", reached from the departure
     * map's "Change address".
     */
    private fun searchFromTheDepartureMap(): FragmentActivity {
        signedIn(server)
        // With no location, the device stands at the market, so the map opens there.
        Start.device(null) // at the market
        val activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        // Back with the sliding menu open closes the menu, and the map stays.
        perform(activity, "tap toolbar", "wait 1000", "back", "wait 1000")
        assertFalse(activity.findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).isDrawerOpen(GravityCompat.START))
        // The screen is put in the assertion's message, so a failure names the screen actually
        // shown.
        assertTrue(shown(activity).toString(), shown(activity) is DepartureMapFragment)
        perform(activity, "tap departureMapFragmentChangeAddressTextView", "wait 1000")
        assertEquals("Where from?", text(activity, R.id.fragmentGeocodingToolbarTitleTextView))
        return activity
    }

    @Test
    fun aFoundAddressBecomesThePickupAndAQueryWithNoMatchFindsNothing() {
        val activity = searchFromTheDepartureMap()
        // The query that matches nothing runs first, so the empty list cannot be left over from an
        // earlier search. The wait gives the geocoding answer time to arrive.
        perform(activity, "type geocodingAddressEditText Nowherezzz", "wait 1500")
        assertEquals(emptyList<String>(), found(activity))
        perform(activity, "type geocodingAddressEditText Sovetskaya", "wait 1500")
        assertEquals(listOf("Town Hall", "Sovetskaya Street, 24"), found(activity))

        // The row is tapped by its name. The map then shows the street address, and the order
        // screen shows the name.
        perform(activity, "tap Town Hall", "wait 2000")
        assertEquals("Sovetskaya Street, 1", text(activity, R.id.departureMapFragmentAddressTextView))
        perform(activity, "tap departureMapFragmentAcceptImageView", "wait 1500")
        assertEquals("Town Hall", text(activity, R.id.orderCreationCostText))
    }

    @Test
    fun aPlaceFoundOnTheMapBecomesThePickup() {
        val activity = searchFromTheDepartureMap()
        perform(activity, "tap Find on the map", "wait 1500")
        val map = shown(activity) as SearchOnMapFragment
        // the map comes to rest over the city park
        map.presenter.onMapIdle(Location("map").apply { latitude = 53.17094; longitude = 24.45999 }, null)
        Start.settle(1000)
        assertEquals("Parkovaya Street, 7", text(activity, R.id.searchOnMapAddressTextView))
        perform(activity, "tap searchOnMapDoneButton", "wait 1500")
        // Once the place is taken as the pickup, the order screen puts the town before the street.
        assertEquals("Lesnoy, Parkovaya Street, 7", text(activity, R.id.orderCreationCityText))
    }
}
