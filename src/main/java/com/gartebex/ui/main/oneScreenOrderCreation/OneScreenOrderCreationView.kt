/*
 * The one-screen order creation screen's presenter drives its view through these commands, which
 * add to the map commands inherited from MapView. Moxy routes every call through a view state.
 * Under AddToEndSingleStrategy, the view state keeps each command, drops any earlier call of the
 * same method, and replays what it holds in order to a view that attaches later. A command given
 * while no view is attached therefore still reaches the screen when it returns.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import android.location.Location
import app.ui.callbacks.Address2
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.CustomMarkerModel
import com.gartebex.models.ui.Driver
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Marker
import com.gartebex.models.ui.PickupPointBubble
import com.gartebex.models.ui.PickupPointMarker
import com.gartebex.ui.common.map.MapView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The strategy is keyed by method name. Two methods that do similar things, such as moveCameraTo
 * and moveCameraToLocationNow, or setMapPadding and setMapPaddingTop, are kept as separate entries
 * and can both be replayed.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OneScreenOrderCreationView : MapView, MvpView {
    fun showTitle(str: String)
    fun hideMessage()
    fun showDrivers()
    fun showNotice(str: String)
    fun showAddress(address2: Address2)
    fun hideDistance()
    fun showAddAddressIcon()
    fun hideAddAddressIcon()
    /**
     * showPin and hidePin are separate commands, so both can sit in the view state. Replay runs
     * them in the order of their latest calls, which leaves the pin as it was last set.
     */
    fun showPin()
    fun showMessage2(str: String)

    /**
     * The route list is untyped, so an implementation has to cast its elements itself. The same
     * holds for the other List<*> parameters here.
     */
    fun updateRoutes(index: Int, routeLanguages: List<*>)
    fun hidePin()
    fun showInvalidToken()
    fun showRoutes(index: Int, routeLanguages: List<*>)
    fun hideOrderTimeDelay()
    fun showDriversAndRoutes(driverList: List<*>, routeAddresses: List<*>)
    fun showPaymentInfo(payInfo: TypePaymentMethod.PayInfo)
    fun showItems(list: List<Driver>)
    fun hideCityAddress()
    fun setMapPadding(padding: Int)
    fun setLoading(isVisible: Boolean)
    fun setEnabled(isVisible: Boolean)
    fun showClientAddress(clientAddress: ClientAddress, isLoadButton: Boolean)
    fun hideCityDestinationAddress()
    fun showError2(str: String)
    fun showToOrder()
    fun disableButtons()
    fun setCameraPadding(top: Int, bottom: Int)
    fun setMapPaddingTop(padding: Int)
    fun enableMyLocationButton()
    fun disableMyLocationButton()
    fun showToBook()
    fun setMapPaddingBottom(padding: Int)
    fun activateButtons()
    fun openDrawer()
    fun showBonuses()
    fun showNotEnoughMoney()
    fun showStatus(status: Int, str: String)
    fun showAlertInDebtDialog()
    /**
     * Unlike showError, this method takes a nullable message, so implementations must handle null.
     */
    fun showMessage(message: String?)
    fun updateEstimateToken()
    fun showError(error : String)
    fun requestGpsPermission()
    fun setVisible(visible : Boolean)
    fun requestGeocodingPermission()
    fun moveCameraTo(location: Location)
    fun moveCameraToLocation(location: Location)
    fun moveCameraToLocationNow(location: Location)
    fun setAddressEditable(value: Boolean)
    fun setCameraZoom(zoom: Float)
    fun setPickupEnabled(value: Boolean)
    fun setZoom(zoom: Float)
    fun showCurrentLocation(location: Location)
    fun showRouteDistance(location: Location, location2: Location, distance: Double)
    fun showSnackbar(str: String)

    // The map's calls under this view state's names.
    fun hideMarker(marker: Marker)
    fun hideMarkerDetails(marker: Marker)
    fun showMarker(marker: Marker)
    fun moveMarker(marker: Marker)
    fun hidePickupPointBubble(pickupPointBubble: PickupPointBubble)
    fun hidePickupPointBubbleDetails(pickupPointBubble: PickupPointBubble)
    fun showPickupPointBubble(pickupPointBubble: PickupPointBubble)
    fun updatePickupPointBubble(pickupPointBubble: PickupPointBubble)
    fun hidePickupPointMarkerDetails(pickupPointMarker: PickupPointMarker)
    fun showPickupPointMarkerDetails(pickupPointMarker: PickupPointMarker)
    fun updatePickupPointMarker(pickupPointMarker: PickupPointMarker)
    fun showCustomMarker(customMarkerModel: CustomMarkerModel)
    fun showDriver(driver: Driver, shouldMove: Boolean)
    fun showGpsPosition(index: Int, zoom: Float, gpsPosition: GpsPosition)
    fun showGpsPositionAt(gpsPosition: GpsPosition, index: Int)
    fun showMarkers(geoPoints: List<*>, zoom: Float)
    fun showMarkersInBounds(geoPoints: List<*>, zoom: Float)
}
