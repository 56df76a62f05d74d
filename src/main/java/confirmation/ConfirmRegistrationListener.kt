package confirmation

import app.ui.animation.isNetworkError
import app.ui.animation.parseApiError
import com.gartebex.data.network.HiveApiException
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.ui.navigation.Screens
import events.ProfileUpdatedEvent
import logging.Logger

/**
 * The confirmation screen's actions. Action 0: the whole code is typed (the argument), so the
 * client is registered with it and the app goes back to the screen that asked for the sign-in
 * (or to its first screen). Action 1 asks for a new code by SMS, 2 by a call; either starts the
 * wait again once the server has taken the request.
 */
class ConfirmRegistrationListener(private val fragment: ConfirmRegistrationFragment, private val action: Int) :
    Function1<Any?, Unit> {

    override fun invoke(argument: Any?) {
        // The presenter is read at call time rather than held, so the fragment's current presenter
        // is the one that receives the results.
        val presenter = fragment.presenter
        when (action) {
            0 -> {
                presenter.viewState.hideKeyboard()
                presenter.subscribeCompletable(
                    presenter.userRegistrationUseCase.registerUser(presenter.phoneNumber, argument.toString()),
                    {
                        // The menu loads what a signed-in client has (the bonus program).
                        presenter.rxBusCommon.postEvent(ProfileUpdatedEvent())
                        // If there is no screen data or no key, null goes on to a(), rather than a
                        // screen built from Screens.createFrom.
                        val backToScreenKey = presenter.screenData?.backToScreenKey
                        presenter.router.a(backToScreenKey?.let { Screens.createFrom(it) })
                    },
                    { showError(presenter, it) }
                )
            }
            else -> presenter.subscribeCompletable(
                presenter.userRegistrationUseCase.sendCode(if (action == 1) "sms" else "call"),
                {
                    // The SMS and call buttons are shown before the countdown restarts, so the
                    // countdown's own view calls come after them.
                    presenter.viewState.showSmsButton()
                    presenter.viewState.showCallButton()
                    // A null argument is passed, the same value for an SMS request and a call
                    // request.
                    presenter.startCountdown(null)
                },
                { showError(presenter, it) }
            )
        }
    }

    /**
     * The server's message in the error dialog; without a connection the fail screen, which
     * comes back here on retry.
     */
    private fun showError(presenter: ConfirmRegistrationPresenter, error: Throwable) {
        // Every failure is logged before it is sorted, including ones that end in the default
        // error.
        Logger.error(error)
        // A HiveApiException is taken as it is, and any other error is parsed. A null result means
        // the server sent no readable message.
        val apiError = error as? HiveApiException ?: parseApiError(error)
        when {
            // Only code -41308 sets isGeoError. That flag decides whether dismissing the dialog
            // also calls c().
            apiError != null -> presenter.viewState.showErrorDialog(apiError.message, apiError.code == -41308)
            // A network error reaches the fail screen only if no API error was parsed from it. The
            // screen data is passed along so a retry can rebuild this screen.
            error.isNetworkError() -> presenter.router.i(
                FailScreen(
                    FailScreenData(
                        "confirmRegistrationFragment",
                        previousScreenParcelable = presenter.screenData,
                        isConnectionError = true
                    )
                )
            )
            else -> presenter.viewState.showDefaultError()
        }
    }
}
