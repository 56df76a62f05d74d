/*
 * Presenter for the bonus info screen; it holds a router and adds no behaviour.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class BonusInfoPresenter(
    val router: Router
) : BasePresenter<BonusInfoView>()
