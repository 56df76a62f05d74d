/*
 * Holds one incoming-message row and builds its view binding by looking up three child views in a
 * fixed order: the add-text view, the resend icon and the message text. If any lookup fails,
 * construction throws a NullPointerException that names the missing resource. Clicks are reported
 * through the action passed in, which is exposed as the callback that the click handler interface
 * expects.
 */
package app.chat2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import appset.FragmentMyOrdersBinding
import com.gartebex.client.by7204.R

class MessageInViewHolder(view: View, val action: (Int) -> Any?) : RecyclerView.ViewHolder(view), ItemClickHandler {
    override val callback get() = action

    val binding: FragmentMyOrdersBinding

    init {
        // This is updated before each lookup, so on failure it names the first view that was not
        // found.
        var missingId = R.id.message_in_add_text
        binding = run {
            // The add-text view is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.message_in_add_text) != null) {
                missingId = R.id.message_in_resend_text
                val resendIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.message_in_resend_text)
                if (resendIcon != null) {
                    missingId = R.id.message_in_text
                    val messageText = ViewBindings.findChildViewById<TextView>(view, R.id.message_in_text)
                    if (messageText != null) {
                        return@run FragmentMyOrdersBinding(view as ConstraintLayout, resendIcon, messageText, 15)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

}
