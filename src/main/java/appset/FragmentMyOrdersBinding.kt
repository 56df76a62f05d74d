package appset

import android.view.View
import androidx.viewbinding.ViewBinding
import com.gartebex.client.by7204.R

/**
 * The app's own view binding under this shortened name; bind() binds an included toolbar
 * container (a view holding the view with id toolbar).
 */
class FragmentMyOrdersBinding(private val rootView: View, @JvmField val toolbar: View?) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentMyOrdersBinding = FragmentMyOrdersBinding(view, view.findViewById(R.id.toolbar))
    }
}
