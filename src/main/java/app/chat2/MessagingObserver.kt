/*
 * One observer class serves several of the messaging fragment's LiveData streams and picks its
 * reaction by the kind given at construction. Kind 0 swaps in a full message list and jumps to its
 * end, while kinds 1 and 2 refresh or append single rows. Kind 3 reconnects when a network looks
 * available and otherwise restarts the retry timer; any other kind shows a string resource as a
 * toast. Kind 1 and the fallback read their payload through consume, so each ValueHolder acts only
 * once.
 */
package app.chat2

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.model.MessageUiModel
import app.util.ValueHolder
import com.gartebex.chat.ui.chat.MessagingFragment

class MessagingObserver(
    private val messagingFragment: MessagingFragment,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // The whole list is replaced and fully redrawn, and the scroll target is its last
                // index: for example, 20 messages scroll to position 19.
                val list = data as ArrayList<MessageUiModel>
                messagingFragment.adapter.messages = list
                messagingFragment.adapter.notifyDataSetChanged()
                (messagingFragment.binding.d as RecyclerView).scrollToPosition(list.size - 1)
            }

            1 -> {
                // The held value is a row index; a holder that was already consumed yields null,
                // and nothing is redrawn.
                val result = (data as ValueHolder).consume() as Int?
                if (result != null) {
                    messagingFragment.adapter.notifyItemChanged(result)
                }
            }

            2 -> {
                data as ValueHolder
                val viewModel = messagingFragment.viewModel
                // The new row is taken to be the last index of the view model's orders list;
                // nothing happens while that value is null.
                viewModel.orders.value?.let {
                    messagingFragment.adapter.notifyItemInserted(it.lastIndex)
                    // Auto-scrolling only when the list can no longer scroll down leaves a reader
                    // who has scrolled up in place.
                    val canScrollDown = (messagingFragment.binding.d as RecyclerView).canScrollVertically(1)
                    if (!canScrollDown) {
                        (messagingFragment.binding.d as RecyclerView).scrollToPosition(it.lastIndex)
                    }
                }
            }

            3 -> {
                data as ValueHolder
                messagingFragment.context?.let {
                    val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = cm.activeNetworkInfo
                    val wm = it.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val wi = wm.connectionInfo

                    // Either a connected active network or a Wi-Fi link whose supplicant state is
                    // COMPLETED counts as online; without a context the check is skipped and the
                    // timer restarts.
                    if ((activeNetwork?.isConnected == true) ||
                        (wi.supplicantState == SupplicantState.COMPLETED)) {
                        messagingFragment.viewModel.connect()
                        return
                    }
                }
                // Without a connection, restart the reconnect countdown.
                val viewModel = messagingFragment.viewModel
                // Cancelling first stops the old countdown, so only the newly started timer keeps
                // running.
                viewModel.retryTimer?.cancel()
                viewModel.retryTimer = ExpiryCountDownTimer(viewModel).start()
            }

            else -> {
                // The held value is used as a string resource ID; an already-consumed holder or a
                // fragment without a context shows nothing.
                val result = (data as ValueHolder).consume() as Int?
                result?.let { stringResId ->
                    messagingFragment.context?.let {
                        Toast.makeText(it, messagingFragment.getString(stringResId), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    // Hands out the held value once; later calls get null.
    private fun ValueHolder.consume(): Any? {
        if (flag) return null
        flag = true
        return this.value
    }
}
