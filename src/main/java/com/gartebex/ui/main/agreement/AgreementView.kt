/*
 * View contract for the agreement screen. AddToEndSingleStrategy keeps only the latest
 * showAgreementLinks call and replays it to each view that attaches.
 */
package com.gartebex.ui.main.agreement

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface AgreementView : MvpView {

    fun showAgreementLinks(userAgreementUrl: String?, privacyPolicyUrl: String?)
}
