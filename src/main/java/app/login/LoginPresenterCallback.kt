/*
 * Handles the results of the login presenter's async calls, picked by the action number. 0 turns
 * network countries into UI models, appends and sorts them, and selects the first one. 1 logs the
 * error and opens the fail screen with the pending phone and a connection-error flag. 2 takes the
 * verifyCode result and 3 handles its failure. Any other value handles a failed login request: it
 * logs the error, clears the pending phone, the saved country and the registration, then reports
 * the number as invalid.
 */
package app.login

import app.ui.animation.isNetworkError
import com.gartebex.models.network.CountryNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.ui.main.login.LoginPresenter
import com.gartebex.ui.navigation.ConfirmRegistrationScreen
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import logging.Logger

class LoginPresenterCallback(private val presenter: LoginPresenter, private val action: Int)
    : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val responseCountries = p1 as List<CountryNetworkModel>
                val countries = responseCountries.map { it.toUiModel() }
                presenter.countries.addAll(countries)
                // By iso code, then (the sort is stable) the countries without one to the end.
                if (presenter.countries.size > 1)
                    presenter.countries.sortWith(SortComparator(1))
                if (presenter.countries.size > 1)
                    presenter.countries.sortWith(SortComparator(0))
                presenter.viewState.setCountry(presenter.countries.first())
            }
            1 -> {
                val throwable = p1 as Throwable
                presenter.viewState.hideKeyboard()
                Logger.error(throwable)
                // The fail screen gets "agreementFragment" and the pending phone.
                // isConnectionError tells it whether the error was a network error.
                presenter.router.i(FailScreen(FailScreenData("agreementFragment", previousScreenDataString = presenter.pendingPhone, isConnectionError = throwable.isNetworkError())))
            }
            2 -> {
                val recaptcha = p1 as String
                // An empty result goes straight to the confirmation screen for the pending phone.
                // Any other value is passed on as the reCAPTCHA key to verify with.
                if (recaptcha.isEmpty()) {
                    val screen = ConfirmRegistrationScreen(
                        ConfirmRegistrationScreenData(presenter.pendingPhone, presenter.backToScreen)
                    )
                    presenter.viewState.hideKeyboard()
                    presenter.router.e(screen)
                } else
                    presenter.viewState.verifyWithRecaptcha(recaptcha)
            }
            3 -> {
                presenter.viewState.showInvalidNumberMessage()
            }
            else -> {
                val throwable = p1 as Throwable
                Logger.error(throwable)
                presenter.pendingPhone = ""
                presenter.userRegistrationUseCase.saveCountry("")
                presenter.userRegistrationUseCase.clearRegistration()
                presenter.viewState.showInvalidNumberMessage()
            }
        }
    }
}
