/*
 * One callback object per presenter result, with the branch chosen by actionType. Type 0 closes
 * the screen after a Service arrives, 1 shows the found addresses, 2 logs an error and shows
 * progress, and any other value logs the error and opens the fail screen. Each branch casts data
 * to the type it expects, so passing the wrong type throws ClassCastException.
 */
package app.geocoding.ui

import app.ui.animation.isNetworkError
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.Service
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import logging.Logger

class GeocodingCallbacks(
    private val presenter: GeocodingPresenter,
    private val actionType: Int
) : (Any?) -> Unit {
    
    override fun invoke(data: Any?) {
        when (actionType) {
            0 -> { // service loaded: leave the screen
                data as Service
                presenter.viewState.closeScreen()
                presenter.router.c()
            }
            1 -> { // search results
                @Suppress("UNCHECKED_CAST")
                val addresses = data as List<ClientAddress>
                presenter.viewState.showAddresses(addresses)
            }
            2 -> {
                val throwable = data as Throwable
                Logger.error(throwable)
                presenter.viewState.showProgress()
            }
            else -> { // search failed: open the fail screen for the current screen key
                val throwable = data as Throwable
                Logger.error(throwable)
                // Nothing is closed or opened when screenData or its screenKey is null; the fail
                // screen gets its network-error flag from the throwable.
                presenter.screenData?.screenKey?.let { screenKey ->
                    presenter.viewState.closeScreen()
                    presenter.router.i(
                        FailScreen(com.gartebex.ui.navigation.FailScreenData(screenKey, null, null, null, throwable.isNetworkError()))
                    )
                }
            }
        }
    }
}
