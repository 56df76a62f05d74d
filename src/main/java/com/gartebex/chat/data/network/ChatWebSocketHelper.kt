/*
 * Bridges an OkHttp web socket to a ChatViewModel. Socket callbacks update isConnected directly,
 * but every change to view model state is posted to the main thread. On open it requests all
 * messages and has the view model resend pending ones. Incoming frames are dispatched by their
 * JSON-RPC method name to replace the message list, confirm a sent message or append a received
 * one, and failures mark pending messages failed and publish a network error string.
 */
package com.gartebex.chat.data.network

import android.os.Handler
import android.os.Looper
import app.chat2.ChatViewModel
import app.geocoding.mapper.toModel
import app.network.model.JsonRpcDefaultMessage
import app.network.model.JsonRpcMessageReceivedNetworkModel
import app.network.model.JsonRpcMessagesFoundNetworkModel
import app.network.model.JsonRpcMessagesSentNetworkModel
import app.util.ValueHolder
import chat.ChatMethod
import com.gartebex.client.by7204.R
import com.google.gson.Gson
import com.thetransactioncompany.jsonrpc2.JSONRPC2Request
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listens to the order chat's web socket: keeps whether it is open, routes the server's JSON-RPC
 * frames into the chat view model's list, and tells the ChatListener when the socket opens or fails.
 */
class ChatWebSocketHelper(private val viewModel: ChatViewModel) : WebSocketListener() {

    /**
     * Declares the open and failure callbacks; this listener itself calls the same-named methods
     * on its ChatViewModel.
     */
    interface ChatListener {
        fun markAllFailed(exception: Exception)
        fun resendPending(webSocket: WebSocket, response: Response)
    }

    /**
     * Written from OkHttp's callback thread; true only between onOpen and the next closing, close
     * or failure callback.
     */
    val isConnected = AtomicBoolean(false)

    private val gson = Gson()
    /**
     * View model values are assigned directly, so every such assignment is posted through this
     * main-looper handler.
     */
    private val main = Handler(Looper.getMainLooper())

    override fun onOpen(webSocket: WebSocket, response: Response) {
        isConnected.set(true)
        // Asks for the full history at once; the reply arrives as MESSAGES_FOUND and replaces the
        // list.
        webSocket.send(JSONRPC2Request(ChatMethod.GET_ALL_MESSAGES.methodName, 0).toString())
        main.post { viewModel.resendPending(webSocket, response) }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // Each frame is parsed twice: first as the generic shape on the socket thread to read its
        // method name, then as the specific model on the main thread; unknown names are ignored.
        val method = gson.fromJson(text, JsonRpcDefaultMessage::class.java).methodName
        main.post {
            when (method) {
                ChatMethod.MESSAGES_FOUND.methodName -> {
                    val found = gson.fromJson(text, JsonRpcMessagesFoundNetworkModel::class.java)
                    // Replaces the whole list with a new ArrayList, then sends READ_MESSAGE.
                    viewModel.orders.value = ArrayList(found.params.messages.map { it.toModel() })
                    webSocket.send(JSONRPC2Request(ChatMethod.READ_MESSAGE.methodName, 0).toString())
                }
                ChatMethod.MESSAGE_SENT.methodName -> {
                    val sent = gson.fromJson(text, JsonRpcMessagesSentNetworkModel::class.java)
                    // Finds the local message whose id equals the reply's JSON-RPC id, swaps in
                    // the server's messageId, marks it Received and publishes only that index for
                    // redraw.
                    viewModel.orders.value?.forEachIndexed { index, message ->
                        if (message.id == sent.id) {
                            message.id = sent.params.messageId
                            message.status = "Received"
                            viewModel.itemUpdates.value = ValueHolder(index)
                        }
                    }
                }
                ChatMethod.MESSAGE_RECEIVED.methodName -> {
                    val received = gson.fromJson(text, JsonRpcMessageReceivedNetworkModel::class.java)
                    val message = received.params.message.toModel()
                    // If the list has not been loaded yet, the message is not added anywhere, yet
                    // READ_MESSAGE is still sent.
                    viewModel.orders.value?.let {
                        it.add(message)
                        viewModel.messageState.value = ValueHolder(message)
                        viewModel.eventChannel.tryEmit(Unit)
                    }
                    webSocket.send(JSONRPC2Request(ChatMethod.READ_MESSAGE.methodName, 0).toString())
                }
            }
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        isConnected.set(false)
        // Answers the server's close with normal closure code 1000.
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        isConnected.set(false)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        isConnected.set(false)
        main.post {
            // A Throwable that is not an Exception is wrapped, so markAllFailed always receives an
            // Exception.
            viewModel.markAllFailed(t as? Exception ?: Exception(t))
            viewModel.connectionState.value = ValueHolder(R.string.error_network)
        }
    }

    companion object {
        /** The chat server: the system property gartebex.chat when set, else the app's host. */
        fun chatUrl(chatPath: String): String =
            (System.getProperty("gartebex.chat") ?: "https://chat.example") + chatPath
    }
}
