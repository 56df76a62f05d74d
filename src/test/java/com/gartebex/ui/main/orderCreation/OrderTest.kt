package com.gartebex.ui.main.orderCreation

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.repository.ChatNotificationAction
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.chat.ChatFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.history.HistoryFragment
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment
import com.gartebex.ui.main.rating.RatingFragment
import com.gartebex.ui.main.timePicker.TimePickerFragment
import host.AppTest
import host.Start
import host.signedIn
import io.reactivex.rxjava3.core.Completable
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.joda.time.DateTimeUtils
import org.joda.time.LocalDateTime
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Driver
import server.MINUTE
import server.Order
import server.ServerState

/**
 * Orders through App and MainActivity: made from the departure map (tariff, payment, options,
 * comment, pickup details, time, bonuses) or the one-screen order creation, a driver assigned, the chat with the
 * driver, a push of the driver's assignment that updates the open order screen, destinations
 * added, removed and found on the map, a debt that stops the order; followed through its states
 * to the ride, its stops changed on the way, prolonged, rated at its end and found in the history.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTest : AppTest() {
    private lateinit var activity: FragmentActivity

    /** A signed-in client on the start screen; returns the client's id. */
    private fun start(): Long {
        val id = signedIn(server)
        Start.device(null)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        return id
    }

    private fun perform(vararg actions: String) = actions.forEach { Start.perform(activity, it) }

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The texts of every view with this id on screen, in order (the rows of a list). */
    private fun texts(id: Int, view: View = activity.window.decorView): List<String> =
        (if (view.id == id && view is TextView) listOf(view.text.toString()) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { texts(id, view.getChildAt(it)) } else emptyList())

    /** The route lines drawn on the map. */
    private fun routes(view: View = activity.window.decorView): Int =
        if (view is org.osmdroid.views.MapView) view.overlays.count { it is org.osmdroid.views.overlay.Polyline && it.actualPoints.isNotEmpty() }
        else if (view is ViewGroup) (0 until view.childCount).sumOf { routes(view.getChildAt(it)) } else 0

    private fun order() = perform("tap orderCreationRouteRow", "wait 1500", "tap confirmButton", "wait 1500")

    /** Turns the time picker's day, hour and ten-minute wheels. */
    private fun pick(day: Int, hour: Int, minutes: Int) =
        perform("pick timePickerDayNumberPicker $day", "pick timePickerHourNumberPicker $hour", "pick timePickerMinuteNumberPicker ${minutes / 10}")

    /** An order booked for tomorrow, which no driver takes while the test runs. */
    private fun bookTomorrow() {
        perform("tap orderCreationFirstImage", "wait 1000")
        pick(1, 9, 30)
        perform("tap timePickerReadyTextView", "wait 1000")
    }

    /** The client's latest order on the server. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> serverField(name: String) = ServerState::class.java.getDeclaredField(name).apply { isAccessible = true }.get(server.state) as T
    private fun serverOrder() = serverField<Map<Long, Order>>("orders").values.last()
    private fun settleUntil(seconds: Int, done: () -> Boolean) {
        for (i in 0 until seconds) if (!done()) Start.settle(1000)
        assertTrue(shown().toString(), done())
    }

    /** Signs in, launches the app and orders a car from the departure map: the order screen follows it. */
    private fun placeOrder(vararg first: String) {
        start()
        (RuntimeEnvironment.getApplication() as App).preferences.setRegPhoneClient("+375291234567")
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", *first)
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
        order()
        assertTrue(shown().toString(), shown() is OrderProcessingFragment)
    }

    /** The client comes out to the car that waits, and the ride begins. */
    private fun rideBegins() {
        settleUntil(25) { shown() is OrderWaitingFragment }
        perform("tap taxiWaitingReportExitButton", "wait 1000")
        assertTrue(shown().toString(), shown() is OrderProcessingFragment && serverOrder().isComing)
        settleUntil(25) { text(R.id.orderStatusStateTextView) == activity.getString(R.string.order_state_work) }
    }

    @Test
    fun anOrderGetsADriverWhoWritesInTheChat() {
        placeOrder()
        // the server finds a driver; the order screen asks again every ten seconds
        settleUntil(25) { text(R.id.orderStatusRegNumInfoTextView).startsWith(activity.getString(R.string.order_processing_num)) }
        Start.perform(activity, "tap orderStatusChatImageView")
        Start.settle(2000)
        assertTrue(shown().toString(), shown() is ChatFragment)
        assertEquals("Hello! I'm on my way to Market.", activity.findViewById<TextView>(R.id.message_out_text).text.toString())
    }

    @Test
    fun aPushOfTheAssignedDriverUpdatesTheOpenOrderScreenAtOnce() {
        placeOrder()
        Start.settle(2500) // the server has found a driver; the order screen would ask again after ten seconds
        val orderId = (shown() as OrderProcessingFragment).presenter.orderId
        Start.perform(activity, "push kind=order-assigned orderId=$orderId")
        Start.settle(1000)
        assertTrue(activity.findViewById<TextView>(R.id.orderStatusRegNumInfoTextView).text.startsWith(activity.getString(R.string.order_processing_num)))
    }

    @Test
    fun bonusesPayPartOfTheOrderWithinTheBalance() {
        val client = server.state.clients.getValue(start())
        server.state.joinLoyalty(client, "")
        server.state.promo(client, "WELCOME") // 5 bonuses
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationRouteRow", "wait 1500", "type amountInput 50")
        // More than the balance does not go into the sheet's field.
        assertEquals("", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.amountInput).text.toString())
        perform("type amountInput 3", "tap confirmButton", "wait 1500")
        assertEquals(activity.getString(R.string.order_processing_paid_by_bonuses, "3"), activity.findViewById<TextView>(R.id.orderStatusCostByBonusesTextView).text.toString())
    }

    @Test
    fun destinationsAreAddedRemovedDownToTheLastAndAddedOnTheMap() {
        start()
        fun destinations() = activity.findViewById<RecyclerView>(R.id.destinationAddressesRecyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.itemAddressesDestinationNameTextView).text.toString() }
        }
        perform("tap departureMapFragmentAcceptImageView", "wait 1500")
        perform("tap orderCreationDetailsRow", "wait 1000", "type geocodingAddressEditText Sovetskaya", "wait 1500", "tap Town Hall", "wait 1500")
        perform("tap orderCreationIconImage", "wait 1000", "type geocodingAddressEditText Parkovaya", "wait 1500", "tap City Park", "wait 1500")
        perform("tap orderCreationDetailsRow", "wait 1000")
        assertEquals(listOf("Sovetskaya Street, 1", "Parkovaya Street, 7"), destinations())
        perform("tap itemAddressesDestinationRemoveImageView", "wait 500")
        assertEquals(listOf("Parkovaya Street, 7"), destinations())
        assertFalse(activity.findViewById<View>(R.id.itemAddressesDestinationRemoveImageView).isShown) // the last one stays
        // One found on the map comes back to the list, which back leaves for the order.
        perform("tap destinationAddressesAddButton", "wait 1000", "tap Find on the map", "wait 1500", "tap searchOnMapDoneButton", "wait 1000")
        assertEquals(listOf("Parkovaya Street, 7", "Rynochnaya Street, 3"), destinations())
        perform("back", "wait 1000")
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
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
        assertEquals(listOf("Market", "Market"), serverOrder().route.map { it.address.name })
    }

    @Test
    fun theTripsEndIsRatedOrLeftWithoutStars() {
        placeOrder()
        rideBegins()
        settleUntil(40) { shown() is OrderCompletionFragment }
        perform("tap orderCompletionSendTextView", "wait 1000") // no stars: nothing is sent
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        assertNull(serverOrder().rating)

        perform("tap departureMapFragmentAcceptImageView", "wait 1500")
        order()
        rideBegins()
        settleUntil(40) { shown() is OrderCompletionFragment }
        activity.findViewById<RatingBar>(R.id.orderCompletionRatingBar).rating = 4f
        perform("tap orderCompletionSendTextView", "wait 2000")
        assertTrue(shown().toString(), shown() is RatingFragment)
        settleUntil(5) { (shown() as RatingFragment).presenter.suggestions.isNotEmpty() } // the suggestions for four stars
        // no stars, whose suggestions the server refuses, then five: their suggestions come all the same
        perform("type ratingBar 0", "wait 1500", "type ratingBar 5", "wait 1500")
        assertEquals("What did you like?", text(R.id.ratingSuggestionsLabelTextView))
        perform("type ratingBar 4", "wait 1500", "tap Cleanliness", "tap ratingReadyTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        assertEquals(4, serverOrder().rating)
    }

    @Test
    fun aSearchWithNoCarFreeIsProlongedByBackOrByTheDurationPicked() {
        serverField<List<Driver>>("drivers").forEach { it.busy = true }
        placeOrder()
        settleUntil(35) { shown() is OrderProlongationFragment }
        var before = serverOrder().searchUntil
        perform("back", "wait 1000") // five minutes more
        assertTrue(shown().toString(), shown() is OrderProcessingFragment && serverOrder().searchUntil > before)
        settleUntil(35) { shown() is OrderProlongationFragment }
        before = System.currentTimeMillis()
        val tenMinutes = "10 ${activity.getString(R.string.minutes_reduced)}"
        perform("tap $tenMinutes", "tap $tenMinutes", "wait 1000") // picked, then confirmed
        assertTrue(shown().toString(), shown() is OrderProcessingFragment && serverOrder().searchUntil >= before + 10 * MINUTE)
    }

    @Test
    fun theChatIsMarkedUnreadWhileANotificationOfItIsStored() {
        serverField<List<Driver>>("drivers").forEach { it.busy = true } // the order stays on its screen
        placeOrder()
        fun badge() = activity.findViewById<View>(R.id.orderStatusChatBadgeImageView).visibility
        assertTrue(badge() != View.VISIBLE)
        val database = (shown() as OrderProcessingFragment).presenter.orderPreferences.dataSource.databaseDataSourceImpl
        Completable.fromAction(ChatNotificationAction(database, serverOrder().id, 1)).blockingAwait()
        activity = Start.perform(activity, "restart") as FragmentActivity // the app comes back to its orders
        perform("wait 1000", "tap addressListTextView")
        settleUntil(5) { shown() is OrderProcessingFragment && badge() == View.VISIBLE }
    }

    @Test
    fun aTripInTheHistoryShowsItsDetailsAndIsDeleted() {
        placeOrder("tap orderCreationDetailsRow", "wait 1000", "type geocodingAddressEditText Sovetskaya", "wait 1500", "tap Town Hall", "wait 1500")
        perform("tap orderStatusButtonDeleteOrderTextView", "wait 1500", // no car yet: cancelled at once
            "tap toolbar", "tap slidingMenuClientHistoryTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is HistoryFragment)
        perform("tap itemOrdersOneAddressTextView", "wait 2000")
        assertTrue(shown().toString(), shown() is HistoryDetailsFragment)
        assertEquals(activity.getString(R.string.history_details_repeat_route), text(R.id.historyDetailsRepeatRouteTextView))
        perform("tap historyDetailsRepeatRouteTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
        perform("back", "wait 1500") // back to these details, with their trip
        assertTrue(shown().toString(), shown() is HistoryDetailsFragment && text(R.id.historyDetailsTimeAndDateTextView).isNotEmpty())
        perform("tap historyDetailsDeleteOrderTextView", "tap dialogDefaultBuilderYes", "wait 1500")
        assertTrue(shown().toString(), shown() is HistoryFragment && serverOrder().hidden)
        assertNull(activity.findViewById<View>(R.id.itemOrdersOneAddressTextView))
    }

    @Test
    fun theTariffCardsShowTheServersPricesAndTheChosenTariffAndPaymentAreOrdered() {
        start()
        perform("tap departureMapFragmentAcceptImageView", "wait 1500")
        assertEquals(listOf("from 4Br", "from 5.50Br", "from 8Br"), texts(R.id.tariffCostTextView))
        perform("tap Comfort", "wait 1000", "tap orderCreationPriceLayout", "wait 1000", "tap Personal account", "wait 500", "back", "wait 1000")
        order()
        assertEquals(listOf("5", ".50"), listOf(text(R.id.orderStatusCostValueTextView), text(R.id.orderStatusCostValueKopTextView)))
        assertEquals(activity.getString(R.string.pay_preference_client_personal_account), text(R.id.orderStatusNamePayTextView))
    }

    @Test
    fun theChosenOptionsReachTheOrderAndChangeOnIt() {
        start()
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationActionLayout", "wait 1000", "tap Child seat", "back", "wait 1000")
        bookTomorrow()
        order()
        assertTrue(texts(R.id.itemCheckRowNameTextView).toString(), "Child seat" in texts(R.id.itemCheckRowNameTextView))
        perform("tap orderStatusButtonChangeOrderTextView", "tap dialogChangeOrderParamsChangeOptionsTextView", "wait 500", "tap Pet", "wait 500", "back", "wait 1000")
        assertTrue(texts(R.id.itemCheckRowNameTextView).toString(), "Pet" in texts(R.id.itemCheckRowNameTextView))
    }

    @Test
    fun theCommentReachesTheOrderAndChangesOnIt() {
        start()
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationActionLayout", "wait 1000",
            "type rangeOptionsEditText Call me on arrival", "back", "wait 1000")
        bookTomorrow()
        order()
        assertEquals("Call me on arrival", text(R.id.orderStatusCommentRouteContTextView))
        perform("tap orderStatusButtonChangeOrderTextView", "tap dialogChangeOrderParamsChangeCommentTextView",
            "type fragmentRenriZoEditText Second entrance please", "tap fragmentRenriZoSubmitCommentTextView", "wait 1000")
        assertEquals("Second entrance please", text(R.id.orderStatusCommentRouteContTextView))
    }

    @Test
    fun thePickerOpensTwentyMinutesAheadAndOnABookedDayPastTheNewYear() {
        start()
        perform("tap departureMapFragmentAcceptImageView", "wait 1500")
        fun wheels() = listOf(R.id.timePickerDayNumberPicker, R.id.timePickerHourNumberPicker, R.id.timePickerMinuteNumberPicker)
            .map { activity.findViewById<NumberPicker>(it).value }
        DateTimeUtils.setCurrentMillisFixed(LocalDateTime(2026, 12, 31, 12, 40).toDate().time)
        try {
            perform("tap orderCreationFirstImage", "wait 1000")
            assertEquals(listOf(0, 13, 0), wheels())
            pick(2, 9, 30)
            perform("tap timePickerReadyTextView", "wait 1000", "tap orderCreationFooterText", "wait 1000")
            assertEquals(listOf(2, 9, 3), wheels())
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
        }
    }

    @Test
    fun aTooNearTimeIsRefusedAndALaterOneBooksTheOrder() {
        start()
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationFirstImage", "wait 1000")
        pick(0, 0, 0)
        perform("tap timePickerReadyTextView")
        assertEquals(activity.getString(R.string.time_picker_incorrect_order_delay), ShadowToast.getTextOfLatestToast())
        assertTrue(shown().toString(), shown() is TimePickerFragment)

        pick(1, 9, 30)
        perform("tap timePickerReadyTextView", "wait 1000")
        assertEquals(listOf(activity.getString(R.string.time_picker_tomorrow), "09:30"), listOf(text(R.id.orderCreationFooterText), text(R.id.orderCreationFooterHint)))
        order()
        assertTrue(text(R.id.orderStatusStateAdditionalTextView), text(R.id.orderStatusStateAdditionalTextView).endsWith("09:30"))
    }

    @Test
    fun theSimpleInterfaceOrdersFromTheOneScreenOrderCreation() {
        server.state.mainInterface = "simple"
        start()
        assertTrue(shown().toString(), shown() is OneScreenOrderCreationFragment)
        // the destination row and the payment row, each tapped where it shows its words
        perform("tap Where to?", "wait 1000", "type geocodingAddressEditText Dairy", "wait 1500", "tap Dairy Plant", "wait 2000",
            "tap Payment method", "wait 1000", "tap Personal account", "wait 500", "back", "wait 1000")
        assertEquals(1, routes()) // the route drawn again on the way back takes the place of the one before
        // a time booked, then closed: the order goes out for now
        perform("tap fragmentOneScreenOrderCreationTimeOrderImageView", "wait 1000")
        pick(1, 9, 30)
        perform("tap timePickerReadyTextView", "wait 1000", "tap fragmentOneScreenOrderCreationTimerCloseImageView", "wait 500")
        perform("tap fragmentOneScreenOrderCreationButtonLinearLayout", "wait 1500", "tap confirmButton", "wait 1500")
        assertTrue(shown().toString(), shown() is OrderProcessingFragment)
        assertNull(serverOrder().time)
        assertEquals(listOf("Market", "Dairy Plant"), texts(R.id.itemAddressRowNameTextView))
        assertEquals(activity.getString(R.string.pay_preference_client_personal_account), text(R.id.orderStatusNamePayTextView))
    }

    @Test
    fun thePickupDetailsReachTheOrderAndChangeOnABookedOne() {
        start()
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap Pickup details", "wait 1000", "type addressDetailsFrontDoorNumberEditText 2",
            "type addressDetailsFlatNumberEditText 15", "type addressDetailsCommentEditText Ring twice", "tap Done", "wait 1000")
        assertEquals("Entr. 2 Apt. 15 Ring twice", text(R.id.orderCreationNameText))
        bookTomorrow()
        order()
        assertTrue(texts(View.NO_ID).toString(), "Entr. 2 Apt. 15 Ring twice" in texts(View.NO_ID))
        perform("tap orderStatusButtonChangeOrderTextView", "tap dialogChangeOrderParamsAddressDetailsTextView", "wait 1000",
            "type addressDetailsFrontDoorNumberEditText 3", "tap addressDetailsEditDoneTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is OrderProcessingFragment)
        assertTrue(texts(View.NO_ID).toString(), "Entr. 3 Apt. 15 Ring twice" in texts(View.NO_ID))
    }

    @Test
    fun aDebtShowsTheInDebtDialogInsteadOfOrdering() {
        server.state.clients.getValue(start()).balance = BigDecimal("-4.41")
        perform("tap departureMapFragmentAcceptImageView", "wait 1500", "tap orderCreationRouteRow", "wait 1500")
        assertEquals(activity.getString(R.string.dialog_alert_in_debt_title),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogDefaultBuilderTitle).text.toString())
        assertTrue(shown().toString(), shown() is OrderCreationMapFragment)
    }
}
