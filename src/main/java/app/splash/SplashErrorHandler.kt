/*
 * Error callback for splash requests: type 0 sends the user to the start screen, while any other
 * type turns notifications off and logs the error.
 */
package app.splash

import com.gartebex.ui.main.splash.SplashPresenter
import logging.Logger

class SplashErrorHandler(private val presenter: SplashPresenter,
                         private val type: Int) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        when (type) {
            0 -> {
                presenter.routeToStartScreen()
            }
            else -> {
                presenter.firebaseUseCase.setNotificationsEnabled(false)
                Logger.error(throwable)
            }
        }
    }
}
