package com.gartebex.ui.main.paymentMethods.replenishment.selection

import moxy.ViewStateProvider
import replenishment.ReplenishmentSelectionViewState

/**
 * Moxy finds this class by its `$$ViewStateProvider` name, so keep the name.
 */
class `ReplenishmentSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state that stores and replays commands.
     */
    override fun getViewState() = ReplenishmentSelectionViewState()
}
