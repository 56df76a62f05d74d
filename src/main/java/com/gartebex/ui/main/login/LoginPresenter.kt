/*
 * Keeps the login screen's state across view recreation: the countries loaded when the first view
 * attaches, the back-to-screen argument, and a single-thread executor that ends with the
 * presenter.
 */
package com.gartebex.ui.main.login

import app.login.LoginPresenterCallback
import com.gartebex.domain.usecases.ProfileUseCase
import com.gartebex.domain.usecases.UserRegistrationUseCase
import com.gartebex.models.ui.Country
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

@InjectViewState
class LoginPresenter(val router: b,
                     val userRegistrationUseCase: UserRegistrationUseCase,
                     val profileUseCase: ProfileUseCase
) : BasePresenter<LoginView>() {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    var pendingPhone: String = ""
    val countries = ArrayList<Country>()
    var backToScreen: String? = null

    /**
     * Moxy calls this once per presenter, not on each view recreation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The countries fill the list that the picker is handed; a failure opens the fail screen.
        subscribeSingle(
            userRegistrationUseCase.getCountries(),
            LoginPresenterCallback(this, 0),
            LoginPresenterCallback(this, 1)
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the executor that reCAPTCHA success listeners are handed to; queued tasks are
        // dropped and later ones are rejected.
        executor.shutdownNow()
    }
}
