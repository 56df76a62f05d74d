/*
 * Declares the two commands the about presenter sends to its screen. AddToEndSingleStrategy keeps
 * only the latest call of each command for views that attach later.
 */
package com.gartebex.ui.main.aboutApp

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AboutAppView : MvpView {
    fun showAppVersion(appVersion: String)

    fun showLinks(userAgreementUrl: String?, privacyPolicyUrl: String?)

}
