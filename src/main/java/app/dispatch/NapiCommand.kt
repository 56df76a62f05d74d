package app.dispatch

import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapView
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.StateStrategy

/**
 * The search on map view state's argument-free calls: index names the view member that a replay
 * calls (the view state's own numbering, 1 to 21).
 */
class NapiCommand(tag: String, val index: Int, strategy: Class<out StateStrategy>) :
    ViewCommand<SearchOnMapView>(tag, strategy) {

    override fun apply(view: SearchOnMapView) {
        // index must follow the view state's numbering: 1 to 20 each call their own member, and 21
        // or any other value calls showToolbar, so a wrong index raises no error.
        when (index) {
            1 -> view.cameraZoomMinus()
            2 -> view.cameraZoomPlus()
            3 -> view.clearMap()
            4 -> view.hideCurrentLocationMarker()
            5 -> view.hideDoneButton()
            6 -> view.hideAddressText()
            7 -> view.hideLocateMeButton()
            8 -> view.hideMessage()
            9 -> view.hideCenterPin()
            10 -> view.hideToolbar()
            11 -> view.removeRoute()
            12 -> view.restoreCopyright()
            13 -> view.setDefaultTileSource()
            14 -> view.setYandexTileSource()
            15 -> view.showContent()
            16 -> view.showDoneButton()
            17 -> view.showAddressText()
            18 -> view.showLocateMeButton()
            19 -> view.showNoServiceZone()
            20 -> view.showPin()
            else -> view.showToolbar()
        }
    }
}
