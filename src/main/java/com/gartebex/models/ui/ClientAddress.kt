/*
 * Mutable parcelable client address with an optional pickup point id and optional entrance, flat
 * and comment details.
 */
package com.gartebex.models.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ClientAddress(
    var address: Address,
    var pickupPointId: Long? = null,
    var details: Details = Details()
) : Parcelable {

    @Parcelize
    data class Details(
        var entrance: String? = null,
        var flat: String? = null,
        var comment: String? = null
    ) : Parcelable {
        /**
         * Empty strings count as filled, so this is true only when all three fields are null.
         */
        fun isEmpty(): Boolean {
            return entrance == null && flat == null && comment == null
        }
    }
}
