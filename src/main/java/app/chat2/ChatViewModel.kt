/*
 * Keeps the chat's messages in LiveData and sends each one as a JSON-RPC request over an OkHttp
 * WebSocket. The socket's listener is a ChatWebSocketHelper that holds this view model as its
 * ChatListener. sendItem sends when the listener reports the socket open, and otherwise calls
 * connect, which the connecting flag limits to one opening socket at a time. Both listener
 * callbacks clear that flag: resendPending sends every Processing or Failed message again, and
 * markAllFailed marks Processing messages Failed and launches a retry timer coroutine. onCleared
 * cancels the timer and the socket.
 */
package app.chat2

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.ChatMethod
import app.model.MessageUiModel
import chatclient.ChatClientHolder
import app.util.ValueHolder
import com.gartebex.chat.data.network.ChatWebSocketHelper
import com.thetransactioncompany.jsonrpc2.JSONRPC2Request
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket

class ChatViewModel : ViewModel(), ChatWebSocketHelper.ChatListener {

    val orders = MutableLiveData<ArrayList<MessageUiModel>>(ArrayList())
    @JvmField
    val errorState = MutableLiveData<ValueHolder>()
    val itemUpdates = MutableLiveData<ValueHolder>()
    val messageState = MutableLiveData<ValueHolder>()
    val connectionState = MutableLiveData<ValueHolder>()
    /**
     * Keeps no replay and one buffered value, dropping the oldest, so an emit never suspends.
     */
    val eventChannel = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    // Socket listener; its flag field tells whether the socket is open
    val connectionFlag = ChatWebSocketHelper(this@ChatViewModel)

    var webSocket: WebSocket? = null
    @JvmField
    var retryTimer: CountDownTimer? = null
    /**
     * connect sets this, and both listener callbacks clear it; while it is true, connect returns
     * at once.
     */
    var connecting = false

    override fun markAllFailed(exception: Exception) {
        connecting = false
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = StartTimerCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
        orders.value?.forEachIndexed { index, message ->
            if (message.status == "Processing") {
                message.status = "Failed"
                // Launching on viewModelScope runs the update on the main thread, where
                // LiveData.value may be set.
                viewModelScope.launch { itemUpdates.value = ValueHolder(index) }
            }
        }
    }

    override fun resendPending(webSocket: WebSocket, response: Response) {
        connecting = false
        orders.value?.forEachIndexed { index, message ->
            if (message.status == "Processing" || message.status == "Failed") {
                sendItem(index)
            }
        }
    }

    fun sendItem(position: Int) {
        // A null list sends nothing, and a position outside the list throws.
        val messageUiModel = orders.value?.get(position)
        messageUiModel?.let {
            if (connectionFlag.isConnected.get()) {
                it.status = "Processing"
                // postValue lets callers on any thread use this method.
                itemUpdates.postValue(ValueHolder(position))
                it.sendMessage()
            } else
                connect()
        }
    }

    private fun MessageUiModel.sendMessage() {
        val methodName = ChatMethod.SEND_MESSAGE.methodName
        val params = mapOf("text" to text)
        // JSON-RPC 2.0 request with named params
        val request = JSONRPC2Request(methodName, params, id)
        webSocket?.send(request.toString())
    }

    fun connect() {
        // Returns early while a socket is opening or the listener reports it open, so a second
        // call does not open a duplicate connection.
        if (connecting || connectionFlag.isConnected.get()) return
        // With no client instance it returns before setting connecting, so a later call can try
        // again.
        val connection = ChatClientHolder.instance ?: return
        connecting = true
        val url = connection.url
        val client = connection.client
        val request = Request.Builder().url(url).build()
        webSocket = client.newWebSocket(request, connectionFlag)
    }

    override fun onCleared() {
        retryTimer?.cancel()
        webSocket?.cancel()
        super.onCleared()
    }
}
