package appset

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View holder binding of a chat row that failed to send (item_message_in): its resend icon and its
 * text; kind is the binding's number, kept as passed.
 */
class FragmentMyOrdersBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val resendIcon: Any,
    @JvmField val messageText: Any,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
