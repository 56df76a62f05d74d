package app.map.commands

import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/** A SearchOnMapView call that its view state keeps and replays: tag, strategy and the call. */
class SearchOnMapCall(
    tag: String,
    strategy: Class<out StateStrategy>,
    private val call: Action
) : ViewCommand<SearchOnMapView>(tag, strategy) {

    /**
     * A fun interface, so a Kotlin or Java lambda can serve as the call.
     */
    fun interface Action {
        fun run(view: SearchOnMapView)
    }

    /**
     * Each view the command is applied to gets the same stored call.
     */
    override fun apply(view: SearchOnMapView) = call.run(view)
}
