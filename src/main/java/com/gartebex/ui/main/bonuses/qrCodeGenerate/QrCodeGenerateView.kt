/*
 * View contract for the QR screen. AddToEndSingleStrategy keeps only the latest showReferralQrCode
 * call and replays it when a view attaches.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface QrCodeGenerateView : MvpView {

    fun showReferralQrCode(referralCode: String)
}
