/*
 * Shows the order chat in a fragment whose lifecycle drives the socket: onStart asks its
 * ChatViewModel to connect and onStop cancels and closes the web socket. onViewCreated looks up
 * the four required views, builds the binding, and attaches a vertical list with its adapter and
 * its click, layout and scroll listeners. It then routes five view model streams into
 * MessagingObserver instances that differ only by an integer argument. A separate event flow
 * scrolls the list to its last item each time the socket helper appends a received message.
 */
package com.gartebex.chat.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.v_2
import com.gartebex.client.by7204.R

import java.util.concurrent.atomic.AtomicInteger

import app.chat2.ChatViewModel
import app.chat2.MessagingAdapter
import app.chat2.ScrollOnLayoutListener
import app.chat2.MessagingObserver
import app.chat2.MessageScrollListener

import app.ui.actions.ItemClickListener
import app.paymentmethods.ClickHandler

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import chatclient.ChatClientHolder

/**
 * Messaging view. Contains all the layout to display the chat.
 */
class MessagingFragment : Fragment(R.layout.fragment_messaging) {
    /**
     * Assigned in onViewCreated before the event flow that reads it is launched.
     */
    lateinit var adapter: MessagingAdapter
    /**
     * Created on first access and scoped to this fragment by ViewModelProvider(this), so connect
     * and the observers all use one instance.
     */
    val viewModel: ChatViewModel by lazy {
        ViewModelProvider(this)[ChatViewModel::class.java]
    }
    /**
     * Called when the chat is closed.
     */
    interface OnNewMessageCallback {
        fun onCloseChat()
    }

    lateinit var binding: v_2

    val scrollOffset = AtomicInteger(0)

    init {
        // Construction fails unless ChatClientHolder.instance has a url and a client, so the
        // config must be set before this fragment is created or restored.
        val areCredentialsPresent = ChatClientHolder.instance?.url.let { !it.isNullOrEmpty() } &&
                ChatClientHolder.instance?.client != null
        if (!areCredentialsPresent) {
            throw IllegalStateException("Chat is not initialized")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The theme is set on the inflater's context before super inflates the layout given to the
        // constructor, so the chat views pick up ChatTheme.
        inflater.context.setTheme(R.style.ChatTheme)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Connects on every start, pairing with the shutdown in onStop.
        viewModel.connect()
    }

    override fun onStop() {
        super.onStop()
        val chatViewModel = viewModel
        // Runs on every stop, so leaving the screen ends the connection until onStart calls
        // connect again.
        chatViewModel.webSocket?.let { it.cancel() }
        chatViewModel.webSocket?.close(1000, "Chat closed in application")
    }

    /**
     * Binds the chat views and starts observing the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // missingId always names the next view to be checked, so the final throw reports the first
        // one not found; e.g. if the send button is absent, the message names
        // fragmentMessagingSendButton.
        var missingId = R.id.fragmentMessagingBottomSendView
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.fragmentMessagingBottomSendView) != null) {
            missingId = R.id.fragmentMessagingChatRecycler
            val chatRecycler =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.fragmentMessagingChatRecycler)
            if (chatRecycler != null) {
                missingId = R.id.fragmentMessagingSendButton
                val sendButton =
                    ViewBindings.findChildViewById<MaterialButton>(view, R.id.fragmentMessagingSendButton)
                if (sendButton != null) {
                    missingId = R.id.fragmentMessagingTextToSendEditText
                    val textToSend = ViewBindings.findChildViewById<TextInputEditText>(
                        view,
                        R.id.fragmentMessagingTextToSendEditText
                    )
                    if (textToSend != null) {
                        binding = v_2(view as ConstraintLayout, chatRecycler, sendButton, textToSend, 18)
                        // Vertical and not reversed: index 0 is at the top, so the newest message
                        // is at the last position.
                        chatRecycler.layoutManager =
                            LinearLayoutManager(chatRecycler.context, RecyclerView.VERTICAL, false)
                        adapter = MessagingAdapter(ItemClickListener(this, 7))
                        chatRecycler.adapter = adapter
                        (binding.e_3 as MaterialButton).setOnClickListener(ClickHandler(this, 1))
                        val recycler = binding.d as RecyclerView
                        recycler.addOnLayoutChangeListener(ScrollOnLayoutListener(recycler, this@MessagingFragment))
                        recycler.addOnScrollListener(MessageScrollListener(this@MessagingFragment))

                        // Tied to viewLifecycleOwner, so these observers detach when the view is
                        // destroyed; each is given this fragment and a different integer from 0 to
                        // 4.
                        viewModel.orders.observe(viewLifecycleOwner, MessagingObserver(this, 0))
                        viewModel.itemUpdates.observe(viewLifecycleOwner, MessagingObserver(this, 1))
                        viewModel.messageState.observe(viewLifecycleOwner, MessagingObserver(this, 2))
                        viewModel.errorState.observe(viewLifecycleOwner, MessagingObserver(this, 3))
                        viewModel.connectionState.observe(viewLifecycleOwner, MessagingObserver(this, 4))

                        // Launched in the view's lifecycle scope, so collection stops when the
                        // view is destroyed.
                        viewModel.eventChannel
                            .onEach {
                                recycler.run {
                                    // Scrolls to the last item, e.g. 12 items give position 11; an
                                    // empty list gives -1.
                                    val position = adapter?.itemCount?.minus(1) ?: 0
                                    scrollToPosition(position)
                                }
                            }
                            .launchIn(viewLifecycleOwner.lifecycleScope)
                        // Reached only when all four views were found; any missing view falls
                        // through to the throw below.
                        return
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
