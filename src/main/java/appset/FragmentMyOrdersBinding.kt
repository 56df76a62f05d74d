package appset

import android.view.View
import androidx.viewbinding.ViewBinding
import com.gartebex.client.by7204.R

/**
 * View holder binding of a chat row that failed to send (item_message_in): its resend icon and its
 * text; kind is the binding's number, kept as passed. bind() binds an included toolbar container
 * (a view holding the view with id toolbar) instead.
 */
class FragmentMyOrdersBinding(
    @JvmField val rootView: View,
    @JvmField val resendIcon: Any?,
    @JvmField val messageText: Any?,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The toolbar of a binding made by bind(). */
    val toolbar: Any?
        get() = resendIcon

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMyOrdersBinding = FragmentMyOrdersBinding(view, view.findViewById(R.id.toolbar), null, 0)
    }
}
