/*
 * Defines the calls the presenter makes on the replenishment selection screen. Under Moxy's view
 * state, they are queued and replayed to whichever view is attached.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import com.gartebex.models.TypePaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * With this strategy, each new command replaces any queued command of the same method. A
 * re-attached view gets only the latest list, balance, selection and button state.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ReplenishmentSelectionView : MvpView {
    fun showBalance(balance: Float)
    fun showPaymentMethods(paymentMethodList: ArrayList<TypePaymentMethod.PayInfo>)
    fun showGoToPayButton()
    fun hideGoToPayButton()
    fun setSelectedPosition(position: Int)
    fun showSuccessDialog()

    /** The name the shared view command (app.dispatch.IntViewCommand) calls setSelectedPosition by. */
    fun showSelectedReplenishmentMethod(position: Int) = setSelectedPosition(position)
}
