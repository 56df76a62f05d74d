package app.slidingmenu

import com.gartebex.ui.main.slidingMenu.SlidingMenuPresenter
import com.gartebex.ui.navigation.HitchhikingFilterScreen
import com.gartebex.ui.navigation.MyOrdersScreen
import timber.log.Timber

/**
 * The sliding menu's answers to the hitchhiking tickets request: kind 0 opens the client's
 * tickets, or the drivers' tickets (where one is found or a ticket made) when the client has none;
 * any other kind takes the failure and logs it.
 */
class PresenterCallback(private val presenter: SlidingMenuPresenter, private val kind: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        when (kind) {
            // Kind 0 expects a List. An empty list means the client has no tickets, so the filter
            // screen opens instead of the client's tickets.
            0 -> presenter.router.navigateTo(if ((result as List<*>).isEmpty()) HitchhikingFilterScreen() else MyOrdersScreen())
            else -> Timber.e(result as Throwable)
        }
    }
}
