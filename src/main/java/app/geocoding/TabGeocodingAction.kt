/*
 * Handles one of two results, chosen by kind. Kind 0 casts its argument to a list of Address and
 * shows it through the presenter's view state, with the presenter's screen key and tab type; any
 * other kind casts it to Throwable and logs it.
 */
package app.geocoding

import logging.Logger
import com.gartebex.models.ui.Address

import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingPresenter


class TabGeocodingAction(
    private val presenter: TabGeocodingPresenter,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val tips = p1 as List<Address>
                presenter.viewState.showAddresses(presenter.screenKey, presenter.tabType, tips)
            }
            else -> {
                val e = p1 as Throwable
                Logger.error(e)
            }
        }
    }
}
