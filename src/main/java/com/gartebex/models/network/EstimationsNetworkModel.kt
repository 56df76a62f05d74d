/*
 * Gson-mapped list of EstimationNetworkModel entries with an optional path and a Double distance,
 * unlike the Int distance inside each entry.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

class EstimationsNetworkModel(
    @SerializedName("estimations")
    val estimations: List<EstimationNetworkModel>,

    @SerializedName("path")
    val path: PathNetworkModel?,

    @SerializedName("distance")
    val distance: Double?
) {
}
