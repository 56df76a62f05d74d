/*
 * Presenter for the agreement screen. It holds the Router used for Back and for the move to login,
 * plus the return key the fragment sets from its arguments.
 */
package com.gartebex.ui.main.agreement

import com.gartebex.ui.common.base.BasePresenter

import moxy.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class AgreementPresenter(val router: Router) : BasePresenter<AgreementView>() {

    var backToScreenKey: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, not on each attach; the view state replays the call to views
        // attached later.
        viewState.showAgreementLinks(
                userAgreementUrl = "https://files.example/user-agreement",
                privacyPolicyUrl = "https://files.example/privacy-policy"
        )
    }
}
