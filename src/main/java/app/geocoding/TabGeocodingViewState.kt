package app.geocoding

import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

/**
 * Moxy view state of an address search tab: each call is kept under its method name (only the latest of each), as TabGeocodingView asks.
 */
class TabGeocodingViewState : MvpViewState<TabGeocodingView>(), TabGeocodingView {

    private fun command(name: String, action: (TabGeocodingView) -> Unit) {
        val command = object : ViewCommand<TabGeocodingView>(name, AddToEndSingleTagStrategy::class.java) {
            override fun apply(view: TabGeocodingView) = action(view)
        }
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(action)
        viewCommands.afterApply(command)
    }
    override fun showAddresses(title: String?, iconType: Int?, addressList: List<Any>) = command("showAddresses") { it.showAddresses(title, iconType, addressList) }
}
