/*
 * Holds a driver's id, name parts and phone; only the middle name may be null.
 */
package com.gartebex.models.ui

class DriverPrinonoInfo(
    val id: Long,
    val firstName: String,
    val middleName: String?,
    val lastName: String,
    val phone: String
)
