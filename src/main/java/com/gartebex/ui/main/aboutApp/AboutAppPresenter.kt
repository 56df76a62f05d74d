/*
 * Supplies the about screen's content from the version given by GeneralUseCases and two fixed
 * document URLs.
 */
package com.gartebex.ui.main.aboutApp

import app.order.GeneralUseCases
import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class AboutAppPresenter(
        private val appInfo: GeneralUseCases,
        val router: Router
): BasePresenter<AboutAppView>() {
    /**
     * Moxy calls this once per presenter, not on every view attach, so the values are sent only
     * once.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAppVersion(appInfo.getAppVersion())
        viewState.showLinks(
            "https://docs.example/user-agreement",
            "https://docs.example/privacy-policy"
        )
    }

}
