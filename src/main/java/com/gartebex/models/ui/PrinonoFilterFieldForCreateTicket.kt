/*
 * Parcelable filter for creating a ticket, whose reassignable fields are all nullable and start
 * null, so it can be built empty.
 */
package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class PrinonoFilterFieldForCreateTicket(
    var originId: Long? = null,
    var origin: String? = null,
    var destinationId: Long? = null,
    var destination: String? = null,
    var desiredDateTime: String? = null,
    var tags: String? = null
) : Parcelable
