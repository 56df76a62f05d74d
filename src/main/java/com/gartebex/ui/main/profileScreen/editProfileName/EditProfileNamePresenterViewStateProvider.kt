/*
 * Gives Moxy a new EditProfileNameViewState on each call, which relays EditProfileNamePresenter's
 * commands to attached views.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profilename.EditProfileNameViewState

class `EditProfileNamePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditProfileNameViewState()
}
