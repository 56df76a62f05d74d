package com.gartebex.ui.main.myAddresses

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment
import host.Start
import host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.StandInServer

/**
 * My addresses through App and MainActivity: an address saved from the list is still there after
 * the app restarts, and picking it under the departure map puts the pin on it.
 */
@RunWith(RobolectricTestRunner::class)
class MyAddressesTest {
    private val server = StandInServer.start()

    @After
    fun stop() {
        server.shutdown()
        Start.shown = null
    }

    private fun shown(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)

    private fun names(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments
        .filterIsInstance<MyAddressFragment>().single().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.myAddressRecyclerView)
        .let { list -> (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.rowMyAddressNameTextView).text.toString() } }

    @Test
    fun aSavedAddressAndTheSignInSurviveARestart() {
        val client = signedIn(server)
        Start.device(null)
        var activity = Start.launch(MainActivity::class.java)
        Start.settle(2000)
        for (action in listOf("tap toolbar", "tap My addresses", "tap myAddressAddAddressImageView", "wait 1000", "tap Market")) {
            Start.perform(activity, action)
        }
        assertTrue(shown(activity).toString(), shown(activity) is MyAddressDetailsFragment)
        for (action in listOf("type myAddressDetailsAddressNameEditText Work", "type myAddressDetailsFlatNumberEditText 12", "tap myAddressDetailsDoneTextView", "wait 1000")) {
            Start.perform(activity, action)
        }
        assertEquals(listOf("Work"), names(activity))

        Start.device("53.16294,24.46399") // the client walks to the town hall
        activity = Start.restart(MainActivity::class.java)
        Start.settle(1500)
        // Under the departure map: picking it moves the pin there.
        Start.perform(activity, "tap Work")
        Start.settle(2000)
        assertEquals("Rynochnaya Street, 3", activity.findViewById<TextView>(R.id.departureMapFragmentAddressTextView).text.toString())
        for (action in listOf("tap toolbar", "tap My addresses", "wait 1000")) {
            Start.perform(activity, action)
        }
        assertEquals(listOf("Work"), names(activity))
        assertEquals(client, (RuntimeEnvironment.getApplication() as App).preferences.regIdClient)
    }
}
