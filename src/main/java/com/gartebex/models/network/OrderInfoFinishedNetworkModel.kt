/*
 * Summary of a completed order: the completion date as a raw string, the route, itemized check
 * lines and three BigDecimal amounts (total, usedBonuses and toPay). The amounts are read
 * independently, and nothing here checks how they relate. Only comment and receiptQRCodeURL are
 * nullable. route and check are mutable ArrayLists that anyone holding the object can change.
 */
package com.gartebex.models.network

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.ArrayList

class OrderInfoFinishedNetworkModel(

    @SerializedName("completionDate")
    val completionDate: String,

    @SerializedName("route")
    val route: ArrayList<ClientAddressNetworkModel>,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("check")
    val check: ArrayList<ResultCheckItemNetworkModel>,

    @SerializedName("total")
    val total: BigDecimal,

    @SerializedName("usedBonuses")
    val usedBonuses: BigDecimal,

    @SerializedName("toPay")
    val toPay: BigDecimal,

    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethodNetworkModel,

    @SerializedName("receiptQRCodeURL")
    val receiptQRCodeURL: String?
)
