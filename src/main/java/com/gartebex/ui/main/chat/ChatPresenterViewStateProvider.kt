/*
 * Supplies Moxy with the ChatViewState instance used for ChatPresenter's view commands.
 */
package com.gartebex.ui.main.chat

import app.chat.ChatViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>?
            = ChatViewState()
}
