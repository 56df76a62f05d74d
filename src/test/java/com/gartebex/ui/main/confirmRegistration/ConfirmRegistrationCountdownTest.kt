package com.gartebex.ui.main.confirmRegistration

import android.app.Application
import android.net.Uri
import android.os.Looper
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.domain.usecases.UserRegistrationUseCase
import com.gartebex.models.ui.ClientInfo
import events.EventBus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.terrakok.cicerone.Router

/**
 * The confirmation screen's countdown as its presenter runs it: the wait shows and counts down,
 * then gives way to the SMS button; the call button comes once a call may be asked for; the same
 * number on a new screen goes on from the seconds left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmRegistrationCountdownTest {

    /** The registration state the presenter reads: the number that the last code was sent to. */
    private val registration = object : UserRegistrationUseCase {
        // Null until set, and read back as an empty string while it is.
        var numberWithCode: String? = null
        override fun getVerificationCode() = numberWithCode ?: ""
        override fun setLanguage(value: String) { numberWithCode = value }
        // Every call that would reach the network never completes, so only the countdown drives
        // the screen.
        override fun getCountries(): Single<*> = Single.never<Any>()
        override fun verifyCode(phoneNumber: String, code: String?): Single<*> = Single.never<Any>()
        override fun sendCode(param: String): Completable = Completable.never()
        override fun registerUser(token: String, phone: String): Completable = Completable.never()
        override fun saveCountry(code: String) {}
        override fun requestLogin(phone: String): Completable = Completable.never()
        override fun setRegistrationPhone(value: String) {}
        override fun clearRegistration() {}
    }

    private val profile = object : ProfileUseCase {
        override fun getPhone() = ""
        override fun setPhone(value: String?) {}
        override fun getName() = ""
        override fun setName(value: String?) {}
        override fun isVerified() = false
        override fun getClientInfo() = ClientInfo()
        override fun setEmail(value: String?) {}
        override fun setAvatar(uri: Uri) {}
        override fun updateProfile(): Completable = Completable.complete()
        override fun clearSession(): Completable = Completable.complete()
        override fun deleteAccount(): Completable = Completable.complete()
        override fun isProfileComplete() = false
    }

    /** What the screen shows, as ConfirmRegistrationFragment turns each command into visibility. */
    private class Screen : ConfirmRegistrationView {
        /**
         * A hide command sets a flag and a show command clears it, the mapping the doc above
         * describes. state() lists the flags as wait, SMS, call.
         */
        var waitShown = false
        var smsShown = false
        var callShown = false
        /**
         * Stays -1 until the first updateWaitCount.
         */
        var seconds = -1
        override fun showPhoneNumber(phone: String) {}
        override fun showErrorDialog(message: String, isGeoError: Boolean) {}
        override fun showDefaultError() {}
        override fun showCallButton() { callShown = false }
        override fun hideCallButton() { callShown = true }
        override fun showSmsButton() { smsShown = false }
        override fun hideSmsButton() { smsShown = true }
        override fun updateWaitCount(time: Int) { seconds = time }
        override fun showRequestWaitCount() { waitShown = false }
        override fun hideWaitCount() { waitShown = true }
        override fun hideKeyboard() {}
        fun state() = listOf(waitShown, smsShown, callShown)
    }

    /**
     * A new presenter for each call, as a new screen would get. The phone is set before
     * attachView, and attaching starts the countdown.
     */
    private fun open(phone: String) = ConfirmRegistrationPresenter(registration, profile, EventBus(), Router()).let { presenter ->
        presenter.phoneNumber = phone
        Screen().also { presenter.attachView(it) }
    }

    /**
     * Advances the main looper's clock and runs every tick that falls due, so the countdown takes
     * no real time.
     */
    private fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun waitCountsDownThenSmsThenCall() {
        // The length is a static setting, so each test sets its own and does not depend on the
        // order tests run in.
        ConfirmRegistrationPresenter.countdownSeconds = 60
        val screen = open("+375291234567")
        assertEquals(listOf(true, false, false), screen.state())
        pass(1)
        // The first tick comes one second after opening: 60 becomes 59.
        assertEquals(59, screen.seconds)
        pass(58)
        // After 59 seconds in all the count reads 1, and the wait is still shown.
        assertEquals(1, screen.seconds)
        assertEquals(listOf(true, false, false), screen.state())
        pass(1)
        // The wait is over: a new code may be asked for by SMS, not yet by a call.
        assertEquals(listOf(false, true, false), screen.state())
        // The call option comes 60 seconds after the wait ends, 120 after opening.
        pass(60)
        assertEquals(listOf(false, true, true), screen.state())
    }

    @Test
    fun sameNumberGoesOnFromSecondsLeft() {
        ConfirmRegistrationPresenter.countdownSeconds = 60
        open("+48123456789")
        pass(20)
        val again = open("+48123456789")
        // 20 seconds passed on the first screen and one more on this one: 60 - 21 = 39.
        pass(1)
        assertEquals(39, again.seconds)
        // Another number starts the whole wait again.
        val other = open("+48987654321")
        pass(1)
        // A different number restarts at 60, so one second later it reads 59.
        assertEquals(59, other.seconds)
        assertEquals(listOf(true, false, false), other.state())
    }
}
