package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.ViewToolbarBinding

/**
 * Binding of fragment_edit_order_comment (the order comment screen).
 */
class FragmentEditOrderCommentBinding(
    private val rootView: LinearLayout,
    val rangeOptionsToolbarContainerView: ViewToolbarBinding,
    val fragmentRenriZoEditText: EditText,
    val fragmentRenriZoEditCloseImageView: ImageView,
    val fragmentRenriZoSubmitCommentTextView: TextView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditOrderCommentBinding {
            val root = inflater.inflate(R.layout.fragment_edit_order_comment, parent, attachToParent) as LinearLayout
            // Views are looked up in argument order. The first missing id throws, and the message
            // carries its resource name rather than its number.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentEditOrderCommentBinding(
                root,
                ViewToolbarBinding.bind(required(R.id.rangeOptionsToolbarContainerView)),
                required(R.id.fragmentRenriZoEditText),
                required(R.id.fragmentRenriZoEditCloseImageView),
                required(R.id.fragmentRenriZoSubmitCommentTextView)
            )
        }
    }
}
