package com.gartebex.ui.customView.peldaZo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.animation.setOnClick
import binding.TariffDescriptionBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gartebex.models.ui.Tariff
import peldazo.PagerScrollListener
import app.peldazo.TariffAdapter
import app.dispatch.DispatchingFunction2

/**
 * PeldaZoView
 * ---------------------------------------------------------------------
 * This custom [CoordinatorLayout] implementation represents the overlay for
 * displaying tariff information in a bottom sheet. It utilizes RecyclerView
 * and behavior-based transitions to animate tariff descriptions up and down.
 *
 * The view includes:
 *   - A RecyclerView with horizontal tariff cards using [PagerSnapHelper].
 *   - Behavior-based hide/show control of a draggable [BottomSheetBehavior].
 *   - Smooth overlay fading effects when toggling the sheet.
 */
class PeldaZoView(context: Context, attrs: AttributeSet?) : CoordinatorLayout(context, attrs) {

    // -------------------------------------------------------------------------
    // Properties
    // -------------------------------------------------------------------------

    val binding by lazy { TariffDescriptionBinding.inflate(LayoutInflater.from(this.context), this, true) }

    /**
     * BottomSheetBehavior instance used to control the sheet's
     * expansion, collapse, and hidden states.
     */
    lateinit var sheetBehavior: BottomSheetBehavior<*>

    private val stateCallback by lazy {
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_HIDDEN) return
                // Views are only removed once a selection or a pending index exists, so hiding
                // during the initial setup in init keeps the content.
                if (selectedIndex == null && pendingIndex == null) return
                // This clears the whole sheet from the layout, so showing it again requires new
                // content.
                removeAllViews()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // No-op.
            }
        }
    }

    /**
     * The adapter powering the RecyclerView. Responsible for binding
     * Tariff models to visual elements.
     */
    val tariffAdapter: TariffAdapter

    // -------------------------------------------------------------------------
    // Public Properties for Interactions
    // -------------------------------------------------------------------------

    /**
     * OnDismiss callback invoked when the bottom sheet is hidden after an interaction.
     */
    var onDismiss: ((Int?) -> Unit)? = null

    /**
     * OnItemSelected callback invoked when the user taps on a tariff card.
     */
    var onItemSelected: ((Long, Int) -> Any?)? = null

    // -------------------------------------------------------------------------
    // Selection Tracking
    // -------------------------------------------------------------------------

    /** Index of currently selected tariff (if any). */
    var selectedIndex: Int? = null

    /** Pending tariff index, stored while the adapter updates.. */
    var pendingIndex: Int? = null

    // -------------------------------------------------------------------------
    // Initialization Block
    // -------------------------------------------------------------------------

    init {
        // Reset base state: remove any previously added views.
        removeAllViews()
        // Tapping the sheet closes it.
        binding.sheet.setOnClick { hideSheet() }

        // ---------------------------------------------------------------------
        // RecyclerView Configuration
        // ---------------------------------------------------------------------
        tariffAdapter = TariffAdapter().apply {
            // Handle tap on a tariff card.
            choiceListener = DispatchingFunction2(this@PeldaZoView, 1)
            // Starting with an empty mutable list lets showTariffs clear and refill it in place.
            tariffs = ArrayList()
            estimationOrders = emptyMap()
        }
        with(binding.recycler) {
            // Assign the TariffAdapter to the RecyclerView.
            adapter = tariffAdapter

            // Configure layout using a CenterItemZoomHorizontalLinearLayoutManager.
            layoutManager = CenterItemZoomHorizontalLinearLayoutManager(this.context)

            // Disable item animations.
            itemAnimator = null

            // Item count changes do not resize the list, which lets RecyclerView skip a relayout
            // of its parent.
            setHasFixedSize(true)
            setItemViewCacheSize(10)

            // Snap cards to the center.
            PagerSnapHelper().attachToRecyclerView(this@with)
            // The scroll listener receives the whole view, not just the list.
            addOnScrollListener(PagerScrollListener(this@PeldaZoView))
        }

        // ---------------------------------------------------------------------
        // Bottom Sheet Behavior Setup
        // ---------------------------------------------------------------------
        sheetBehavior = BottomSheetBehavior.from(binding.sheet).apply {
            // The callback is added before the state is set to hidden, so it sees that first
            // transition too.
            addBottomSheetCallback(stateCallback)
            state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun handleTariffClick(index: Int?) {
        val selected = selectedIndex
        // A null index is ignored and the sheet stays open.
        val newSelected = index ?: return
        // When nothing is selected yet, the function returns here, so the sheet is not hidden and
        // onItemSelected is not invoked.
        if (selected == null) return
        onItemSelected?.invoke(tariffAdapter.tariffs[newSelected].id, newSelected)
        hideSheet()
    }

    /**
     * Performs a smooth fade transition for the overlay.
     */
    fun animateOverlayAlpha(targetAlpha: Float) {
        binding.overlay.animate().apply {
            // Cancelling first lets a new fade start from the current alpha instead of stacking
            // with a running one.
            cancel()
            alpha(targetAlpha)
            duration = 200L
        }.start()
    }

    // -------------------------------------------------------------------------
    // bottom sheet display and hiding
    // -------------------------------------------------------------------------

    /**
     * Hides the bottom sheet while also fading out the overlay.
     * After a small animation delay, invokes the onDismiss callback.
     */
    fun hideSheet() {
        animateOverlayAlpha(0f)
        sheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // The delay matches the 200 ms overlay fade, so the callback runs after the fade ends.
        postDelayed({
            // Reports pendingIndex as it is when the delay ends, not as it was when hideSheet was
            // called.
            onDismiss?.invoke(pendingIndex)
        }, 200L)
    }

    /**
     * Updates the array of tariffs being displayed in the RecyclerView.
     * Optionally pre-selects the provided index for an initial state setup.
     *
     * @param index The preferred index to center.
     * @param tariffs The collection of tariffs to display.
     */
    fun showTariffs(index: Int, tariffs: List<Tariff>?) {
        // Stored even when tariffs is null; the later scroll reads it again when it runs.
        pendingIndex = index
        if (tariffs != null) {
            tariffAdapter.tariffs.apply {
                clear()
                addAll(tariffs)
            }
            tariffAdapter.notifyDataSetChanged()
            // The 50 ms delay lets the new items be laid out before scrolling to them.
            postDelayed({
                // Center the selected item.
                pendingIndex?.let { binding.recycler.smoothScrollToPosition(it) }
            }, 50L)
        }
    }

}
