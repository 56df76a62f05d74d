/*
 * Supplies Moxy with a new ReplenishmentViewState that holds the commands sent to
 * ReplenishmentView.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.ViewStateProvider
import replenishment.ReplenishmentViewState

class `ReplenishmentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState() = ReplenishmentViewState()
}
