package bindings

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The shortened name of several small view bindings: kind tells which one, first holds the root
 * and second the bound view.
 */
open class IncludedBinding(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : ViewBinding {

    override fun getRoot(): View = first as View

    /** Kind 16, view_widget_list_address: the container of the address rows. */
    val addressContainerLinearLayout: LinearLayout
        get() = second as LinearLayout
}
