/*
 * Cicerone screen for ChatFragment that always sets both arguments: the order id under idOrderInfo
 * and the chat path under chatPath.
 */
package com.gartebex.ui.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.gartebex.ui.main.chat.ChatFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Both values are required and public, unlike the optional private arguments of most screens in
 * this package.
 */
class ChatScreen(val chatPath: String, val orderId: Long) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        val fragment = ChatFragment()
        val bundle = Bundle()
        bundle.putLong("idOrderInfo", orderId)
        bundle.putString("chatPath", chatPath)
        fragment.arguments = bundle
        return fragment
    }
}
