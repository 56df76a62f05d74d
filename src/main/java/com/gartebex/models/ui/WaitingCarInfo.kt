package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The car that waits for the client, shown on the waiting screen; orderId is the order it serves.
 */
@Parcelize
data class WaitingCarInfo(
    val orderId: Long,
    val carColor: String?,
    val carBrand: String?,
    val carRegNum: String?
) : Parcelable
