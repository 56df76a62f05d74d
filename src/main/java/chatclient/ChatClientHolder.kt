package chatclient

import okhttp3.OkHttpClient

/**
 * The chat connection of the open order: the web socket's url and the client that opens it. The
 * chat screen sets it before the messaging view is made and clears it when it closes.
 */
object ChatClientHolder {
    @JvmField
    var instance: ChatConnection? = null
}

class ChatConnection(val url: String, val client: OkHttpClient)
