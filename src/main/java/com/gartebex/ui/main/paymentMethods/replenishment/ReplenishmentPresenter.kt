/*
 * Has no logic of its own; the fragment uses its router for navigation and its view state for the
 * method name.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import com.gartebex.ui.common.base.BasePresenter
import moxy.InjectViewState
import ru.terrakok.cicerone.Router as b

@InjectViewState
class ReplenishmentPresenter(val router: b) : BasePresenter<ReplenishmentView>() {


}
