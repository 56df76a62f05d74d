package confirmation

import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationPresenter

/**
 * Each second of the confirmation screen's wait: kept as the seconds left, so that the wait goes
 * on from there when the screen comes back for the same number, and shown.
 */
class CountdownTickCallback(private val presenter: ConfirmRegistrationPresenter, private val action: Int) :
    Function1<Int, Unit> {

    override fun invoke(secondsLeft: Int) {
        // The value is stored before it is shown. It lives on ConfirmRegistrationPresenter's
        // companion, so it outlives this presenter.
        ConfirmRegistrationPresenter.countdownSeconds = secondsLeft
        presenter.viewState.updateWaitCount(secondsLeft)
    }
}
