package com.gartebex.chat.data.network

/**
 * Holds only the ChatListener interface, which declares no members.
 */
internal class ChatWebSocketHelper {

    interface ChatListener
}
