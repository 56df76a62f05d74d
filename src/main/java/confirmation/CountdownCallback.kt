package confirmation

import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationPresenter

/**
 * The ends of the confirmation screen's timers. Action 0: the wait for a new code is over, so the
 * countdown gives way to the SMS button and, once a call may be asked for, the call button.
 * Action 2: a code may now also be asked for by a call; its button shows at once unless a wait
 * is still running.
 */
class CountdownCallback(private val presenter: ConfirmRegistrationPresenter, private val action: Int) :
    Function0<Unit> {

    override fun invoke() {
        with(presenter.viewState) {
            when (action) {
                0 -> {
                    // Zero marks that no wait is running. The call-availability check below
                    // depends on it.
                    ConfirmRegistrationPresenter.countdownSeconds = 0
                    showRequestWaitCount()
                    hideSmsButton()
                    // The call button changes only once a call may be asked for.
                    if (ConfirmRegistrationPresenter.callAvailable) {
                        hideCallButton()
                    }
                }
                else -> {
                    // This flag is set before the check, so a wait that ends later also handles
                    // the call button.
                    ConfirmRegistrationPresenter.callAvailable = true
                    // A nonzero value means a wait is still counting. The call button then changes
                    // when that wait ends.
                    if (ConfirmRegistrationPresenter.countdownSeconds == 0) {
                        hideCallButton()
                    }
                }
            }
        }
    }
}
