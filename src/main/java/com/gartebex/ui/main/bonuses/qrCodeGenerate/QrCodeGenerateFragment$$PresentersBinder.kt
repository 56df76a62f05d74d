/*
 * Returns a one-item list for Moxy's PresenterBinder: a PresenterBinder2 entry for the fragment's
 * field named "presenter", of type QrCodeGeneratePresenter.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import app.dispatch.PresenterBinder2

import java.util.ArrayList

import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `QrCodeGenerateFragment$$PresentersBinder` : PresenterBinder<QrCodeGenerateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in QrCodeGenerateFragment>> {
        return ArrayList<PresenterField<in QrCodeGenerateFragment>>(1).apply {
            this += PresenterBinder2("presenter", 18, null, QrCodeGeneratePresenter::class.java)
        }
    }
}
