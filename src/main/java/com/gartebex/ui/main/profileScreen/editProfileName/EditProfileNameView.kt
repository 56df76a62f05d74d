/*
 * Name-edit screen commands; they run only on an attached view and are neither queued nor
 * replayed.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface EditProfileNameView : MvpView {
    fun hideKeyboard()
    fun showName(name: String)
}
