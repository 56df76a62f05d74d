package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R

/** Binding of the sliding menu (fragment_sliding_menu): its root and the views the menu uses. */
class SlidingMenuBinding(
    private val rootView: LinearLayout,
    val slidingMenuClientNameTextView: TextView,
    val slidingMenuClientAddressTextView: TextView,
    val slidingMenuClientBonusLinerLayout: LinearLayout,
    val slidingMenuClientBonusImageView: ImageView,
    val slidingMenuClientBonusTextView: TextView,
    val slidingMenuClientBonusBalanceTextView: TextView,
    val slidingMenuClientPayPreferDefaultLinerLayout: LinearLayout,
    val slidingMenuClientPayPreferImageView: ImageView,
    val slidingMenuRecyclerView: RecyclerView,
    val slidingMenuClientHistoryTextView: TextView,
    val slidingMenuPromoImageView: ImageView,
    val slidingMenuPromoTextView: TextView,
    val slidingMenuHitchhikingImageView: ImageView,
    val slidingMenuHitchhikingTextView: TextView,
    val slidingMenuSettingsTextView: TextView,
    val slidingMenuSupportImageView: ImageView,
    val slidingMenuSupportTextView: TextView,
    val slidingMenuCallDispatcherImageView: ImageView,
    val slidingMenuCallDispatcherTextView: TextView,
    val slidingMenuAboutAppView: View,
    val slidingMenuAboutAppTextView: TextView,
    val slidingMenuVersionTextView: TextView,
) : ViewBinding {

    /**
     * The root is returned as a plain View, as ViewBinding declares it.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SlidingMenuBinding {
            // The inflated result is cast to LinearLayout, the type rootView needs; any other root
            // throws ClassCastException.
            val root = inflater.inflate(R.layout.fragment_sliding_menu, parent, attachToParent) as LinearLayout
            // The arguments follow the constructor's order. Every view is looked up under the
            // root, and one missing view aborts the whole binding.
            return SlidingMenuBinding(
            root,
            find<TextView>(root, R.id.slidingMenuClientNameTextView),
            find<TextView>(root, R.id.slidingMenuClientAddressTextView),
            find<LinearLayout>(root, R.id.slidingMenuClientBonusLinerLayout),
            find<ImageView>(root, R.id.slidingMenuClientBonusImageView),
            find<TextView>(root, R.id.slidingMenuClientBonusTextView),
            find<TextView>(root, R.id.slidingMenuClientBonusBalanceTextView),
            find<LinearLayout>(root, R.id.slidingMenuClientPayPreferDefaultLinerLayout),
            find<ImageView>(root, R.id.slidingMenuClientPayPreferImageView),
            find<RecyclerView>(root, R.id.slidingMenuRecyclerView),
            find<TextView>(root, R.id.slidingMenuClientHistoryTextView),
            find<ImageView>(root, R.id.slidingMenuPromoImageView),
            find<TextView>(root, R.id.slidingMenuPromoTextView),
            find<ImageView>(root, R.id.slidingMenuHitchhikingImageView),
            find<TextView>(root, R.id.slidingMenuHitchhikingTextView),
            find<TextView>(root, R.id.slidingMenuSettingsTextView),
            find<ImageView>(root, R.id.slidingMenuSupportImageView),
            find<TextView>(root, R.id.slidingMenuSupportTextView),
            find<ImageView>(root, R.id.slidingMenuCallDispatcherImageView),
            find<TextView>(root, R.id.slidingMenuCallDispatcherTextView),
            find<View>(root, R.id.slidingMenuAboutAppView),
            find<TextView>(root, R.id.slidingMenuAboutAppTextView),
            find<TextView>(root, R.id.slidingMenuVersionTextView),
            )
        }

        /**
         * A missing ID throws at once and names the resource. That keeps a null field from failing
         * later, far from the layout that lacks it.
         */
        private fun <T : View> find(root: View, id: Int): T = ViewBindings.findChildViewById(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
