package app.map.commands

import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapPresenter
import logging.Logger

/**
 * The rider's last address for the search-on-map screen: type 0 shows it as the address under
 * the pin, any other type logs the error.
 */
class SearchOnMapCallback(private val presenter: SearchOnMapPresenter,
                          private val type: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            // For type 0 the value must be a ClientAddress, and otherwise a Throwable. Any other
            // value throws ClassCastException.
            0 -> presenter.showClientAddress(value as ClientAddress)
            else -> Logger.error(value as Throwable)
        }
    }
}
