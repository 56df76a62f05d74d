package com.gartebex.models.ui

import android.os.Parcelable

import java.math.BigDecimal
import java.sql.Time

import kotlinx.parcelize.Parcelize

/**
 * Parcelable entry with id, name, BigDecimal minimum cost, arrival time as java.sql.Time, and an
 * icon name.
 */
@Parcelize
class CarFree(
    val id: Long,
    val name: String,
    val minCost: BigDecimal,
    val arrivalTime: Time,
    val iconName: String
) : Parcelable
