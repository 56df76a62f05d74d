/*
 * Snapshot of an order in progress. state is a bare integer code, and nothing here maps it to
 * named states. assignee, time, distance, executionTime, usedBonuses, paymentMethod and
 * costChangeStep are nullable and need null checks, while cost is required. isComing and
 * driverArriveMinutes default to false and null for Kotlin callers, and missing JSON keys leave
 * the same values. route and options are mutable ArrayLists.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.ArrayList

class OrderInfoNetworkModel(

    @SerializedName("state")
    val state: Int,

    @SerializedName("route")
    val route: ArrayList<ClientAddressNetworkModel>,

    @SerializedName("assignee")
    val assignee: AssigneeNetworkModel?,

    @SerializedName("options")
    val options: ArrayList<OptionOrderNetworkModel>,

    @SerializedName("time")
    val time: String?,

    @SerializedName("needsProlongation")
    val needsProlongation: Boolean,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("distance")
    val distance: Double?,

    @SerializedName("cost")
    val cost: CostNetworkModel,

    @SerializedName("executionTime")
    val executionTime: String?,

    @SerializedName("usedBonuses")
    val usedBonuses: BigDecimal?,

    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodNetworkModel?,

    @SerializedName("costChangeAllowed")
    val costChangeAllowed: Boolean,

    @SerializedName("costChangeStep")
    val costChangeStep: BigDecimal?,

    @SerializedName("isComing")
    val isComing: Boolean = false,

    @SerializedName("driverArriveMinutes")
    val driverArriveMinutes: Int? = null
)
