/*
 * Parcelable ticket row with every field reassignable; ticketId, comment and tags may be null, and
 * cost is a BigDecimal.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
class PrinonoAdapterClientTicketModel(
    var id: Long,
    var ticketId: Long?,
    var originId: Long,
    var origin: String,
    var destinationId: Long,
    var destination: String,
    var desiredDateTime: String,
    var cost: BigDecimal,
    var comment: String?,
    var tags: String?
) : Parcelable
