/*
 * Parcelable pairing of an order id with a mutable ArrayList of Option entries.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionsWithOrderId(
    var orderId: Long,
    var options: ArrayList<Option>
) : Parcelable
