package com.gartebex.ui.main.slidingMenu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.main.history.HistoryFragment
import host.Start
import host.signedIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** The sliding menu through App and MainActivity: opened by the map's toolbar, items as the service's settings say. */
@RunWith(RobolectricTestRunner::class)
class SlidingMenuTest {
    private lateinit var server: StandInServer
    private lateinit var activity: FragmentActivity

    @Before
    fun start() {
        server = StandInServer.start()
    }

    @After
    fun stop() {
        server.shutdown()
        // Cleared so that a later settle draws no window of this test's activity.
        Start.shown = null
    }

    /** A client signed in before the start (the registration confirmed with the code the server prints). */
    private fun launchSignedIn(location: String?) {
        // Signed in before MainActivity is built, so the app finds the client in its preferences
        // when it starts.
        signedIn(server)
        Start.device(location)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Without this, settle draws no frames, and the drawer and other animations never move.
        Start.shown = activity // the device draws its frames
        // Two seconds for the service to load; settle gives the device's location twice in that
        // time, at 0 and 1000 ms.
        Start.settle(2000)
        // The menu reads the service's settings as it attaches: the app comes back to the
        // foreground once the service has loaded (on the first start it attaches before that).
        controller.pause().stop().start().resume()
        Start.settle(500)
    }

    private fun shown(id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** The map's toolbar button (the menu icon) opens the drawer. */
    private fun openMenu() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(menuOpen())
    }

    /** Whether the drawer is open once it has slid as frames are drawn (as a device draws them). */
    private fun menuOpen(): Boolean {
        // The bitmap's size does not matter: drawing the window is what moves the drawer along.
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Twenty frames 50 ms apart, about one second, for the slide to end.
        repeat(20) {
            Start.settle(50)
            activity.window.decorView.draw(frame)
        }
        return activity.findViewById<DrawerLayout>(R.id.activityMainDrawerLayout).isDrawerOpen(activity.findViewById<View>(R.id.activityMainSlidingMenuContainer))
    }

    @Test
    fun aClientInTheServiceAreaGetsTheFullMenuAndItsItemsRoute() {
        launchSignedIn(null)
        openMenu()
        for (item in listOf(R.id.slidingMenuClientHistoryTextView, R.id.slidingMenuPromoTextView, R.id.slidingMenuHitchhikingTextView,
                R.id.slidingMenuClientPayPreferImageView, R.id.slidingMenuCallDispatcherTextView, R.id.slidingMenuClientBonusTextView)) {
            // The message is the item's resource name, so a failure names the hidden item.
            assertTrue(activity.resources.getResourceEntryName(item), shown(item))
        }
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.slidingMenuVersionTextView).text.startsWith("Version"))
        activity.findViewById<View>(R.id.slidingMenuClientHistoryTextView).performClick()
        Start.settle(500)
        assertEquals(HistoryFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.main_container)?.javaClass)
    }

    @Test
    fun aboutTheAppLinksToItsAgreementAndPolicy() {
        launchSignedIn(null)
        openMenu()
        // The returned activity is not kept: started() hands back an activity that Start did not
        // launch as it is.
        for (action in listOf("tap slidingMenuAboutAppView", "wait 1000", "tap user agreement", "tap privacy policy")) {
            Start.perform(activity, action)
        }
        // Drains every activity the app started, keeping each one's data address; the sequence
        // ends at the first null.
        val opened = generateSequence { org.robolectric.Shadows.shadowOf(activity.application).nextStartedActivity }.map { it.dataString }.toSet()
        // Only the document links count; any other screen the app started is ignored.
        assertEquals(setOf("https://docs.example/user-agreement", "https://docs.example/privacy-policy"), opened.filter { it?.startsWith("https://docs") == true }.toSet())
    }

    @Test
    fun aPromoCodeOfTheServerIsActivated() {
        launchSignedIn(null)
        openMenu()
        for (action in listOf("tap slidingMenuPromoTextView", "wait 1500", "type fragmentPromoCodeEnterPromoEditText WELCOME", "tap fragmentPromoCodeEnterPromoButton", "wait 1500")) {
            Start.perform(activity, action)
        }
        assertEquals(activity.getString(R.string.success_promo), org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.dialogDefaultBuilderTitle).text.toString())
    }

    /** Settings: the switches left by the toolbar arrow and the picked language are there again after a restart. */
    @Test
    fun theSettingsAreKeptOverARestart() {
        signedIn(server)
        Start.device(null)
        // Launched through Start, unlike launchSignedIn, so that Start.restart can end it and
        // launch MainActivity again.
        activity = Start.launch(MainActivity::class.java) as FragmentActivity
        Start.settle(2000)
        // An action may hand back another activity (restart does), so the field follows it.
        val perform = { actions: List<String> -> actions.forEach { activity = Start.perform(activity, it) as FragmentActivity } }
        // A new application on the same files; the settings are opened again so their switches can
        // be read.
        val reopen = {
            activity = Start.restart(MainActivity::class.java) as FragmentActivity
            Start.settle(1500)
            perform(listOf("tap toolbar", "tap slidingMenuSettingsTextView", "wait 1000"))
        }
        perform(listOf("tap toolbar", "tap slidingMenuSettingsTextView", "wait 1000", "tap settingsDisableVoiceTextView",
            "tap settingsDisableSmsTextView", "tap settingsActivateMyLocationTextView", "tap toolbar", "wait 500"))
        reopen()
        // States of the voice, SMS and location switches, in that order.
        assertEquals(listOf(true, true, false), listOf(R.id.settingsDisableVoiceSwitchButton, R.id.settingsDisableSmsSwitchButton,
            R.id.settingActivateMyLocationSwitchButton).map { activity.findViewById<com.gartebex.ui.common.SwitchButton>(it).isChecked })
        perform(listOf("tap settingsLanguageTextView", "tap Русский", "wait 1000"))
        reopen()
        assertEquals("Русский", activity.findViewById<android.widget.TextView>(R.id.settingsSetLanguageTextView).text.toString())
    }

    @Test
    fun aServiceThatIsOnlyAStubHidesThePromoCode() {
        launchSignedIn("53.90,27.56") // far outside the served town
        // Read without opening the menu: only the view's visibility is checked.
        assertTrue(!shown(R.id.slidingMenuPromoTextView))
    }

    @Test
    fun theBonusRowOfAClientOutsideTheProgramOpensItsRegistration() {
        launchSignedIn(null)
        openMenu()
        assertEquals("Bonuses 0.00", listOf(R.id.slidingMenuClientBonusTextView, R.id.slidingMenuClientBonusBalanceTextView)
            .joinToString(" ") { activity.findViewById<android.widget.TextView>(it).text })
        activity.findViewById<View>(R.id.slidingMenuClientBonusLinerLayout).performClick()
        Start.settle(500)
        assertEquals(BonusesRegistrationFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.main_container)?.javaClass)
        assertTrue(!menuOpen()) // it closes as the other rows close it
    }
}
