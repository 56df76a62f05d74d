package com.gartebex.ui.main.login

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gartebex.client.by7204.R
import com.gartebex.models.network.CountryNetworkModel
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.agreement.AgreementFragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedOverlayFragment
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.failScreen.FailScreenFragment
import host.Start
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** Sign-in through App and MainActivity: the phone number, then the code the server sent. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity
    private val printed = ByteArrayOutputStream()
    private val out = System.out

    @Before
    fun serve() {
        // What the stand-in server prints (the confirmation code) is read as the user reads it.
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { printed.write(b); out.write(b) }
        }, true))
        server = StandInServer.start()
    }

    private fun launch(location: String? = null) {
        Start.device(location)
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
    }

    @After
    fun stop() {
        runCatching { server.shutdown() }
        System.setOut(out)
        Start.shown = null
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    /** Every fragment on screen, those inside others included. */
    private fun fragments(manager: androidx.fragment.app.FragmentManager = activity.supportFragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun view(id: Int): View {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return (dialog?.window?.decorView ?: activity.window.decorView).findViewById(id)
    }

    private fun tap(id: Int) = view(id).performClick().also { Start.settle(300) }

    private fun type(id: Int, text: String) = (view(id) as TextView).setText(text).also { Start.settle(300) }

    private fun code() = Regex("confirmation code for \\+375291234567 is (\\d+)").findAll(printed.toString()).last().groupValues[1]

    /** Sign in, accept the agreement, pick the country and send the number: the code screen. */
    private fun sendNumber() {
        launch()
        tap(R.id.toolbarRequestRegistrationFrameLayout)
        assertTrue(shown().toString(), shown() is AgreementFragment)
        val terms = (view(R.id.agreementUserTextView) as TextView).text as android.text.Spanned
        assertEquals(listOf("https://files.example/user-agreement", "https://files.example/privacy-policy"),
            terms.getSpans(0, terms.length, android.text.style.URLSpan::class.java).map { it.url })
        tap(R.id.agreementAcceptTextView)
        Start.settle(1000)
        assertTrue(shown().toString(), shown() is LoginFragment)
        tap(R.id.loginDropDownView)
        assertEquals(5, (view(R.id.dialogPickCountryRecyclerView) as androidx.recyclerview.widget.RecyclerView).adapter!!.itemCount)
        tap(R.id.rowPickerCountry) // the first row, Belarus
        assertEquals("+375", (view(R.id.loginCountryPhoneCodeEditText) as TextView).text.toString())
        assertEquals("XX XXX XX XX", (view(R.id.loginPhoneNumberEditText) as TextView).hint.toString())

        // Too short for the mask: the invalid-number message, and nothing is sent.
        type(R.id.loginPhoneNumberEditText, "2912")
        tap(R.id.loginNextImageView)
        Start.settle(700)
        assertEquals(activity.getString(R.string.login_registration_invalid_number_message), ShadowToast.getTextOfLatestToast())
        assertFalse(printed.toString().contains("confirmation code"))
        assertTrue(shown() is LoginFragment)

        type(R.id.loginPhoneNumberEditText, "291234567")
        assertEquals("29 123 45 67", (view(R.id.loginPhoneNumberEditText) as TextView).text.toString())
        tap(R.id.loginNextImageView)
        Start.settle(1500)
        assertTrue(shown().toString(), shown() is ConfirmRegistrationFragment)
        assertEquals("+375291234567", (view(R.id.confirmRegistrationTargetPhoneTextView) as TextView).text.toString())
    }

    @Test
    fun logInByPhone() {
        sendNumber()
        assertEquals(4, code().length)
    }

    @Test
    fun confirmWithWrongThenRightCode() {
        sendNumber()
        val presenter = (shown() as ConfirmRegistrationFragment).presenter
        val right = code()
        type(R.id.confirmRegistrationSMSCodePinview, if (right == "1111") "2222" else "1111")
        Start.settle(1000)
        assertEquals("Incorrect confirmation code.", (view(R.id.confirmErrorDialogInfoTextView) as TextView).text.toString())
        tap(R.id.confirmErrorDialogDismissImageView)
        assertTrue(shown() is ConfirmRegistrationFragment)
        assertFalse(presenter.profileUseCase.isVerified())

        type(R.id.confirmRegistrationSMSCodePinview, right)
        Start.settle(1500)
        assertTrue(printed.toString().contains("+375291234567 signed in as client"))
        assertTrue(presenter.profileUseCase.isVerified())
        assertEquals("+375291234567", presenter.profileUseCase.getPhone())
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        // The menu, attached before the sign-in, names the client at once (no name yet: the
        // profile's title) and, in the payment row, its words until a method is chosen from it, then that method's icon.
        assertEquals(activity.getString(R.string.profile_title), (view(R.id.slidingMenuClientNameTextView) as TextView).text.toString())
        listOf("tap toolbar", "wait 500", "tap slidingMenuClientPayPreferDefaultLinerLayout", "wait 1500", "tap Personal account", "wait 1000").forEach { Start.perform(activity, it) }
        val icon = view(R.id.slidingMenuClientPayPreferImageView) as android.widget.ImageView
        assertEquals(R.drawable.ic_personal_account_white, org.robolectric.Shadows.shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun failScreenRetriesTheConfirmation() {
        // The code is sent while the server cannot be reached: the fail screen, whose retry comes back.
        sendNumber()
        val code = code()
        server.shutdown()
        type(R.id.confirmRegistrationSMSCodePinview, code)
        Start.settle(1500)
        assertTrue(shown().toString(), shown() is FailScreenFragment)
        assertEquals(activity.getString(R.string.fail_screen_please_check_connection), (view(R.id.failScreenMessage) as TextView).text.toString())
        tap(R.id.failScreenButtonTextView)
        assertTrue(shown().toString(), shown() is ConfirmRegistrationFragment)
    }

    @Test
    fun aCountryWithoutAnIsoCodeGoesLastAndTheFirstByCodeIsChosen() {
        server.state.javaClass.getDeclaredField("countries").apply { isAccessible = true }
            .set(server.state, listOf(CountryNetworkModel("Elsewhere", "", "1", "XXX XXX XXXX")) + server.state.countries)
        launch()
        tap(R.id.toolbarRequestRegistrationFrameLayout)
        tap(R.id.agreementAcceptTextView)
        Start.settle(1000)
        assertEquals("+375", (view(R.id.loginCountryPhoneCodeEditText) as TextView).text.toString())
    }

    @Test
    fun aPlaceOutsideTheServiceAreaShowsTheOverlay() {
        launch("53.9,27.56")
        assertTrue(fragments().toString(), fragments().any { it is ServiceNotSupportedOverlayFragment })
        assertEquals(activity.getString(R.string.service_not_supported), (view(R.id.messageWarningTextView) as TextView).text.toString())
    }
}
