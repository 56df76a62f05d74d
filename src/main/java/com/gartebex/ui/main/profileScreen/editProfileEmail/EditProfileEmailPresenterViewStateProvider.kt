/*
 * Gives Moxy a new EditProfileEmailViewState on each call; that object queues and replays
 * EditProfileEmailPresenter's view commands.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profile.EditProfileEmailViewState

class `EditProfileEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditProfileEmailViewState()
}
