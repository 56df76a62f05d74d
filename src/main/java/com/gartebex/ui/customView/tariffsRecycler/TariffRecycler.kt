package com.gartebex.ui.customView.tariffsRecycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.GpsPosition
import app.tariffs.TariffClickForwarder
import app.tariffs.TariffEstimationsController
import tariffsrecycler.TariffItemAnimator
import tariffsrecycler.TariffScrollListener
import app.tariffs.TariffSelectionAdapter
import tariffsrecycler.TariffSnapHelper

/**
 * Custom horizontal RecyclerView that displays a carousel of tariff options.
 *
 * ### Responsibilities:
 * - Maintains list of tariffs in a horizontal scrollable row
 * - Provides snapping behavior
 * - Forwards item clicks to external listeners
 * - Optionally uses a [TariffEstimationsController] for estimations
 */
class TariffRecycler(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs),
    TariffView {

    // -------------------------------------------------------------------------
    // Fields
    // -------------------------------------------------------------------------

    @JvmField
    val tariffAdapter = TariffSelectionAdapter().apply { setHasStableIds(true) }

    /**
     * Receives the estimates passed to setEstimates and the selected tariff's estimate when it is
     * served from the cache.
     */
    @JvmField
    var estimateListener: EstimateDataListener? = null
    @JvmField
    var sameTariffListener: SameTariffClickedListener? = null

    /**
     * IDs are kept unique; markSelected never adds one twice.
     */
    private val selectedIds=ArrayList<Long>()
    var estimateController: TariffEstimationsController? = null

    // -------------------------------------------------------------------------
    // Initialization
    // -------------------------------------------------------------------------

    init {
        // Stable IDs are turned on before the adapter is attached, as RecyclerView requires.
        adapter = tariffAdapter
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = TariffItemAnimator()
        setHasFixedSize(true)
        TariffSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(TariffScrollListener(this))
        tariffAdapter.clickListener = TariffClickForwarder(this)
        tariffAdapter.clickForwarder = TariffClickForwarder(this)
    }

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------



    /** Shows the tariff at index as the selected one; with notify it is also marked for the estimates. */
    fun startLottieAnimationOnIndex(index: Int, notify: Boolean) {
        tariffAdapter.selectTariff(index, notify)
    }

    fun markSelected(index: Int) {
        // index must be a valid adapter position.
        val id = tariffAdapter.getItemId(index)
        if (!selectedIds.contains(id)) selectedIds.add(id)
        requestEstimates()
    }

    /**
     * Clears the selected IDs and the stored estimation data, releases the
     * estimations controller and drops the same-tariff listener.
     */
    fun reset() {
        selectedIds.clear()
        // The cache is cleared before destroy, so a later requestEstimates with a new controller
        // starts from scratch.
        estimateController?.ordersById?.clear()
        estimateController?.destroy()
        sameTariffListener = null
    }

    /**
     * Clears all currently stored estimation data and requests estimates again.
     */
    fun clearEstimates() {
        estimateController?.ordersById?.clear()
        requestEstimates()
    }

    /**
     * Updates the displayed tariffs with fresh estimation data.
     *
     * The estimations will be applied to the corresponding items in the list using their
     * `tariffId` as the key. After updating the internal map, the adapter is notified
     * to refresh visible views, and the map is forwarded to
     * [EstimateDataListener.onEstimatesLoaded].
     *
     * @param tariffToEstimateMap A map from tariff ID to calculated [EstimationOrder].
     */
    fun setEstimates(tariffToEstimateMap: LinkedHashMap<Long, EstimationOrder>): Unit =
        with(tariffAdapter) {
            this.estimates.run {
                clear()
                putAll(tariffToEstimateMap)
            }
            notifyDataSetChanged()
            // Notify external listener
            estimateListener?.onEstimatesLoaded(tariffToEstimateMap)
        }

    /**
     * Requests estimates for the visible tariffs plus the selected and marked ones. id overrides
     * the selected position's ID, and only IDs missing from the controller's cache are requested.
     */
    fun requestEstimates(id: Long? = null) {
        // Returns early when the layout manager is not linear.
        val recycler = layoutManager as? LinearLayoutManager ?: return
        // 1. Build list of visible + selected IDs
        val idx = ArrayList<Long>()
        val start = recycler.findFirstVisibleItemPosition()
        val end = recycler.findLastVisibleItemPosition()
        // With no visible items both positions are NO_POSITION (-1), and no visible ID is added.
        if (start != NO_POSITION && end != NO_POSITION) for (p in start..end) idx.add(tariffAdapter.getItemId(p))
        val selectedId = id ?: tariffAdapter.getItemId(tariffAdapter.selectedIndex)
        val controller = estimateController ?: return
        val pool = ArrayList<Long>()
        pool.addAll(idx)
        // An ID of -1 means no selection and is never added to the request.
        if (!idx.contains(selectedId) && selectedId != -1L) pool.add(selectedId)
        for (sid in selectedIds) if (!pool.contains(sid)) pool.add(sid)

        // 2. If we have no cache at all, call subscribeEstimations with all
        val cached = controller.ordersById
        // An empty cache sends the whole pool in one subscription.
        if (cached.isEmpty()) {
            controller.subscribeEstimations(selectedId, pool)
            return
        }

        // 3. Otherwise, build ‘missing’ list and only subscribe those
        val missing = ArrayList<Long>().apply {
            for (tid in pool) {
                if (!cached.containsKey(tid)) add(tid)
            }
        }
        if (missing.isEmpty()) {
            // Everything is already in cache.
            // Deliver the cached estimates and the selected tariff's estimate.
            @Suppress("UNCHECKED_CAST")
            controller.tariffRecycler?.setEstimates(cached as LinkedHashMap<Long, EstimationOrder>)
            (cached[selectedId] as EstimationOrder?)?.let { estData ->
                controller.items?.let { items ->
                    val price = controller.price
                    controller.tariffRecycler?.let { recycler ->
                        val selectedTariff = recycler.tariffAdapter.tariffs.find { it.id == selectedId }
                        if (selectedTariff != null) {
                            recycler.estimateListener?.onEstimateReady(
                                tariff = selectedTariff,
                                estimation = estData,
                                route = items.filterIsInstance<GpsPosition>(),
                                cost = price
                            )
                        }
                    }
                }
            }
            // Notify submission for the selected tariff.
            controller.notifySubmissionTime(selectedId)
            // No new subscription is made.
            return
        }
        // Only the uncached IDs are requested; the selected ID is still passed separately.
        controller.subscribeEstimations(selectedId, missing)
    }

}
