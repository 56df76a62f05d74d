/*
 * Supplies the Moxy view state for RenriZoPresenter. Each getViewState call returns a new
 * EditOrderCommentViewState, and the presenter's viewState commands pass through that object.
 */
package com.gartebex.ui.main.orderOptions.renriZo

import editcomment.EditOrderCommentViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RenriZoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return EditOrderCommentViewState()
    }
}
