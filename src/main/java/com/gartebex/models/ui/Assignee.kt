package com.gartebex.models.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable pairing a car with an optional GPS position and optional call details.
 */
@Parcelize
class Assignee(
    val car: Car,
    val location: GpsPosition?,
    val call: AssigneeCall?
) : Parcelable
