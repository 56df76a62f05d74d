package com.gartebex.ui.main.paymentMethods

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.paymentmethods.PaymentMethodAdapter
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment
import host.AppTest
import host.Start
import host.signedIn
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Payments through App and MainActivity: the methods list from the menu, adding a card, topping up, paying a debt. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : AppTest() {
    private lateinit var activity: Activity

    /** The signed-in client on the server, with [debt] owed on the personal account and [cards] linked. */
    private fun launch(debt: String = "0", cards: Int = 0) = server.state.run {
        signedIn(server)
        val client = clientByKey((RuntimeEnvironment.getApplication() as App).preferences.regKeyClient)!!
        client.balance = BigDecimal(debt).negate()
        repeat(cards) { bindCard(addCard(client).redirectUrl.substringAfterLast('/')) }
        Start.device(null)
        activity = Start.launch(MainActivity::class.java)
        Start.settle(2000)
        client
    }

    private fun act(vararg actions: String) = actions.forEach { activity = Start.perform(activity, it) }

    private fun shown() = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    // The menu's payment row: the chosen method's icon if the service had loaded when the menu attached, else the row's words.
    private fun openPayments() {
        act("tap toolbar", "wait 500")
        val icon = activity.findViewById<android.view.View>(R.id.slidingMenuClientPayPreferImageView)
        act(if (icon.width > 0) "tap slidingMenuClientPayPreferImageView" else "tap slidingMenuClientPayPreferDefaultLinerLayout", "wait 1500")
    }

    @Test
    fun theChosenMethodStaysChosenAndTheAccountShowsItsDebt() {
        val client = launch()
        openPayments()
        act("tap Personal account", "wait 500", "tap toolbar", "wait 500")
        assertTrue(shown().toString(), shown() is DepartureMapFragment)

        client.balance = BigDecimal("-12.50")
        openPayments()
        val list = activity.findViewById<RecyclerView>(R.id.paymentSelectionRecyclerView).adapter as PaymentMethodAdapter
        assertEquals(1, list.selectedPosition)
        assertEquals("Debt: 12.5\u20bd", text(R.id.rowPaymentMethodInDebtBalanceTextView))
    }

    @Test
    fun aCardAddedOnTheServersPageJoinsTheList() {
        val client = launch()
        openPayments()
        act("tap paymentSelectionAddTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is AdditionCardFragment)
        // The WebView loads the server's card page, which links a card.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.additionalCardWebView)).lastLoadedUrl.contains("/cards/"))
        act("tap toolbar", "wait 1500")
        assertTrue(rows().toString(), rows().last().endsWith(client.cards.single().name!!.takeLast(4)))
    }

    @Test
    fun theAccountIsToppedUpWithACardForAnAmount() {
        val client = launch(debt = "12.50", cards = 1)
        openPayments()
        act("tap ${rows().last()}", "wait 500", "tap payForDebtTopUpPersonalAccountView", "wait 1000")
        assertTrue(shown().toString(), shown() is ReplenishmentFragment)
        assertTrue(text(R.id.replenishmentNameMethodTextView).endsWith(client.cards.single().id!!))
        act("type replenishmentSumEditText 20", "tap replenishmentTopUpAccountTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is ReplenishmentSelectionFragment)
        assertEquals("-12.5\u20bd", text(R.id.replenishmentSelectionBalanceTextView))
        act("tap replenishmentSelectionGoToPayTextView", "wait 1500")
        assertPaid(client)
        act("tap dialogDefaultBuilderYes", "wait 1000")
        assertTrue(shown().toString(), shown() is PaymentSelectionFragment)
    }

    @Test
    fun aDebtIsPaidWithTheCardChosenAndNotWithoutOne() {
        val client = launch(debt = "12.50", cards = 1)
        openPayments()
        act("tap rowPaymentMethodInDebtPayForDebtTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is ReplenishmentSelectionFragment)
        act("tap replenishmentSelectionGoToPayTextView", "wait 1000")
        assertEquals("Choose a card to pay with.", ShadowToast.getTextOfLatestToast())
        assertEquals(-1, client.balance.signum())
        act("tap rowPaymentMethodNameTextView", "tap replenishmentSelectionGoToPayTextView", "wait 1500") // the one card on show
        assertPaid(client)
    }

    @Test
    fun theCashRowScrolledBackShowsAndChoosesNoCard() {
        launch(debt = "12.50", cards = 30)
        openPayments()
        act("scroll paymentSelectionRecyclerView", "scroll paymentSelectionRecyclerView", "tap rowPaymentMethodInDebtPayForDebtTextView", "wait 1500",
            "scroll replenishmentSelectionRecyclerView", "wait 500", "scroll replenishmentSelectionRecyclerView up", "wait 500")
        val cash = activity.findViewById<RecyclerView>(R.id.replenishmentSelectionRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("", cash.findViewById<TextView>(R.id.rowPaymentMethodNameTextView).text.toString())
        cash.findViewById<android.view.View>(R.id.rowPaymentMethodLinearLayout).performClick()
        assertEquals(null, (shown() as ReplenishmentSelectionFragment).presenter.selectedMethod)
    }

    /** The names of the methods listed on the payments screen. */
    private fun rows() = activity.findViewById<RecyclerView>(R.id.paymentSelectionRecyclerView).let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.rowPaymentMethodNameTextView)?.text?.toString() }
    }

    private fun assertPaid(client: server.Client) {
        assertEquals(0, client.balance.signum())
        assertEquals("Your debt has been paid.", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialogDefaultBuilderMessage).text.toString())
    }
}
