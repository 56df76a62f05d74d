/*
 * Holds a parcelable order summary; every field has a default except needsProlongation, which
 * callers must always pass.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShortOrderInfo(
    val id: Long = 0,
    val state: Int = 0,
    val route: List<Address> = emptyList(),
    val assignee: Assignee? = null,
    val time: String? = null,
    val needsProlongation: Boolean?
) : Parcelable
