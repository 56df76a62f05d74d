package com.gartebex.ui.main.orderCreation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/** An order through App and MainActivity: made from the departure map, a driver assigned, the chat with the driver. */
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
    fun bonusesPayPartOfTheOrderWithinTheBalance() {
        val client = server.state.clients.getValue(signedIn(server))
        server.state.joinLoyalty(client, "")
        server.state.promo(client, "WELCOME") // 5 bonuses
        Start.device(null)
        val activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        for (action in listOf("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationRouteRow", "wait 1500", "type amountInput 50")) {
            Start.perform(activity, action)
        }
        // More than the balance does not go into the sheet's field.
        assertEquals("", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.amountInput).text.toString())
        for (action in listOf("type amountInput 3", "tap confirmButton", "wait 1500")) Start.perform(activity, action)
        assertEquals(activity.getString(R.string.order_processing_paid_by_bonuses, "3"), activity.findViewById<TextView>(R.id.orderStatusCostByBonusesTextView).text.toString())
    }
}
