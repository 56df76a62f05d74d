/*
 * Applies the results of presenter work to the edit-ticket view: kinds 0 and 1 show origin lists,
 * kind 3 and any higher kind show destination lists, and kind 2 turns a failure into a FailScreen.
 * Each branch casts the result first, so a result of the wrong type throws ClassCastException.
 */
package app.prinono.editticket

import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter
import com.gartebex.ui.navigation.FailScreen
import com.gartebex.ui.navigation.FailScreenData
import app.ui.animation.isNetworkError
import kotlin.Unit as y_2

class EditTicketPresenterCallback(val presenter: HitchhikingEditTicketPresenter, val kind: Int): (Any?)-> Any {
    override fun invoke(result: Any?): Any {
        when(kind) {
            0 -> {
                result as List<*>
                presenter.apply {
                    viewState.showLoading()
                    viewState.showOrigins(result)
                }
            }
            1 -> {
                result as List<*>
                presenter.apply {
                    viewState.showOrigins(result)
                }
            }
            2 -> {
                result as Throwable
                presenter.apply {
                    // isConnectionError is set from whether this throwable counts as a network
                    // error, and the screen name goes with it in FailScreenData.
                    router.i(FailScreen(FailScreenData("HitchhikingEditTicket",
                        isConnectionError = result.isNetworkError())))
                }

            }
            3 -> {
                result as List<*>
                presenter.apply {
                    viewState.showDestinations(result)
                }
            }
            else -> {
                result as List<*>
                presenter.apply {
                    // Every kind above 3 lands here, and EditTicketCallback uses kind 4 for
                    // destination searches, so the arrival of their results hides the loading
                    // indicator.
                    viewState.hideLoading()
                    viewState.showDestinations(result)
                }
            }
        }
        // Returns y_2 for every kind.
        return y_2
    }
}
