/*
 * Presenter with no logic of its own; it exposes the Router that the fragment's back arrow exits
 * through.
 */
package com.gartebex.ui.main.bonuses.qrCodeGenerate

import com.gartebex.ui.common.base.BasePresenter

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class QrCodeGeneratePresenter(val router: Router) : BasePresenter<QrCodeGenerateView>()
