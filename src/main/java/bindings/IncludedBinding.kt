package bindings

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A view binding of two parts: the root view and one child that the screen works with, as the
 * kind of screen names it (kind 11: the history list's RecyclerView; kind 16: the address list
 * widget's row container).
 */
open class IncludedBinding(val kind: Int, val first: Any?, val second: Any?) : ViewBinding {

    override fun getRoot(): View = first as View

    /**
     * All three getters read the same second child. Only the one matching kind may be called; any
     * other fails its cast.
     */
    val recyclerView: View
        get() = second as View

    val addressContainerLinearLayout: LinearLayout
        get() = second as LinearLayout

    val qrCodeImageView: View
        get() = second as View
}
