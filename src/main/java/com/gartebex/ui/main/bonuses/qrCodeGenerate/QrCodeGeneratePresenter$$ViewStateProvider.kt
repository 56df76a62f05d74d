/*
 * Hands Moxy a new QrCodeGenerateViewState for each call, which relays QrCodeGeneratePresenter's
 * commands, such as showReferralQrCode, to the view.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import viewstate.QrCodeGenerateViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `QrCodeGeneratePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return QrCodeGenerateViewState()
    }
}
