package com.gartebex.ui.main.profileScreen

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gartebex.App
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment
import com.gartebex.ui.main.login.LoginFragment
import host.AppTest
import host.Start
import host.signedIn
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The profile through App and MainActivity, opened from the menu's name row of a signed-in client. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    private lateinit var activity: Activity

    private val preferences get() = (RuntimeEnvironment.getApplication() as App).preferences

    private fun shown() = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Each action runs on the activity the previous one left in front.
     */
    private fun perform(vararg actions: String) = actions.forEach { activity = Start.perform(activity, it) }

    private fun openProfile() {
        signedIn(server)
        // Set before the launch, so the profile's phone row has this number from the start.
        preferences.setRegPhoneClient("+375291234567") // the number signed in with, which the phone row shows
        Start.device(null)
        activity = Start.launch(MainActivity::class.java)
        Start.settle(2000)
        perform("tap toolbar", "tap slidingMenuClientNameTextView", "wait 1500")
        assertTrue(shown().toString(), shown() is ProfileFragment)
    }

    @Test
    fun theNameEditedThereIsTheProfilesAndTheMenusName() {
        openProfile()
        perform("tap profileNameTextView", "wait 1000", "type editProfileNameClientNameEditText Anna", "tap editProfileNameSaveTextView", "wait 1000")
        assertEquals("Anna", text(R.id.profileNameTextView))
        assertEquals("Anna", text(R.id.slidingMenuClientNameTextView))
        assertEquals("Anna", preferences.clientInfo.name)
        // Saving the name must not create an email.
        assertNull(preferences.clientInfo.email)
    }

    @Test
    fun theEmailRowOpensItsEditorWhichKeepsTheEmail() {
        openProfile()
        perform("tap profileEmailTextView", "wait 1000", "type editProfileEmailClientEmailEditText anna@example.com", "tap editProfileEmailSaveTextView", "wait 1000")
        // Saving the email returns to the profile.
        assertTrue(shown().toString(), shown() is ProfileFragment)
        assertEquals("anna@example.com", preferences.clientInfo.email)
        perform("tap profileEmailTextView", "wait 1000")
        assertEquals("anna@example.com", text(R.id.editProfileEmailClientEmailEditText))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theNameEditedStaysWhenTheAvatarIsSetAfterIt() {
        openProfile()
        perform("tap profileNameTextView", "wait 1000", "type editProfileNameClientNameEditText Anna", "tap editProfileNameSaveTextView", "wait 1000")
        val image = imageFile(android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888))
        // The restart checks that the name survives a reload after the avatar is saved.
        perform("deny", "tap profileAddPhotoView", "allow", "answer ${image.path}", "restart", "wait 1500")
        assertEquals("Anna", text(R.id.slidingMenuClientNameTextView))
        assertEquals("Anna", preferences.clientInfo.name)
    }

    @Test
    fun changingThePhoneOpensTheSignIn() {
        openProfile()
        perform("tap profilePhoneTextView", "tap dialogDefaultBuilderYes", "wait 1000")
        assertTrue(shown().toString(), shown() is LoginFragment)
    }

    @Test
    fun signingOutEndsTheSession() {
        openProfile()
        perform("tap profileExitTextView", "tap dialogDefaultBuilderYes", "wait 2000")
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        // Signing out empties the stored key and shows the sign-in prompt on the map.
        assertEquals("", preferences.regKeyClient)
        assertEquals(activity.getString(R.string.departure_map_sign_in), text(R.id.toolbarRequestRegistrationTextView))
    }

    @Test
    fun deletingTheProfileDeletesTheAccountOnTheServer() {
        val out = System.out
        val printed = ByteArrayOutputStream()
        openProfile()
        // Only the delete is captured, so the server's printed line can be searched. finally
        // restores System.out even when an action throws.
        System.setOut(java.io.PrintStream(printed, true))
        try {
            perform("tap profileDeleteTextView", "tap dialogDefaultBuilderYes", "wait 2000")
        } finally {
            System.setOut(out)
        }
        // The server identifies the account by the phone number set in openProfile.
        assertTrue(printed.toString(), printed.toString().contains("[server] account of +375291234567 deleted"))
        assertTrue(shown().toString(), shown() is DepartureMapFragment)
        assertEquals("", preferences.regKeyClient)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: the avatar is decoded from its file
    fun theAvatarIsThePickedImageCutToACircle() {
        openProfile()
        // A 40×30 image, so the crop can be checked against its shorter side.
        val image = imageFile(android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888))
        // The notification prompt first, then the camera's, then the crop screen asks for the image.
        perform("deny", "tap profileAddPhotoView", "allow", "answer ${image.path}")
        val avatar = BitmapFactory.decodeFile(preferences.clientInfo.photoPath!!.path)
        // Cut to a 30×30 square, the shorter side of the picked image.
        assertEquals(30, avatar.width)
        assertEquals(30, avatar.height)
        assertTrue(activity.findViewById<android.view.View>(R.id.profilePhotoCircleImageView).isShown)
    }
}
