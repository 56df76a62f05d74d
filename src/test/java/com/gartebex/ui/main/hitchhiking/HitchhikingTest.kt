package com.gartebex.ui.main.hitchhiking

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.models.network.ParamsPrinonoTicketNetworkModel
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.failScreen.FailScreenFragment
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment
import host.AppTest
import host.Start
import host.signedIn
import java.math.BigDecimal
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Hitchhiking through App and MainActivity: the rider's tickets made, changed and removed, the drivers' tickets page by page. */
@RunWith(RobolectricTestRunner::class)
class HitchhikingTest : AppTest() {
    private lateinit var activity: FragmentActivity

    private fun shown() = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun perform(vararg actions: String) = actions.forEach { Start.perform(activity, it) }

    private fun client() = server.state.clientByKey((RuntimeEnvironment.getApplication() as App).preferences.regKeyClient)!!

    /** Signed in, the menu's Hitchhiking: the drivers' tickets, or My orders for a rider with a ticket (for the day given). */
    private fun openHitchhiking(ticketDay: LocalDate? = null) {
        signedIn(server)
        ticketDay?.let {
            server.state.saveTicket(client(), null, ParamsPrinonoTicketNetworkModel(1, "Lesnoy", 2, "Grodno", "${it}T18:30:00", BigDecimal(15), null, null))
        }
        Start.device(null)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        perform("tap toolbar", "tap slidingMenuHitchhikingTextView", "wait 2500")
        assertTrue(shown().toString(), if (ticketDay == null) shown() is HitchhikingFilterFragment else shown() is MyOrdersFragment)
    }

    @Test
    fun aTicketWithoutDestinationOrForAPastTimeIsNotMadeThenOneForALaterDayIs() {
        openHitchhiking()
        perform("tap fragmentHitchhikingFilterCreateTicketButton", "wait 1000", "tap fragmentHitchhikingTicketOriginView", "wait 1500",
            "tap Lesnoy, Grodno Region", "tap fragmentHitchhikingTicketPriceView", "type fragmentPrinonoPricePickerEditText 15",
            "tap fragmentPrinonoPricePickerButton", "tap fragmentHitchhikingCreateTicketButton", "wait 1000")
        assertTrue(shown().toString(), shown() is HitchhikingCreateTicketFragment) // no destination: the button takes no tap

        perform("tap fragmentHitchhikingTicketDestinationView", "wait 1500", "tap Grodno, Grodno Region",
            "tap fragmentHitchhikingTicketTimeView", "pick fragmentPrinonoTimePickerHours 0", "pick fragmentPrinonoTimePickerMinutes 0",
            "tap fragmentPrinonoTimePickerButton", "tap fragmentHitchhikingCreateTicketButton", "wait 1500")
        assertTrue(shown().toString(), shown() is FailScreenFragment)
        assertEquals("The date must be in the future.", text(R.id.failScreenMessage))

        // Try again opens My orders, which closes itself while the rider has no ticket: the form is as it was
        perform("tap failScreenButtonTextView", "wait 2500")
        assertTrue(shown().toString(), shown() is HitchhikingCreateTicketFragment)
        assertEquals("Grodno", text(R.id.fragmentHitchhikingTicketDestinationTextView))
        assertEquals("00:00", text(R.id.fragmentHitchhikingTicketTimeTextView))

        val day = LocalDate.now().plusDays(6)
        perform("tap fragmentHitchhikingTicketDayView", "pick android:id/datePicker $day", "tap OK", "tap fragmentHitchhikingCreateTicketButton", "wait 2500")
        assertTrue(shown().toString(), shown() is MyOrdersFragment)
        assertEquals("Lesnoy - Grodno", text(R.id.itemMyOrdersTicketAddressTextView))
        assertEquals("${day}T00:00:00", client().tickets.single().desiredDateTime)
    }

