package com.gartebex.chat.data.network

import android.app.Application
import android.os.Looper
import app.chat2.ChatViewModel
import app.model.MessageUiModel
import chatclient.ChatClientHolder
import chatclient.ChatConnection
import com.google.gson.JsonParser
import java.net.InetAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The order chat: the view model's socket against a driver side that speaks the chat's JSON-RPC. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatWebSocketHelperTest {
    private val server = MockWebServer()
    /**
     * Every text frame the app sends, in order. It is filled on the server's socket thread and
     * drained by nextFrame.
     */
    private val frames = LinkedBlockingQueue<String>()
    /**
     * Set on the server's thread in onOpen and read on the test thread.
     */
    @Volatile private var driver: WebSocket? = null

    @After
    fun tearDown() {
        // Both are process-wide, so resetting them keeps later tests off this server.
        System.clearProperty("gartebex.chat")
        ChatClientHolder.instance = null
    }

    @Test
    fun messagesAreListedSentConfirmedAndFailWhenTheSocketDrops() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                driver = webSocket
                // Sent as soon as the socket opens, before the app asks for anything. The list
                // must still show exactly this one message.
                webSocket.send("""{"jsonrpc":"2.0","id":0,"method":"chat.messagesFound","params":{"messages":[""" +
                    """{"id":5,"sender":{"id":3,"fullName":"Ann Lee","callSign":"A1"},"text":"On my way","source":"Driver",""" +
                    """"status":"Delivered","createdAt":"2026-12-13T09:05:30.000"}]}}""")
            }
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(text) }
        }))
        // Port 0 lets the system pick a free port, and the URL below is built from the one it
        // chose.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("gartebex.chat", "http://127.0.0.1:${server.port}")
        ChatClientHolder.instance = ChatConnection(ChatWebSocketHelper.chatUrl("/chat/orders/8?token=t"), OkHttpClient())

        val viewModel = ChatViewModel()
        viewModel.connect()
        // The path and query reach the server as given to chatUrl, token included.
        assertEquals("/chat/orders/8?token=t", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        until { viewModel.orders.value!!.size == 1 }
        val found = viewModel.orders.value!![0]
        // createdAt is shown as hours and minutes only: 09:05:30.000 becomes 09:05.
        assertEquals(listOf("On my way", "Driver", "09:05", "Ann Lee"), listOf(found.text, found.source, found.createdAt, found.sender!!.fullName))
        // After the pushed list arrives, the first frame from the app asks for all messages.
        assertEquals("chat.getAllMessages", method(nextFrame()))

        // A message that failed before is sent again and confirmed under the server's id.
        viewModel.orders.value!!.add(MessageUiModel(7, null, "Coming", "Passenger", "Failed", "09:06"))
        // Index 1 is the Failed message just added. Sending it switches it to Processing right
        // away.
        viewModel.sendItem(1)
        assertEquals("Processing", viewModel.orders.value!![1].status)
        // Frames of other methods are skipped until the sendMessage one arrives.
        val sent = JsonParser.parseString(nextFrame("chat.sendMessage")).asJsonObject
        // The request id is the message's local id, 7. The confirmation below matches on that id.
        assertEquals(listOf("Coming", 7), listOf(sent["params"].asJsonObject["text"].asString, sent["id"].asInt))
        driver!!.send("""{"jsonrpc":"2.0","id":7,"method":"chat.messageSent","params":{"messageId":42}}""")
        until { viewModel.orders.value!![1].status == "Received" }
        // On confirmation the local id 7 is replaced by the server's messageId 42.
        assertEquals(42, viewModel.orders.value!![1].id)

        // The driver's new message joins the list; when the socket drops, unconfirmed ones fail.
        driver!!.send("""{"jsonrpc":"2.0","method":"chat.messageReceived","params":{"message":{"id":43,""" +
            """"sender":{"id":3,"fullName":"Ann Lee","callSign":"A1"},"text":"Here","source":"Driver","status":"Delivered",""" +
            """"createdAt":"2026-12-13T09:07:00.000"}}}""")
        until { viewModel.orders.value!!.size == 3 }
        // Added as Processing and never sent, so only the dropped socket can change its status.
        viewModel.orders.value!!.add(MessageUiModel(8, null, "Wait", "Passenger", "Processing", "09:08"))
        server.shutdown()
        until { viewModel.orders.value!![3].status == "Failed" }
        // Messages already confirmed or received keep their status when the socket drops.
        assertEquals(listOf("Received", "Delivered"), viewModel.orders.value!!.subList(1, 3).map { it.status })
    }

    private fun method(frame: String) = JsonParser.parseString(frame).asJsonObject["method"].asString

    private fun nextFrame(method: String? = null): String {
        while (true) {
            val frame = frames.poll(5, TimeUnit.SECONDS) ?: error("no frame from the app")
            if (method == null || method(frame) == method) return frame
        }
    }

    /**
     * Polls for up to 5 seconds and fails with "timed out" after that. Each round idles the main
     * looper so that updates posted to orders are applied.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
