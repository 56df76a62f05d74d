/*
 * Lists the UI commands MainPresenter can send to MainActivity. SkipStrategy drops a command that
 * reaches no attached view instead of replaying it later.
 */
package com.gartebex.ui.main

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface MainView : MvpView {

    fun setDrawerLockEnabled(lockEnabled: Boolean)

    fun showCallDispatcherDialog()

    fun showCallDispatcherSuccess()

    fun showCallDispatcherError()

    fun callPhone(inputPhone: String)

    fun moveChatMessageUp()

    fun resetChatMessagePosition()
}
