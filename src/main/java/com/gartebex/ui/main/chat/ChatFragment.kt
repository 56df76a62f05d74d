/*
 * Hosts the chat for one order. onCreate reads the order id and chat path from the arguments,
 * stores them in the presenter and clears the order's chat notification. The presenter later calls
 * showChatPath, which stores a new ChatConnection in ChatClientHolder.instance and puts a
 * MessagingFragment into R.id.chatFragment. Toolbar back runs isNavigationEnabled, which closes
 * that fragment's socket, clears the notification again and routes back to the orders. onDestroy
 * empties the shared holder, so it lives from showChatPath until the fragment is destroyed.
 */
package com.gartebex.ui.main.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.ui.animation.hideKeyboard
import app.ui.animation.show
import chatclient.ChatClientHolder
import chatclient.ChatConnection
import com.gartebex.chat.data.network.ChatWebSocketHelper
import com.google.android.gms.cloudmessaging.p_2
import com.gartebex.chat.ui.chat.MessagingFragment
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentChatBinding
import com.gartebex.ui.navigation.OrderProcessingScreen
import com.gartebex.ui.navigation.OrdersListScreen
import javax.inject.Inject
import java.util.concurrent.TimeUnit
import moxy.presenter.InjectPresenter
import okhttp3.OkHttpClient
import okhttp3.Protocol

class ChatFragment : BaseFragment(), ChatView, MessagingFragment.OnNewMessageCallback {

    @Inject
    @InjectPresenter
    lateinit var presenter: ChatPresenter

    private val layoutId: Int = R.layout.fragment_chat

    override fun getLayoutId(): Int = layoutId

    /**
     * Runs on toolbar back: cancels the socket before closing it with normal closure code
     * 1000, then removes the order and returns to the orders list.
     */
    override fun isNavigationEnabled(): Boolean {
        // явно скрыть клавиатуру
        view?.hideKeyboard()
        // отписаться от сообщений и закрыть соединение
        messagingFragment?.run {
            val chatViewModel = viewModel
            chatViewModel.webSocket?.let {
                it.cancel()
            }
            chatViewModel.webSocket?.close(1000, "Chat closed in application")
        }
        // вернуться к списку заказов
        presenter.orderId?.let { orderId ->
            p_2(2).c()
            // The !! throws if removeChatNotification returns null; success and error are both
            // ignored.
            presenter.subscribeCompletable(
                presenter.orderProcessingUseCase.removeChatNotification(orderId)!!,
                {},
                {}
            )
            presenter.router.g(OrdersListScreen(), OrderProcessingScreen(orderId))
        }
        // Returns true even without an order id, in which case nothing is routed.
        return true
    }

    /**
     * Called by MessagingFragment through OnNewMessageCallback; it resets the order held by the
     * use case.
     */
    override fun onCloseChat() {
        presenter.orderProcessingUseCase.resetOrder()
    }

    override fun showChatPath(chatPath: String) {
        // A new client per call, limited to HTTP/1.1, sending a WebSocket ping every 15 seconds.
        val client = OkHttpClient.Builder().apply {
            protocols(listOf(Protocol.HTTP_1_1))
            pingInterval(15, TimeUnit.SECONDS)
        }.build()

        // Replaces any earlier connection, and is set before the MessagingFragment is created and
        // committed.
        ChatClientHolder.instance = ChatConnection(ChatWebSocketHelper.chatUrl(chatPath), client)

        // инициализировать чат
        messagingFragment = MessagingFragment().apply {
            // commit is asynchronous, so the child fragment is attached later; replace removes
            // whatever the container held.
            this@ChatFragment.childFragmentManager.beginTransaction()
                .replace(R.id.chatFragment, this)
                .commit()
        }
    }

    /**
     * Stays null until showChatPath runs; isNavigationEnabled then skips closing the socket.
     */
    var messagingFragment: MessagingFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // получение данных заказа
        arguments?.let {
            // getLong gives 0 when the key is missing, so orderId is never null once arguments
            // exist.
            val idOrderInfo = it.getLong(KEY_ID_ORDER_INFO)
            presenter.orderId = idOrderInfo
            // A missing path becomes an empty string rather than null.
            val chatPath = it.getString(KEY_CHAT_PATH).orEmpty()
            presenter.chatPath = chatPath
            presenter.subscribeCompletable(
                presenter.orderProcessingUseCase.removeChatNotification(idOrderInfo)!!,
                {},
                {}
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is not kept; views are found by id in onViewCreated.
        return FragmentChatBinding.inflate(inflater, container, false).root
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatClientHolder.instance = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(
            toolbar,
            R.drawable.ic_arrow_back,
            { isNavigationEnabled() }
        )
        // The !! throws if the toolbar has no title view.
        toolbar.findViewById<TextView>(R.id.toolbarTitleTextView)!!.let {
            it.show()
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorGrey))
            it.setText(R.string.title_chat_fragment)
        }
    }

    companion object {
        const val KEY_ID_ORDER_INFO = "idOrderInfo"
        const val KEY_CHAT_PATH = "chatPath"
    }
}
