/*
 * Runs one login-screen action, picked by the action number. 0 opens the country picker with the
 * presenter's countries, and 1 clears the phone field. 2 sends the entered number for
 * verification. Any other value takes a reCAPTCHA response and requests login with its token.
 * Submitting subscribes verifyCode to LoginPresenterCallback actions 2 and 3, and the login
 * request goes to MultiActionFunction0 action 7 and callback 4. The fragment's binding must be set
 * whenever an action touches the phone views.
 */
package app.login

import android.widget.EditText
import android.widget.TextView
import app.dispatch.MultiActionFunction0
import com.google.android.gms.safetynet.SafetyNetApi
import com.gartebex.ui.main.login.LoginFragment

class LoginFragmentHandler(private val fragment: LoginFragment, private val action: Int)
    : Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {
                val presenter = fragment.requirePresenter()
                presenter.viewState.showCountryPicker(presenter.countries)
            }
            1 -> (fragment.binding!!.phoneNumberEditText as EditText).text.clear()
            2 -> {
                val presenter = fragment.requirePresenter()
                var phone =
                    "${(fragment.binding!!.phoneCodeTextView as TextView).text} ${(fragment.binding!!.phoneNumberEditText as EditText).text}"
                // The filter keeps only the plus sign and digits, so "+375" and "29 123-45-67"
                // become "+375291234567", which is 13 characters.
                phone = phone.filter { "+0123456789".contains(it) && it != ' ' }
                // Numbers shorter than 12 characters are not sent; the number is reported invalid.
                if (phone.length >= 12) {
                    // The number is stored first so that later callbacks can use it for the
                    // confirmation or failure screen.
                    presenter.pendingPhone = phone
                    val awaitTask = presenter.userRegistrationUseCase.verifyCode(phone, presenter.profileUseCase.getName())
                    presenter.subscribeSingle(awaitTask,LoginPresenterCallback(presenter, 2), LoginPresenterCallback(presenter, 3))
                } else {
                    presenter.viewState.showInvalidNumberMessage()
                }
            }
            else -> {
                // p1 must be a RecaptchaTokenResponse here, and a null or empty token does
                // nothing.
                val token = (p1 as SafetyNetApi.RecaptchaTokenResponse).tokenResult
                if (!token.isNullOrEmpty()) {
                    val presenter = fragment.requirePresenter()
                    val task = presenter.userRegistrationUseCase.requestLogin(token)
                    presenter.subscribeCompletable(task, MultiActionFunction0(presenter, 7), LoginPresenterCallback(presenter, 4))
                }
            }
        }
    }
}
