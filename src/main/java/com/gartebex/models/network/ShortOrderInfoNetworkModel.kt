/*
 * An order summary read from JSON by Gson: a Long id, an Int state and a route given as a list of
 * addresses.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName

/**
 * The assignee, time and needsProlongation fields are nullable, so a summary can arrive without an
 * assignee, a time or a prolongation flag.
 */
class ShortOrderInfoNetworkModel (
    @SerializedName("id")
    val id: Long,
    @SerializedName("state")
    val state: Int,
    @SerializedName("route")
    val route: List<AddressNetworkModel>,
    @SerializedName("assignee")
    val assignee: AssigneeNetworkModel?,
    @SerializedName("time")
    val time: String?,
    @SerializedName("needsProlongation")
    val needsProlongation : Boolean?
)