    @Test
    fun aTicketsPriceIsChangedFromMyOrders() {
        openHitchhiking(LocalDate.now().plusDays(3))
        perform("tap Lesnoy - Grodno", "wait 1000", "tap ticketSheetEditButton", "wait 1500",
            "tap fragmentHitchhikingTicketPriceView", "type fragmentPrinonoPricePickerEditText 20", "tap fragmentPrinonoPricePickerButton",
            "tap fragmentHitchhikingEditTicketSaveButton", "wait 2500")
        assertTrue(shown().toString(), shown() is MyOrdersFragment)
        assertEquals(0, BigDecimal(20).compareTo(client().tickets.single().cost))
        assertTrue(text(R.id.itemMyOrdersTicketPriceTextView), text(R.id.itemMyOrdersTicketPriceTextView).startsWith("20"))
    }

    @Test
    fun anEditedTicketIsCancelledFromMyOrders() {
        openHitchhiking(LocalDate.now().plusDays(3))
        perform("tap Lesnoy - Grodno", "wait 1000", "tap ticketSheetEditButton", "wait 1500",
            "tap fragmentHitchhikingTicketPriceView", "type fragmentPrinonoPricePickerEditText 18", "tap fragmentPrinonoPricePickerButton",
            "tap fragmentHitchhikingEditTicketSaveButton", "wait 2500", "tap Lesnoy - Grodno", "wait 1000", "tap ticketSheetCancelButton", "wait 2500")
        assertTrue(client().tickets.isEmpty())
        assertFalse(shown().toString(), shown() is MyOrdersFragment)
    }

    /** A cancelled ticket becomes a closed one, which can then be deleted; My orders closes when it has none left. */
    @Test
    fun aCancelledTicketIsClosedAndTheClosedOneDeleted() {
        openHitchhiking(LocalDate.now().plusDays(3))
        perform("tap Lesnoy - Grodno", "wait 1000", "tap ticketSheetCancelButton", "wait 2500")
        assertTrue(client().tickets.isEmpty())
        assertEquals(1, client().ticketHistory.size)
        assertFalse(shown().toString(), shown() is MyOrdersFragment)

        perform("tap toolbar", "tap slidingMenuHitchhikingTextView", "wait 2500", "tap fragmentHitchhikingFilterMyOrdersButton", "wait 2500",
            "tap Lesnoy - Grodno", "wait 1000")
        assertTrue((shown() as MyOrdersFragment).closedTicketSheet.isAdded)
        perform("tap ticketSheetCancelButton", "wait 2500")
        assertTrue(client().ticketHistory.isEmpty())
        assertTrue(shown().toString(), shown() is HitchhikingFilterFragment)
    }

    /** A cleared time leaves the chosen day in the request at the time of now, not at the time cleared. */
    @Test
    fun aClearedTimeLeavesTheChosenDayAtTheTimeOfNow() {
        openHitchhiking()
        val day = LocalDate.now().plusDays(2)
        val hour = (java.time.LocalTime.now().hour + 12) % 24
        perform("tap fragmentHitchhikingFilterDayView", "pick android:id/datePicker $day", "tap OK", "wait 1500",
            "tap fragmentHitchhikingFilterTimeView", "pick fragmentPrinonoTimePickerHours $hour", "pick fragmentPrinonoTimePickerMinutes 0",
            "tap fragmentPrinonoTimePickerButton", "wait 1500", "back", "wait 500")
        val request = (shown() as HitchhikingFilterFragment).presenter.requestParams
        assertEquals("${day}T%02d:00:00".format(hour), request.desiredDateTime)
        perform("tap fragmentHitchhikingFilterTimeClearView", "wait 1500")
        assertEquals(day.toString(), request.desiredDateTime!!.take(10))
        assertFalse(request.desiredDateTime, request.desiredDateTime!!.startsWith("${day}T%02d:00".format(hour)))
    }

    @Test
    fun moreDriversTicketsComeAsTheListScrolls() {
        openHitchhiking()
        val tickets = (activity.findViewById<RecyclerView>(R.id.fragmentHitchhikingFilterRecyclerView).adapter as app.filter.HitchhikingFilterHost).tickets
        assertEquals(10, tickets.size)
        repeat(3) { perform("scroll fragmentHitchhikingFilterRecyclerView", "wait 1500") }
        assertEquals((1L..13L).toList(), tickets.map { it.id })
    }
}
