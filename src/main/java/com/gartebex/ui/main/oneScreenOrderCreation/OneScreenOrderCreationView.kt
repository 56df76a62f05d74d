package com.gartebex.ui.main.oneScreenOrderCreation

import app.ui.callbacks.Address2
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.ui.common.map.MapView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every command keeps only its latest call in the view state, so a recreated view replays one call
 * per method rather than the whole history.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OneScreenOrderCreationView : MapView, MvpView {
    fun setTitle(address: String)
    fun hideTitle()
    fun showEmptyState()
    fun setHint(hint: String)
    fun showPickupAddress(address: Address2)
    fun clearRoute()
    fun showSearch()
    fun hideSearch()
    fun showRoute()
    fun setPrice(price: String)

    /**
     * The lists are untyped, so the implementation must check or cast element types itself.
     */
    fun showTariffs(visibility: Int, listTariff: List<*>)
    fun hideTariffs()
    fun showNoItems()
    fun updateTariffs(repaint: Int, list: List<*>)
    fun hideDialog()
    fun showLists(routes: List<*>, bonusTariffs: List<*>)
    fun showPaymentInfo(payInfo: TypePaymentMethod.PayInfo)
    fun showItems(listTariff: List<*>)
    fun hideItems()
    fun setProgress(progress: Int)
    fun setLoading(isVisible: Boolean)
    fun setEnabled(isVisible: Boolean)
    fun showClientAddress(clientAddress: ClientAddress, isLoadButton: Boolean)
    fun hideErrors()
    fun setComment(text : String)
    fun showRoutes()
    fun hideRoutes()
    /**
     * Both values are passed through unchanged; no relation between step and range is enforced
     * here.
     */
    fun setRange(step:Int, range: Int)
    fun setIcon(id : Int)
    fun showFab()
    fun hideFab()
    fun showRating()
    fun setStatus(status : Int)
    fun showButton()
    fun hideButton()
    fun showBanner()
    fun hideBanner()
    fun setLabel(id: Int, temperatureLabel: String)
    fun showProgress()
    fun showMessage(message : String)
    fun hideProgress()
    fun showError(error : String)
    fun showCard()
    fun setVisible(visible : Boolean)
    fun hideCard()
}
