package com.gartebex.ui.main.myAddresses

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import host.AppTest
import host.Start
import host.signedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * My addresses through App and MainActivity: an address saved from the list is still there after
 * the app restarts, and picking it under the departure map puts the pin and the order's start on
 * it; a saved address is renamed, deleted, and taken as the destination or the departure.
 */
@RunWith(RobolectricTestRunner::class)
class MyAddressesTest : AppTest() {

    /**
     * The screen in the main container, as opposed to the sheets and dialogs shown over it.
     */
    private fun shown(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)

    /**
     * single() fails if no My addresses screen, or more than one, is attached. Only the rows
     * currently laid out are read, in list order.
     */
    private fun names(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<MyAddressFragment>().single().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.myAddressRecyclerView)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rowMyAddressNameTextView).text.toString() } }

    @Test
    fun aSavedAddressAndTheSignInSurviveARestart() {
        // The client's id is kept and compared at the end with the one the app stored.
        val client = signedIn(server)
        Start.device(null)
        var activity = Start.launch(MainActivity::class.java)
        Start.settle(2000)
        // "Market" is the search's suggestion for the place where the device stands.
        for (action in listOf("tap toolbar", "tap My addresses", "tap myAddressAddAddressImageView", "wait 1000", "tap Market")) {
            Start.perform(activity, action)
        }
        assertTrue(shown(activity).toString(), shown(activity) is MyAddressDetailsFragment)
        for (action in listOf("type myAddressDetailsAddressNameEditText Work", "type myAddressDetailsFlatNumberEditText 12", "tap myAddressDetailsDoneTextView", "wait 1000")) {
            Start.perform(activity, action)
        }
        assertEquals(listOf("Work"), names(activity))

        // The device is moved before the restart, so the saved address must win over the current
        // location.
        Start.device("53.16294,24.46399") // the client walks to the town hall
        activity = Start.restart(MainActivity::class.java)
        Start.settle(1500)
        // Under the departure map: picking it moves the pin there.
        Start.perform(activity, "tap Work")
        Start.settle(2000)
        assertEquals("Rynochnaya Street, 3", activity.findViewById<TextView>(R.id.departureMapFragmentAddressTextView).text.toString())
        // and the order starts there, not where the client stands
        Start.perform(activity, "tap departureMapFragmentAcceptImageView")
        Start.settle(1500)
        assertEquals("Market", activity.findViewById<TextView>(R.id.orderCreationCostText).text.toString())
        activity = Start.restart(MainActivity::class.java) // back from order creation returns to its search
        for (action in listOf("tap toolbar", "wait 1000", "tap My addresses", "wait 1000")) {
            Start.perform(activity, action)
        }
        assertEquals(listOf("Work"), names(activity))
        // After two restarts, the app still holds the same client, so the user was never signed
        // out.
        assertEquals(client, (RuntimeEnvironment.getApplication() as App).preferences.regIdClient)
    }

    @Test
    fun aSavedAddressIsRenamedDeletedAndTakenForTheOrder() {
        signedIn(server)
        Start.device(null)
        var activity = Start.launch(MainActivity::class.java)
        Start.settle(2000)
        // These local functions read the variable activity, so they use the new activity after
        // Start.restart reassigns it.
        fun perform(vararg actions: String) = actions.forEach { Start.perform(activity, it) }
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        perform("tap toolbar", "tap My addresses", "wait 1000")
        perform("tap myAddressAddAddressImageView", "wait 1000", "type geocodingAddressEditText Sovetskaya", "wait 1500", "tap Town Hall", "type myAddressDetailsAddressNameEditText Hall", "tap myAddressDetailsDoneTextView", "wait 1000")
        perform("tap myAddressAddAddressImageView", "wait 1000", "type geocodingAddressEditText Lenina", "wait 1500", "tap Lenina Street, 5", "type myAddressDetailsAddressNameEditText Home", "tap myAddressDetailsDoneTextView", "wait 1000")
        perform("tap Hall", "tap dialogMyAddressActionEditTextView", "wait 1000", "type myAddressDetailsAddressNameEditText Office", "tap myAddressDetailsDoneTextView", "wait 1000")
        // The renamed address keeps its place at the top of the list.
        assertEquals(listOf("Office", "Home"), names(activity))
        // A delete asks for confirmation first.
        perform("tap Home", "tap dialogMyAddressActionDeleteTextView", "tap OK", "wait 1000")
        assertEquals(listOf("Office"), names(activity))

        // As the destination: the departure is asked for next, then the order is made.
        perform("tap Office", "tap dialogMyAddressActionDestinationTextView", "wait 1500")
        assertEquals("Where from?", text(R.id.fragmentGeocodingToolbarTitleTextView))
        // The departure is picked from the search's suggestions, and the order screen opens
        // without another step.
        perform("tap Market", "wait 1500")
        assertTrue(shown(activity).toString(), shown(activity) is com.gartebex.ui.main.orderCreation.OrderCreationMapFragment)
        assertEquals("Market", text(R.id.orderCreationCostText))

        // As the departure: the destination is asked for next.
        activity = Start.restart(MainActivity::class.java) // back from order creation returns to its search
        perform("tap toolbar", "wait 1000", "tap My addresses", "wait 1000", "tap Office", "tap dialogMyAddressActionDepartureTextView", "wait 1500")
        assertEquals("Where to?", text(R.id.fragmentGeocodingToolbarTitleTextView))
        perform("type geocodingAddressEditText Parkovaya", "wait 1500", "tap City Park", "wait 1500")
        // The saved address stays the departure, and the order screen shows its name.
        assertEquals("Town Hall", text(R.id.orderCreationCostText))
    }
}
