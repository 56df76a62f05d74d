/*
 * Drives the confirmation screen. On the first view attach it shows the phone number, chooses
 * which buttons to show, and starts or resumes a countdown through p_2 objects whose callbacks
 * point back at this presenter. The countdown length and the call-availability flag live in the
 * companion object, so they outlive a single presenter instance.
 */
package com.gartebex.ui.main.confirmRegistration

import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.domain.usecases.UserRegistrationUseCase
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import confirmation.CountdownCallback
import confirmation.CountdownTickCallback
import debug.DebugFlags
import events.EventBus
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b

@InjectViewState
class ConfirmRegistrationPresenter(
    val userRegistrationUseCase: UserRegistrationUseCase,
    val profileUseCase: ProfileUseCase,
    val rxBusCommon: EventBus,
    val router: b
) : BasePresenter<ConfirmRegistrationView>() {

    /**
     * Must be assigned before onFirstViewAttach reads it; the fragment does this in onCreate.
     */
    lateinit var phoneNumber: String
    /**
     * Stored from the fragment arguments; this class never reads it.
     */
    var screenData: ConfirmRegistrationScreenData? = null

    /**
     * startFrom is null for a fresh start and the stored count for a resume. The tick and finish
     * callbacks both receive this presenter.
     */
    fun startCountdown(startFrom: Int?) {
        viewState.hideWaitCount()
        p_2(0).apply {
            b = startFrom
            c = CountdownTickCallback(this@ConfirmRegistrationPresenter, 0)
            d = CountdownCallback(this@ConfirmRegistrationPresenter, 0)
        }.a()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        val verificationCode = userRegistrationUseCase.getVerificationCode()
        viewState.showPhoneNumber(phoneNumber)

        // A number different from the use case's value counts as a new request: setLanguage gets
        // the number, callAvailable is cleared and the countdown starts from null. An equal number
        // resumes from countdownSeconds and shows the call button only while callAvailable is set.
        if (phoneNumber != verificationCode) {
            userRegistrationUseCase.setLanguage(phoneNumber)
            // Only when DebugFlags.current is non-null is p_2(0).c() called and the shared count
            // reset to 60.
            if (DebugFlags.current != null) {
                p_2(0).c()
                countdownSeconds = 60
            }
            callAvailable = false
            viewState.apply {
                showSmsButton()
            }
            startCountdown(null)
        } else {
            viewState.apply {
                showSmsButton()
                if (callAvailable) {
                    showCallButton()
                }
            }
            startCountdown(countdownSeconds)
        }

        // Runs in both branches, with CountdownCallback variant 2.
        p_2(5).apply {
            d = CountdownCallback(this@ConfirmRegistrationPresenter, 2)
        }.a()

    }

    companion object {
        @JvmField
        var countdownSeconds: Int = 60
        @JvmField
        var callAvailable = false
    }
}
