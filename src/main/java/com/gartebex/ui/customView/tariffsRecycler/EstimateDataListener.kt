package com.gartebex.ui.customView.tariffsRecycler

import com.gartebex.models.ui.EstimationOrder
import com.gartebex.models.ui.GpsPosition
import com.gartebex.models.ui.Tariff

/**
 * Receives estimation loading events from the tariff list and its estimations controller.
 */
interface EstimateDataListener {

    /**
     * Called when estimation loading starts for the tariff with this ID.
     */
    fun onLoadingStarted(tariffId: Long)
    /**
     * Called when a map of [EstimationOrder]s becomes available.
     *
     * @param estimations A map keyed by tariff ID, containing the computed [EstimationOrder]s.
     */
    fun onEstimatesLoaded(estimations: LinkedHashMap<Long, EstimationOrder>)

    /**
     * Called with the estimation of the selected tariff.
     *
     * @param tariff The selected tariff.
     * @param estimation The estimation order of the selected tariff.
     * @param route The route's points held by the estimations controller.
     * @param cost The ride's distance held by the estimations controller.
     */
    fun onEstimateReady(
        tariff: Tariff,
        estimation: EstimationOrder,
        route: List<GpsPosition>,
        cost: Double?
    )
}
