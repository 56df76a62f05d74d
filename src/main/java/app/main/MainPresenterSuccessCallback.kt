package app.main

import com.gartebex.ui.main.MainPresenter

/**
 * The success side of MainPresenter's requests: kind 0, the token was sent, so notifications are
 * on; any other kind, the dispatcher call was requested.
 */
class MainPresenterSuccessCallback(val presenter: MainPresenter, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Only 0 is tested. Every other kind, not just 1, shows the dispatcher call success.
        if (kind == 0) {
            presenter.firebaseUseCase.setNotificationsEnabled(true)
        } else {
            presenter.viewState.showCallDispatcherSuccess()
        }
    }
}
