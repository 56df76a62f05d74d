/*
 * Declares the commands that OrderCreationMapPresenter sends to the order creation map screen, on
 * top of the shared MapView commands. AddToEndSingleStrategy applies to the whole interface, so
 * Moxy's view state keeps only the latest call of each command and replays it when a view
 * attaches. A recreated screen therefore gets back its last addresses, labels and map drawing
 * without the presenter sending them again.
 */
package com.gartebex.ui.main.orderCreation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.map.MapView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderCreationMapView : MapView, MvpView {

    fun setAddressCount(addressCount: String)

    fun setAddressCountLabel(addressCount: Int, addressName: String)

    fun setDepartureLabel(addressName: String?)

    fun showClientAddress(addressModel: ClientAddress, hasStops: Boolean)

    fun setOrderTime(time: String)

    fun hideMapLoading()

    fun showBonusPrompt()

    fun setSubtitle(model: String)

    fun setNextEnabled(isNextEnabled: Boolean)

    fun clearAddresses()

    fun showNoAddressHint()

    fun clearAddressCity()

    fun setTextColor(@ColorRes textColor: Int)

    fun showHint(@StringRes addressId: Int)

    fun hideNoAddressHint()

    fun showPriceHint()

    fun hidePriceHint()

    fun setCityName(cityName: String)

    fun hideRouteInfo()

    fun showBonusBadge()

    fun hideBonusBadge()

    fun hideAddressEditing()

    fun enableAddressEditing()

    fun hideRouteButton()

    fun showPaymentMethod(method: TypePaymentMethod.PayInfo)

    /**
     * The presenter passes the index of the selected stop here as count, which is -1 when no stop
     * matches.
     */
    fun showRouteStops(count: Int, route: List<Any?>)

    fun showOrderTime()

    fun showProgress()

    fun hideProgress()

    fun showRouteAddresses(count: Int, addresses: List<Any?>)

    fun drawRoute(positions: List<Any?>, routes: List<Any?>)

    fun hideCityName()

    fun showSendOrderText()

    fun showPriceChangeDialog()
}
