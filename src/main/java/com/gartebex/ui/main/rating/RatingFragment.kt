/*
 * Runs the screen for rating an order. onCreate copies orderId and navigationType from the
 * arguments into the presenter. Moving the rating bar pushes the value into the presenter's
 * ratingSubject, and the presenter answers through showQuestion, which crossfades in a new
 * question and suggestion list. Picked suggestions and the comment are written back to presenter
 * fields, and the Ready view's click listener sends them. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.gartebex.ui.main.rating

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnPause
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import app.ui.animation.crossfadeView
import m2.ItemClickHandler
import moxy.presenter.InjectPresenter
import app.base.BaseFragment
import app.ui.rating.RatingClickListener
import app.ui.rating.RatingSuggestionsAdapter
import app.rating.RatingDialogFragment
import javax.inject.Inject

class RatingFragment :
    BaseFragment(),
    RatingView {

    /**
     * Names the same layout that onCreateView inflates by hand.
     */
    override fun getLayoutId() = R.layout.fragment_rating

    @Inject
    @InjectPresenter
    lateinit var presenter: RatingPresenter

    /**
     * Set in onCreateView and cleared in onDestroyView. The crossfade callbacks read it again
     * because the view may be gone by the time they run.
     */
    var binding: ItemClickHandler? = null
    /**
     * In onViewCreated this becomes the click listener of the Ready view; it is not given to any
     * list.
     */
    val suggestionsAdapter = RatingClickListener(this, 1)

    /** The comment dialog; its text becomes the presenter's comment. */
    val ratingDialog = RatingDialogFragment().apply { callback = { presenter.comment = it } }
    /**
     * Set inside the text crossfade, so it holds the question currently on screen. It is empty
     * until the first question arrives.
     */
    var currentQuestion = ""

    /**
     * Each call builds a new adapter. Picking suggestions replaces presenter.suggestions, and a
     * comment replaces presenter.comment.
     */
    override fun showQuestion(question: String, suggestions: ArrayList<*>) {
        val adapter = RatingSuggestionsAdapter(suggestions,
            { presenter.suggestions = it }, { presenter.comment = it })

        binding?.let { currentBinding ->
            crossfadeView(currentBinding.questionTextView as TextView) {
                currentQuestion = question
                binding?.let { (it.questionTextView as TextView).text = question }
            }
        }
        binding?.let { currentBinding ->
            crossfadeView(currentBinding.suggestionsRecyclerView as RecyclerView) {
                // The new adapter is swapped in the same way, and only if the view still exists.
                binding?.let { (it.suggestionsRecyclerView as RecyclerView).adapter = adapter }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the presenter keeps its defaults: a null orderId and
        // "regularNavigation". A bundle without "orderId" gives 0, because getLong returns 0 for a
        // missing key.
        arguments?.let { bundle ->
            val orderId = bundle.getLong("orderId")
            // Falls back to "regularNavigation" when the key is missing or null.
            val navigationType = arguments?.getString("navigationType") ?: "regularNavigation"

            presenter.let { presenter ->
                presenter.orderId = orderId
                presenter.navigationType = navigationType
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_rating, container, false)
        // Binds the layout by hand; the id of the first missing view is reported
        var missingId = R.id.ratingBar
        val ratingBar = ViewBindings.findChildViewById<AppCompatRatingBar>(view, R.id.ratingBar)
        if (ratingBar != null) {
            // The cast assumes the root is a NestedScrollView. The same view is passed twice
            // below: as the root, and as the view that onViewCreated animates.
            val scrollView = view as NestedScrollView
            missingId = R.id.ratingReadySeparatorView
            // This view and two of the later ones are only checked for presence; none of them is
            // stored.
            if (ViewBindings.findChildViewById<View>(view, R.id.ratingReadySeparatorView) != null) {
                missingId = R.id.ratingReadyTextView
                val readyTextView = ViewBindings.findChildViewById<TextView>(view, R.id.ratingReadyTextView)
                if (readyTextView != null) {
                    missingId = R.id.ratingSuggestionsLabelTextView
                    val labelTextView = ViewBindings.findChildViewById<TextView>(view,
                        R.id.ratingSuggestionsLabelTextView)
                    if (labelTextView != null) {
                        missingId = R.id.ratingSuggestionsRecyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view,
                            R.id.ratingSuggestionsRecyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.ratingTitleTextView
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.ratingTitleTextView) != null) {
                                missingId = R.id.ratingToolbar
                                if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.ratingToolbar) != null) {
                                    missingId = R.id.view_toolbar
                                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                                    if (toolbarView != null) {
                                        val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                                        binding = ItemClickHandler(scrollView, ratingBar, scrollView,
                                            readyTextView, labelTextView, recyclerView, toolbarBinding, 8)
                                        return scrollView
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached when any required view is absent. The exception names the resource that was
        // checked last.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, crossfades that are still running find null and skip their updates.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow does the same as the system back button.
        setupToolbar(
            (binding!!.toolbar as ViewToolbarBinding).toolbar as Toolbar,
            R.drawable.ic_arrow_back
        ) {
            activity?.onBackPressed()
        }
        // Ready sends the rating with the picked suggestions and the comment.
        (binding!!.ratingReadyTextView as TextView).setOnClickListener(suggestionsAdapter)

        // Slides the content up from 32dp below into place
        val scrollView: View = binding!!.ratingNestedScrollView as NestedScrollView
        // Converts 32dp to pixels and cuts off the fraction. For example, at density 3.0 it gives
        // 96f, and at density 1.33 it gives 42.56, which becomes 42f.
        val offset = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 32f, scrollView.resources.displayMetrics
        ).toInt().toFloat()
        // The offset is set before the animator starts, so the first frame is already shifted and
        // the content does not jump.
        scrollView.translationY = offset
        ValueAnimator.ofFloat(offset, 0f).setDuration(300L)?.apply {
            // Ending, cancelling and pausing all snap the view back to 0, so the content never
            // stays shifted.
            val resetTranslation = { scrollView.translationY = 0f }
            addUpdateListener { scrollView.translationY = it.animatedValue as Float }
            doOnEnd { resetTranslation() }
            doOnCancel { resetTranslation() }
            doOnPause { resetTranslation() }
            start()
        }
    }

    /**
     * The stars are set before the listener is attached, so showing the known rating does not send
     * it again. The listener sends only the whole part of each value; for example, 3.5 sends 3.
     */
    override fun showRating(rating: Int) {
        (binding!!.ratingBar as AppCompatRatingBar).rating = rating.toFloat()
        (binding!!.ratingBar as AppCompatRatingBar)
            .setOnRatingBarChangeListener { _, newRating, _ ->
                presenter.ratingSubject.onNext(newRating.toInt())
            }
    }
}
