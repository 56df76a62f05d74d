/*
 * Describes a payment option by kind; id, name and enoughMoney default to null.
 */
package com.gartebex.models.ui

data class PayInfo(
    val kind: String,
    val id: Long? = null,
    val name: String? = null,
    val enoughMoney: Boolean? = null
)
