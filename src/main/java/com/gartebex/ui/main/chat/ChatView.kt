/*
 * Commands the chat view accepts: showChatPath and showEmptyState2.
 */
package com.gartebex.ui.main.chat

import moxy.MvpView

interface ChatView : MvpView {
    fun showChatPath(chatPath: String)

    fun showEmptyState2()
}
