/*
 * Commands the payment-selection presenter sends to its screen. The strategy keeps only the latest
 * call of each command and replays them when the view reattaches.
 */
package com.gartebex.ui.main.paymentMethods.selection

import com.gartebex.models.TypePaymentMethod
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under AddToEndSingleStrategy a new call replaces an earlier stored call of the same command.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentSelectionView : MvpView {

    fun showPaymentMethods(payMethods: List<TypePaymentMethod.PayInfo>)

    fun showPaymentMethod(payInfo: TypePaymentMethod.PayInfo)

    fun showError()
    fun showWelcome()

    fun showProgress()

    fun showEditPayment(payInfo: TypePaymentMethod.PayInfo)

    fun setSelectedIndex(index: Int)

    /** The name the shared view command (app.dispatch.IntViewCommand) calls setSelectedIndex by. */
    fun showSelectedPaymentMethod(index: Int) = setSelectedIndex(index)
}
