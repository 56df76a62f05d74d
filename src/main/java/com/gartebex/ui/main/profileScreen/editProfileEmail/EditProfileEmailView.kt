/*
 * Email-edit screen commands; each keeps only its latest call, which is replayed to a re-attached
 * view.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EditProfileEmailView : MvpView {
    fun hideKeyboard()
    fun showEmail(email: String)
}
