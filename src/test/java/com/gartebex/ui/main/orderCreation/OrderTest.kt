package com.gartebex.ui.main.orderCreation

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.repository.ChatNotificationAction
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.history.HistoryFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment
import com.gartebex.ui.main.rating.RatingFragment
import host.Start
import io.reactivex.rxjava3.core.Completable
import host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Driver
import server.MINUTE
import server.Order
import server.ServerState
import server.StandInServer

/**
 * An order through App and MainActivity: made from the departure map, a driver assigned, the chat with the driver; followed
 * through its states to the ride, its stops changed on the way, and rated at its end.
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
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    /** The client's latest order on the server. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> serverField(name: String) = ServerState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server.state) as T
    private fun order() = serverField<Map<Long, Order>>("orders").values.last()
    private fun perform(vararg actions: String) = actions.forEach { Start.perform(activity, it) }
    private fun settleUntil(seconds: Int, done: () -> Boolean) {
        for (i in 0 until seconds) if (!done()) Start.settle(1000)
        assertTrue(shown().toString(), done())
    }

    /** Signs in, launches the app and orders a car from the departure map: the order screen follows it. */
    private fun placeOrder() {
        signedIn(server)
        (RuntimeEnvironment.getApplication() as App).preferences.setRegPhoneClient("+375291234567")
        Start.device(null)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        perform("tap departureMapFragmentAcceptImageView", "wait 1500")
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
        perform("tap orderCreationRouteRow", "wait 1500", "tap confirmButton", "wait 1500")
        assertTrue(shown().toString(), shown() is OrderProcessingFragment)
    }

    /** The client comes out to the car that waits, and the ride begins. */
    private fun rideBegins() {
        settleUntil(25) { shown() is OrderWaitingFragment }
        perform("tap taxiWaitingReportExitButton", "wait 1000")
        assertTrue(shown().toString(), shown() is OrderProcessingFragment && order().isComing)
        settleUntil(25) { text(R.id.orderStatusStateTextView) == activity.getString(R.string.order_state_work) }
    }

    @Test
    fun anOrderIsFollowedToTheRideAndItsStopsChangeOnTheWay() {
        placeOrder()
        assertEquals(activity.getString(R.string.order_state_create), text(R.id.orderStatusStateTextView))
        perform("tap orderStatusCallImageView", "tap dialogDefaultBuilderYes", "wait 1000") // the service calls via the server
        assertEquals(activity.getString(R.string.sliding_menu_call_dispatcher_request_success), text(com.google.android.material.R.id.snackbar_text))
        rideBegins()
        perform("tap orderStatusButtonChangeOrderTextView", "tap dialogChangeOrderParamsDestinationAddressesTextView", "wait 500",
            "tap destinationAddressesAddButton", "wait 1500", "tap Market", "wait 1000", "tap toolbar", "wait 1500")
        assertEquals(listOf("Market", "Market"), order().route.map { it.address.name })
    }

    @Test
    fun theTripsEndIsRatedOrLeftWithoutStars() {
        placeOrder()
        rideBegins()
        settleUntil(40) { shown() is OrderCompletionFragment }
        perform("tap orderCompletionSendTextView", "wait 1000") // no stars: nothing is sent
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        assertNull(order().rating)

        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationRouteRow", "wait 1500", "tap confirmButton", "wait 1500")
        rideBegins()
        settleUntil(40) { shown() is OrderCompletionFragment }
        activity.findViewById<RatingBar>(R.id.orderCompletionRatingBar).rating = 4f
        perform("tap orderCompletionSendTextView", "wait 2000")
        assertTrue(shown().toString(), shown() is RatingFragment)
        settleUntil(5) { (shown() as RatingFragment).presenter.suggestions.isNotEmpty() } // the suggestions for four stars
        perform("tap Cleanliness", "tap ratingReadyTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        assertEquals(4, order().rating)
    }

    @Test
    fun aSearchWithNoCarFreeIsProlongedByBackOrByTheDurationPicked() {
        serverField<List<Driver>>("drivers").forEach { it.busy = true }
        placeOrder()
        settleUntil(35) { shown() is OrderProlongationFragment }
        var before = order().searchUntil
        perform("back", "wait 1000") // five minutes more
        assertTrue(shown().toString(), shown() is OrderProcessingFragment && order().searchUntil > before)
        settleUntil(35) { shown() is OrderProlongationFragment }
        before = System.currentTimeMillis()
        val tenMinutes = "10 ${activity.getString(R.string.minutes_reduced)}"
        perform("tap $tenMinutes", "tap $tenMinutes", "wait 1000") // picked, then confirmed
        assertTrue(shown().toString(), shown() is OrderProcessingFragment && order().searchUntil >= before + 10 * MINUTE)
    }

    @Test
    fun theChatIsMarkedUnreadWhileANotificationOfItIsStored() {
        serverField<List<Driver>>("drivers").forEach { it.busy = true } // the order stays on its screen
        placeOrder()
        fun badge() = activity.findViewById<View>(R.id.orderStatusChatBadgeImageView).visibility
        assertTrue(badge() != View.VISIBLE)
        val database = (shown() as OrderProcessingFragment).presenter.orderPreferences.dataSource.databaseDataSourceImpl
        Completable.fromAction(ChatNotificationAction(database, order().id, 1)).blockingAwait()
        activity = Start.perform(activity, "restart") as FragmentActivity // the app comes back to its orders
        perform("wait 1000", "tap addressListTextView")
        settleUntil(5) { shown() is OrderProcessingFragment && badge() == View.VISIBLE }
    }

    @Test
    fun aTripInTheHistoryShowsItsDetailsAndIsDeleted() {
        placeOrder()
        perform("tap orderStatusButtonDeleteOrderTextView", "wait 1500", // no car yet: cancelled at once
            "tap toolbar", "tap slidingMenuClientHistoryTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is HistoryFragment)
        perform("tap itemOrdersOneAddressTextView", "wait 2000")
        assertTrue(shown().toString(), shown() is HistoryDetailsFragment)
        assertEquals(activity.getString(R.string.history_details_repeat_route), text(R.id.historyDetailsRepeatRouteTextView))
        perform("tap historyDetailsDeleteOrderTextView", "tap dialogDefaultBuilderYes", "wait 1500")
        assertTrue(shown().toString(), shown() is HistoryFragment && order().hidden)
        assertNull(activity.findViewById<View>(R.id.itemOrdersOneAddressTextView))
    }

    @Test
    fun anOrderGetsADriverWhoWritesInTheChat() {
        placeOrder()

        Start.settle(15000) // the server finds a driver; the order screen asks again every ten seconds
        assertTrue(activity.findViewById<TextView>(R.id.orderStatusRegNumInfoTextView).text.startsWith(activity.getString(R.string.order_processing_num)))
        perform("tap orderStatusChatImageView")
        Start.settle(2000)
        assertTrue(shown().toString(), shown() is ChatFragment)
        assertEquals("Hello! I'm on my way to Market.", activity.findViewById<TextView>(R.id.message_out_text).text.toString())
    }
}
