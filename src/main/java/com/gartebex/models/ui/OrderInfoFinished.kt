/*
 * Holds a finished order's receipt data as a Parcelable. Every field is required, with no
 * defaults; only comment and receiptQRCodeURL may be null.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import com.gartebex.models.TypePaymentMethod
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
class OrderInfoFinished(
    val completionDate: String,
    val route: ArrayList<ClientAddress>,
    val comment: String?,
    val check: ArrayList<ResultCheckItem>,
    val total: BigDecimal,
    val usedBonuses: BigDecimal,
    val toPay: BigDecimal,
    val paymentMethod: TypePaymentMethod.PayInfo,
    val receiptQRCodeURL: String?
) : Parcelable
