package m2

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gartebex.client.by7204.databinding.ViewToolbarBinding

/**
 * The rating screen's view binding (fragment_rating), filed under this name by the build the
 * sources come from: the rating bar, the scrolling root, the ready button, the question text, the
 * suggestions list and the toolbar; kind is the binding's number, kept as passed.
 */
class ItemClickHandler(
    private val rootView: NestedScrollView,
    @JvmField val ratingBar: AppCompatRatingBar,
    @JvmField val ratingNestedScrollView: NestedScrollView,
    @JvmField val ratingReadyTextView: TextView,
    @JvmField val questionTextView: TextView,
    @JvmField val suggestionsRecyclerView: RecyclerView,
    @JvmField val toolbar: ViewToolbarBinding,
    @JvmField val kind: Int
) : ViewBinding {

    /** The question text, under its shorter name. */
    val title: TextView get() = questionTextView

    /** The suggestions list, under its shorter name. */
    val suggestions: RecyclerView get() = suggestionsRecyclerView

    /**
     * This returns the NestedScrollView passed as rootView, the view added to a parent or set as
     * content. ratingNestedScrollView is a separate parameter and is not what is returned here.
     */
    override fun getRoot(): View = rootView
}
