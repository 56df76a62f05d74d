/*
 * Maps each chat message to one of five row types by sender and, for passenger messages, by
 * delivery status, then inflates and fills the matching holder. Callers replace the messages list
 * as a whole and must notify the adapter themselves. Only type 1 rows receive the action, through
 * a click listener on the resend icon that carries the row's position.
 */
package app.chat2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.by7204.R
import app.model.MessageUiModel

class MessagingAdapter(private val action: (Int) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list; assigning a new one does not refresh the view by
     * itself.
     */
    var messages: List<MessageUiModel> = listOf()

    override fun getItemViewType(position: Int): Int {
        // For example, Passenger with status Read gives 2, Passenger with Sent gives 1 and Driver
        // gives 3; a missing position or any other source gives 4.
        val item = messages.getOrNull(position) ?: return 4
        return when (item.source) {
            "Passenger" -> when (item.status) {
                "Processing" -> 0
                "Received", "Read" -> 2
                else -> 1
            }

            "Driver" -> 3
            else -> 4
        }
    }

    private fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int) =
        LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> MessageInViewHolder2(inflate(parent, R.layout.item_message_processing))
            1 -> MessageInViewHolder(inflate(parent, R.layout.item_message_in), action)
            2 -> MessageInSentViewHolder(inflate(parent, R.layout.item_message_in_sent))
            // Type 3 has no case of its own, so it falls through to the outgoing layout, as does
            // any other unlisted type.
            4 -> MessageOutSystemViewHolder(inflate(parent, R.layout.item_message_out_system))
            else -> MessageOutViewHolder(inflate(parent, R.layout.item_message_out))
        }
    }

    override fun getItemCount() = messages.size

    @Suppress("DuplicatedCode")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the current list rather than read from the holder, so each
        // case checks or casts the holder it gets.
        when (getItemViewType(position)) {
            0 -> {
                // This is an unchecked cast, so a holder of another class throws
                // ClassCastException here, unlike the is-checks below, which just skip binding.
                holder as MessageInViewHolder2
                val item = messages[position]
                holder.binding.subtitle.text = item.text
            }

            // The listener keeps the position from bind time, so it refers to this index until the
            // row is bound again.
            1 -> if (holder is MessageInViewHolder) {
                val item = messages[position]
                (holder.binding.messageText as TextView).text = item.text
                (holder.binding.resendIcon as ImageView).setOnClickListener(ItemClickListener(holder, position))
            }

            2 -> if (holder is MessageInSentViewHolder) {
                val item = messages[position]
                holder.binding.subtitle.text = item.text
                holder.binding.title.text = item.createdAt
            }

            3 -> if (holder is MessageOutViewHolder) {
                val item = messages[position]
                holder.binding.subtitle.text = item.text
                holder.binding.title.text = item.createdAt
            }

            4 -> if (holder is MessageOutSystemViewHolder) {
                val item = messages[position]
                holder.binding.subtitle.text = item.text
                holder.binding.title.text = item.createdAt
            }
        }
    }

}
