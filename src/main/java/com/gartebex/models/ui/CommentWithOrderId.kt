/*
 * Parcelable pair of an order id and a comment that may be null.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommentWithOrderId(
    val orderId: Long,
    val comment: String?
) : Parcelable
