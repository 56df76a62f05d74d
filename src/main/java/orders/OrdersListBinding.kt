package orders

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

/**
 * The orders list's view binding (fragment_home_screen): the add-order button (c), the list (d),
 * the refreshing root (e) and the toolbar's binding (f); kind is the binding's number, kept as
 * passed.
 */
class OrdersListBinding(
    private val rootView: SwipeRefreshLayout,
    @JvmField val c: Any,
    @JvmField val d: Any,
    @JvmField val e: Any,
    @JvmField val f: Any,
    @JvmField val kind: Int
) : ViewBinding {
    /**
     * Returns the SwipeRefreshLayout that was passed in. c, d, e and f are typed Any, so callers
     * must cast them before use.
     */
    override fun getRoot(): View = rootView
}
