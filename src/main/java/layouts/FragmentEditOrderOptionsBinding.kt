package layouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.ViewToolbarBinding

/**
 * Binding of fragment_edit_order_options (an order's options, read-only).
 */
class FragmentEditOrderOptionsBinding(
    private val rootView: LinearLayout,
    val rangeOptionsToolbarContainerView: ViewToolbarBinding,
    val fragmentEditOrderOptionsOptionRecyclerView: RecyclerView
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentEditOrderOptionsBinding {
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            val root = inflater.inflate(R.layout.fragment_edit_order_options, parent, attachToParent) as LinearLayout
            // An absent ID throws with its resource name, so a layout change fails at inflation
            // rather than later.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentEditOrderOptionsBinding(
                root,
                ViewToolbarBinding.bind(required(R.id.rangeOptionsToolbarContainerView)),
                required(R.id.fragmentEditOrderOptionsOptionRecyclerView)
            )
        }
    }
}
