package com.gartebex.ui.main.orderCreation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import host.Start
import host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/**
 * An order through App and MainActivity: made from the departure map, a driver assigned, the chat
 * with the driver; its destinations added, removed and found on the map.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    private val server = StandInServer.start()

    @After
    fun stop() {
        server.shutdown()
        Start.shown = null
    }

    @Test
    fun anOrderGetsADriverWhoWritesInTheChat() {
        signedIn(server)
        Start.device(null)
        val activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)
        for (action in listOf("tap departureMapFragmentAcceptImageView", "wait 1500")) Start.perform(activity, action)
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
        for (action in listOf("tap orderCreationRouteRow", "wait 1500", "tap confirmButton", "wait 1500")) Start.perform(activity, action)
        assertTrue(shown().toString(), shown() is OrderProcessingFragment)

        Start.settle(15000) // the server finds a driver; the order screen asks again every ten seconds
        assertTrue(activity.findViewById<TextView>(R.id.orderStatusRegNumInfoTextView).text.startsWith(activity.getString(R.string.order_processing_num)))
        Start.perform(activity, "tap orderStatusChatImageView")
        Start.settle(2000)
        assertTrue(shown().toString(), shown() is ChatFragment)
        assertEquals("Hello! I'm on my way to Market.", activity.findViewById<TextView>(R.id.message_out_text).text.toString())
    }

    @Test
    fun destinationsAreAddedRemovedDownToTheLastAndAddedOnTheMap() {
        signedIn(server)
        Start.device(null)
        val activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        fun perform(vararg actions: String) = actions.forEach { Start.perform(activity, it) }
        fun destinations() = activity.findViewById<RecyclerView>(R.id.destinationAddressesRecyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemAddressesDestinationNameTextView).text.toString() }
        }
        perform("tap departureMapFragmentAcceptImageView", "wait 1500")
        perform("tap orderCreationIconImage", "wait 1000", "type geocodingAddressEditText Sovetskaya", "wait 1500", "tap Town Hall", "wait 1500")
        perform("tap orderCreationIconImage", "wait 1000", "type geocodingAddressEditText Parkovaya", "wait 1500", "tap City Park", "wait 1500")
        perform("tap orderCreationDetailsRow", "wait 1000")
        assertEquals(listOf("Sovetskaya Street, 1", "Parkovaya Street, 7"), destinations())
        perform("tap itemAddressesDestinationRemoveImageView", "wait 500")
        assertEquals(listOf("Parkovaya Street, 7"), destinations())
        perform("tap itemAddressesDestinationRemoveImageView", "wait 500")
        assertEquals(listOf("Parkovaya Street, 7"), destinations())
        // One found on the map comes back to the list, which back leaves for the order.
        perform("tap destinationAddressesAddButton", "wait 1000", "tap Find on the map", "wait 1500", "tap searchOnMapDoneButton", "wait 1000")
        assertEquals(listOf("Parkovaya Street, 7", "Rynochnaya Street, 3"), destinations())
        perform("back", "wait 1000")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is OrderCreationMapFragment)
    }
}
