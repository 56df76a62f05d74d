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

/**
 * An order through App and MainActivity: made from the departure map, a driver assigned, the chat
 * with the driver; a push of the driver's assignment updates the open order screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest {
    private val server = StandInServer.start()

    @After
    fun stop() {
        server.shutdown()
        Start.shown = null
    }

    private lateinit var activity: FragmentActivity

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    /** Signs in, makes an order from the departure map and sees its order screen. */
    private fun orderScreen() {
        signedIn(server)
        Start.device(null)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        for (action in listOf("tap departureMapFragmentAcceptImageView", "wait 1500")) Start.perform(activity, action)
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
        for (action in listOf("tap orderCreationRouteRow", "wait 1500", "tap confirmButton", "wait 1500")) Start.perform(activity, action)
        assertTrue(shown().toString(), shown() is OrderProcessingFragment)
    }

    @Test
    fun anOrderGetsADriverWhoWritesInTheChat() {
        orderScreen()
        Start.settle(15000) // the server finds a driver; the order screen asks again every ten seconds
        assertTrue(activity.findViewById<TextView>(R.id.orderStatusRegNumInfoTextView).text.startsWith(activity.getString(R.string.order_processing_num)))
        Start.perform(activity, "tap orderStatusChatImageView")
        Start.settle(2000)
        assertTrue(shown().toString(), shown() is ChatFragment)
        assertEquals("Hello! I'm on my way to Market.", activity.findViewById<TextView>(R.id.message_out_text).text.toString())
    }

    @Test
    fun aPushOfTheAssignedDriverUpdatesTheOpenOrderScreenAtOnce() {
        orderScreen()
        Start.settle(2500) // the server has found a driver; the order screen would ask again after ten seconds
        val orderId = (shown() as OrderProcessingFragment).presenter.orderId
        Start.perform(activity, "push kind=order-assigned orderId=$orderId")
        Start.settle(1000)
        assertTrue(activity.findViewById<TextView>(R.id.orderStatusRegNumInfoTextView).text.startsWith(activity.getString(R.string.order_processing_num)))
    }

    @Test
    fun bonusesPayPartOfTheOrderWithinTheBalance() {
        val client = server.state.clients.getValue(signedIn(server))
        server.state.joinLoyalty(client, "")
        server.state.promo(client, "WELCOME") // 5 bonuses
        Start.device(null)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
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
