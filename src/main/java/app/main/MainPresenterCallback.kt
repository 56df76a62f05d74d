/*
 * Callback whose behaviour depends on kind. Kind 0 requests a Firebase token only while
 * notifications are disabled, and routes failure back to this class as kind 2. Kind 1 picks how to
 * call the dispatcher from the stored service settings. Other kinds log the Throwable and mark
 * notifications disabled.
 */
package app.main

import com.gartebex.models.network.ServiceNetworkModel
import com.gartebex.models.toUiModel
import com.gartebex.ui.main.MainPresenter
import logging.Logger

class MainPresenterCallback(val presenter: MainPresenter, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                presenter.run {
                    if (!firebaseUseCase.isNotificationsEnabled()) {
                        presenter.execute(
                            firebaseUseCase.getToken(),
                            MainPresenterSuccessCallback(presenter, 0),
                            MainPresenterCallback(presenter, 2)
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val service = presenter.mainUseCase.repository.serviceStorage.service.get() as ServiceNetworkModel
                service.settings?.dispatcherCall?.toUiModel()?.let { dispatcherModel ->
                    when {
                        dispatcherModel.allow == "direct" -> {
                            dispatcherModel.number?.let(
                                presenter.viewState::callDispatcherDirectly
                            )
                        }
                        dispatcherModel.allow == "via server" -> {
                            presenter.viewState.callDispatcherViaServer()

                        }
                        else -> {
                            presenter.viewState.showDispatcherCallUnavailable()
                        }
                    }
                } ?: run {
                    // Runs when settings, dispatcherCall or the UI model is null. It also runs for
                    // "direct" with a null number, because that let yields null.
                    presenter.viewState.showDispatcherCallUnavailable()
                }
                return Unit
            }
            else -> {
                val throwable = p1 as Throwable
                // Setting the flag to false makes the next kind 0 call request the token again.
                presenter.firebaseUseCase.setNotificationsEnabled(false)
                Logger.error(throwable)
                return Unit
            }
        }
    }
}
