/*
 * The driver's side of the chat web socket (part of the stand-in for https://chat.example, see
 * StandInServer). It speaks the app's JSON-RPC frames: chat.sendMessage is confirmed with
 * chat.messageSent and answered by the driver with chat.messageReceived, chat.getAllMessages
 * gets chat.messagesFound, chat.readMessages gets chat.messagesRead. What the driver says
 * follows from the order's state; messages the driver wrote meanwhile (on arrival, say) are pushed
 * while the socket is open.
 */
package server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class DriverChat(private val s: ServerState, private val o: Order) : WebSocketListener() {
    private var ticker: ScheduledFuture<*>? = null
    private var shown = 0

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(s) {
            s.advance(o)
            found(webSocket, null)
        }
        ticker = s.timer.scheduleWithFixedDelay({ synchronized(s) { push(webSocket) } }, 1, 1, TimeUnit.SECONDS)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        synchronized(s) { answer(webSocket, text) }
    }

    private fun answer(webSocket: WebSocket, text: String) {
        val request = runCatching { JsonParser.parseString(text).asJsonObject }.getOrNull()
            ?: return error(webSocket, null, -32700, "Parse error")
        val id = request.get("id")?.takeIf { it.isJsonPrimitive }?.asInt
        val params = request.get("params")?.takeIf { it.isJsonObject }?.asJsonObject
        when (request.get("method")?.takeIf { it.isJsonPrimitive }?.asString) {
            "chat.sendMessage" -> {
                val words = params?.get("text")?.takeIf { it.isJsonPrimitive }?.asString?.trim()
                if (words.isNullOrEmpty()) return error(webSocket, id, -32602, "params.text is required")
                val m = s.say(o, words, passenger = true)
                shown = o.chat.size
                send(webSocket, id, "chat.messageSent", mapOf("messageId" to m.id))
                s.timer.schedule({ synchronized(s) { s.say(o, s.reply(o)) } }, 1500, TimeUnit.MILLISECONDS)
            }
            "chat.getAllMessages" -> found(webSocket, id)
            "chat.readMessages" -> {
                val read = o.chat.filter { it.source == "Driver" && it.status != "Read" }.map { it.id }.toSet()
                o.chat.replaceAll { if (it.id in read) it.copy(status = "Read") else it }
                send(webSocket, id, "chat.messagesRead", mapOf("messageIds" to read))
            }
            else -> error(webSocket, id, -32601, "Method not found")
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        ticker?.cancel(false)
        webSocket.close(1000, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        ticker?.cancel(false)
    }

    private fun found(webSocket: WebSocket, id: Int?) {
        shown = o.chat.size
        send(webSocket, id, "chat.messagesFound", mapOf("messages" to o.chat))
    }

    /** Sends the driver's messages written since the last look, moving the order on first. */
    private fun push(webSocket: WebSocket) {
        s.advance(o)
        o.chat.drop(shown).filter { it.source == "Driver" }.forEach { send(webSocket, null, "chat.messageReceived", mapOf("message" to it)) }
        shown = o.chat.size
    }

    private fun send(webSocket: WebSocket, id: Int?, method: String, params: Any) {
        val frame = JsonObject()
        frame.addProperty("jsonrpc", "2.0")
        id?.let { frame.addProperty("id", it) }
        frame.addProperty("method", method)
        frame.add("params", gson.toJsonTree(params))
        webSocket.send(frame.toString())
    }

    private fun error(webSocket: WebSocket, id: Int?, code: Int, message: String) {
        webSocket.send(gson.toJson(mapOf("jsonrpc" to "2.0", "id" to id, "error" to mapOf("code" to code, "message" to message))))
    }
}
