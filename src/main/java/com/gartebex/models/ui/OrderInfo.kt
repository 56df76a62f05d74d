/*
 * Holds the state of a current order as a Parcelable. Every constructor parameter has a default,
 * so an empty OrderInfo() has the canceled state id (or -1 if that id is null), an empty route and
 * options, and no assignee. Only idRoute is mutable.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import app.constants2.OrderState
import com.gartebex.models.TypePaymentMethod
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
class OrderInfo(
    val state: Int = OrderState.CANCELED.stateId ?: -1,
    val route: ArrayList<ClientAddress> = arrayListOf(),
    val assignee: Assignee? = null,
    val options: ArrayList<Option> = arrayListOf(),
    val time: String? = null,
    val needsProlongation: Boolean = false,
    val comment: String? = null,
    val distance: Double? = null,
    val cost: Cost = Cost(),
    val usedBonuses: BigDecimal? = null,
    val executionTime: String? = null,
    val paymentMethod: TypePaymentMethod.PayInfo? = null,
    var idRoute: Long = 0,
    val costChangeAllowed: Boolean = false,
    val costChangeStep: BigDecimal? = null,
    val isComing: Boolean = false,
    val driverArriveMinutes: Int? = null
) : Parcelable
